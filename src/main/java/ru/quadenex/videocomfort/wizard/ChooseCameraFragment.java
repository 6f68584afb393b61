/*
 * Lists camera model ranges from the state manager in a two-column grid, where an RTSP entry takes
 * a full row. Picking a non-RTSP model stores it as the current model and moves straight to its
 * initial state. Picking an RTSP model first runs a server check and attaches only if the check
 * allows it; otherwise it shows a dialog that may lead to archive management. A loading view is
 * shown while the check runs and is hidden on both outcomes.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.Check;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.CheckCameraRequest;
import unnamed.DialogArgsBuilder;
import unnamed.ErrorMessageBuilder;
import unnamed.PermissionChecks;
import unnamed.RequestCallback;
import unnamed.CameraCache;
import unnamed.WizardScreen;

public class ChooseCameraFragment extends WizardFragment implements WizardItemAdapter.OnItemClickListener, WizardScreen {
	@Inject
	CameraCache sessionStore;

	@Inject
	UserApi userApi;

	WizardItemAdapter cameraAdapter;
	@Nullable
	RecyclerView cameraList;
	GridLayoutManager layoutManager;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.acc_choose_cameras, container, false);
	}

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter and layout manager are built once per fragment instance here and reattached
		// to each new list view in onViewCreated.
		cameraAdapter = new WizardItemAdapter(stateManager.getModelRanges());
		cameraAdapter.setClickListener(this);
		layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With a span count of 2, an RTSP item fills a whole row and other items sit two
				// to a row. For example, items normal, normal, RTSP, normal fill one row, then one
				// full row, then half of a third.
				return cameraAdapter.getItem(position).isRtspCamera() ? 2 : 1;
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Detaching the adapter and layout manager lets the same instances be reused by the next
		// view, since both outlive the view.
		if (cameraList != null) {
			cameraList.setAdapter(null);
			cameraList.setLayoutManager(null);
			cameraList = null;
		}
	}

	/**
	 * The current model is set before navigating to the step named by its getInitialState.
	 */
	public void attachCamera(@NonNull DeviceCatalog.ModelRange model) {
		stateManager.setCurrentModel(model);
		navigateToStep(model.getInitialState(), true);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		cameraList = view.findViewById(R.id.camera_list);
		cameraList.setItemAnimator(null);
		cameraList.setLayoutManager(layoutManager);
		cameraList.setAdapter(cameraAdapter);
	}

	@Override
	public void onItemClick(@NonNull DeviceCatalog.ModelRange modelRange) {
		if (modelRange.isRtspCamera()) {
			showLoadingView();
			getSpiceManager().execute(new CheckCameraRequest(userApi), new RequestCallback<Check>() {
				@Override
				public void onFailure(@NonNull SpiceException spiceException) {
					new BaseDialog()
							.withArgs(new ErrorMessageBuilder()
									.setError(spiceException)
									.setPositiveButton(0)
									.setNegativeButton(android.R.string.ok)
									.setStyle(R.style.AppTheme_Dialog)
							)
							.showOnce(ChooseCameraFragment.this.getChildFragmentManager());
					ChooseCameraFragment.this.hideLoadingView();
				}

				@Override
				public void onSuccess(@NonNull Check check) {
					// Boolean.TRUE.equals treats a null flag like false, so a missing answer also
					// leads to the cannot-attach dialog.
					if (Boolean.TRUE.equals(check.isCanAttachRoseCamera())) {
						attachCamera(modelRange);
					} else {
						CantAttachRtspCameraDialog.newInstance(sessionStore).showOnce(ChooseCameraFragment.this.getChildFragmentManager());
					}
					ChooseCameraFragment.this.hideLoadingView();
				}
			});

		} else {
			attachCamera(modelRange);
		}
	}

	@Override
	public String getScreenName() {
		return "choose-cam";
	}

	/**
	 * Dialog shown when an RTSP camera cannot be attached; its buttons depend on
	 * PermissionChecks.canManageCameraTariff for the given store.
	 */
	public static class CantAttachRtspCameraDialog extends BaseDialog {

		/**
		 * Static, so the click handler reads the store passed to the latest newInstance call, not
		 * one kept per dialog. When unset after a restart, the parent fragment's store is used.
		 */
		private static CameraCache sessionStore;

		@NonNull
		public static CantAttachRtspCameraDialog newInstance(@NonNull CameraCache store) {
			sessionStore = store;

			DialogArgsBuilder builder = new DialogArgsBuilder()
					.setTitle(R.string.settings_label_attachRTSP_error_title)
					.setStyle(R.style.AppTheme_Dialog)
					.setMessage(R.string.settings_label_attachRTSP_error_msg);

			// With permission, the dialog has a positive button that opens archive management and
			// a negative button. Without it there is only a neutral OK button, so onPositiveClick
			// cannot fire.
			if(PermissionChecks.canManageCameraTariff(store)){
				builder.setPositiveButton(R.string.settings_label_attachRTSP_error_button)
						.setNegativeButton(R.string.settings_label_attachRTSP_error_ok);
			} else {
				builder.setNeutralButton(android.R.string.ok);
			}

			CantAttachRtspCameraDialog fragment = new CantAttachRtspCameraDialog();
			fragment.withArgs(builder);
			return fragment;
		}

		@Override
		public void onPositiveClick(@NonNull DialogInterface dialog) {
			super.onPositiveClick(dialog);
			CameraCache store = sessionStore;
			if (store == null && getParentFragment() instanceof ChooseCameraFragment) {
				store = ((ChooseCameraFragment) getParentFragment()).sessionStore;
			}
			ManageArchiveActivity.startIfCacheReady(getContext(), store);
		}
	}
}
