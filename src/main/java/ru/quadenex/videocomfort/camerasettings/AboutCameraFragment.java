/*
 * Shows read-only details for one camera. The uid comes from the fragment arguments and the camera
 * is looked up in the injected cache. Its model, firmware, IP, MAC, name, serial and agent version
 * then fill text views, along with the app version.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

import unnamed.AppUtils;
import unnamed.BaseBundle;
import unnamed.CameraCache;
import unnamed.CameraUtils;

public class AboutCameraFragment extends BaseFragment {

  @Inject
  CameraCache cameraStore;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_about_camera, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // If no cached camera matches, nothing is filled, not even the app version, and the views keep
    // their layout text. The up button below is bound either way, so the screen can still be left.
    CameraType cameraType =
        CameraUtils.findCameraInList(cameraStore, getCameraArguments().getCameraUid());

    if (cameraType != null) {
      TextView tvAppVersion =  view.findViewById(R.id.tv_app_version);
      tvAppVersion.setText(AppUtils.getVersion(getContext()));
      TextView tvModel =  view.findViewById(R.id.tv_model);
      tvModel.setText(cameraType.getModel());
      TextView tvFirmwareVersion =  view.findViewById(R.id.tv_firmware_version);
      tvFirmwareVersion.setText(cameraType.getFirmwareVersion());
      TextView tvIp =  view.findViewById(R.id.tv_ip);
      tvIp.setText(cameraType.getIp());
      TextView tvMac =  view.findViewById(R.id.tv_mac);
      tvMac.setText(cameraType.getMac());
      TextView tvName =  view.findViewById(R.id.name);
      tvName.setText(cameraType.getName());
      TextView tvSn =  view.findViewById(R.id.tv_sn);
      tvSn.setText(cameraType.getSn());
      TextView tvAgentVersion =  view.findViewById(R.id.tv_agent_version);
      tvAgentVersion.setText(cameraType.getAgentVersion());
    }

    bindClickListener(view.findViewById(androidx.appcompat.R.id.up));
  }

  /**
   * Wraps the current arguments in a new BaseBundle on each call; nothing is cached in the
   * fragment.
   */
  @NonNull
  public BaseBundle getCameraArguments() {
    return new BaseBundle(getArguments());
  }
}
