/*
 * Screen for one camera's memory card: it shows the card status, offers formatting and switches
 * the recording mode. read() runs on every start and takes the camera and recording mode from
 * CameraCache, fetching only the missing ones through the spice manager and joining those fetches
 * with a countdown that ends in loadCallback. Toggle and format actions show the loading view and
 * send one request each; their callbacks update local and cached state before refreshView redraws.
 * Camera broadcasts re-read the camera from the cache, and deletion of this camera opens the
 * cameras list.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraMemoryCardState;
import io.swagger.server.network.models.CameraMemoryCardStateType;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.CamerasIntent;

import unnamed.BaseBundle;
import unnamed.CameraCache;
import unnamed.CameraSettingsStore;
import unnamed.CameraTypesLoader;
import unnamed.CameraUtils;
import unnamed.CountdownResultListener;
import unnamed.MemoryCardFormatTask;
import unnamed.MemoryCardStatusMapper;
import unnamed.RecordingModeLoader;
import unnamed.RequestCallback;
import unnamed.SetRecordingModeRequest;

public class MemoryCardFragment extends SpiceFragment {
    @NonNull
    public BaseBundle getScreenArgs() {
        return new BaseBundle(getArguments());
    }

    @Inject
    UsercamerasApi camerasApi;
    @Inject
    CameraCache appSettings;

    View upButton;
    TextView statusText;
    View recordingRow;
    Checkable recordingCheckbox;
    View formatButton;

    /**
     * Taken from the screen arguments and matched case-insensitively against camera uids.
     */
    String cameraUid;
    CameraType camera;
    /**
     * Null means not known yet: read() then fetches it, and refreshView leaves the checkbox as it
     * is.
     */
    @Nullable
    Boolean recordingMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraUid = getScreenArgs().getCameraUid();
        // Only on a first creation is the cached mode dropped, so a newly opened screen asks the
        // server, while a recreated one reuses the cached value.
        if (null == savedInstanceState) {
            appSettings.getSettingsStore().remove(cameraUid, "recording_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_memory_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        formatButton = view.findViewById(R.id.format_button);
        formatButton.setOnClickListener(this);
        // Hidden until refreshView decides from the card state whether formatting is offered.
        formatButton.setVisibility(View.GONE);
        recordingCheckbox = (Checkable) view.findViewById(R.id.recording_checkbox);
        recordingRow = view.findViewById(R.id.recording_row);
        recordingRow.setOnClickListener(this);
        statusText = (TextView) view.findViewById(R.id.status_text);
        upButton = view.findViewById(R.id.up);
        upButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so with both values cached no request is sent and the view is just
        // redrawn.
        read();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        formatButton.setOnClickListener(null);
        formatButton = null;
        recordingCheckbox = null;
        recordingRow.setOnClickListener(null);
        recordingRow = null;
        statusText = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    void read() {
        // Counts the requests launched below, from 0 to 2; for example, a cached camera with no
        // cached mode gives 1.
        int requestsCount = 0;
        camera = CameraUtils.findCameraInList(appSettings, cameraUid);
        if (null == camera) {
            requestsCount++;
        }

        recordingMode = appSettings.getSettingsStore().get(cameraUid, "recording_mode");
        if (null == recordingMode) {
            requestsCount++;
        }

        if (requestsCount > 0) {
            showLoadingView();
            // The countdown gets the count before any request starts, and each request below
            // reports to it exactly once, as a success or a failure.
            final CountdownResultListener<Void> countdown = new CountdownResultListener<>(loadCallback, requestsCount);

            if (null == camera) {
                getSpiceManager().execute(new CameraTypesLoader(camerasApi, cameraUid), new RequestCallback<ArrayList<CameraType>>() {
                    @Override
                    public void onSuccess(@NonNull ArrayList<CameraType> result) {
                        for (CameraType cameraType : result) {
                            // Takes the first camera whose uid matches case-insensitively and
                            // stops looking.
                            if (cameraUid.equalsIgnoreCase(cameraType.getUid())) {
                                camera = cameraType;
                                countdown.onRequestSuccess(null);
                                break;
                            }
                        }
                        // With no match the load still reports a failure, carrying the
                        // internal-error text, so the countdown ends and loadCallback shows the
                        // fatal error.
                        if (null == camera) {
                            final SpiceException spice = new SpiceException(new RuntimeException(getString(R.string.error_internal)));
                            countdown.onRequestFailure(spice);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull SpiceException spiceException) {
                        countdown.onRequestFailure(spiceException);
                    }
                });
            }

            if (null == recordingMode) {
                getSpiceManager().execute(new RecordingModeLoader(camerasApi, cameraUid), new RequestCallback<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean result) {
                        MemoryCardFragment.this.recordingMode = result;
                        final CameraSettingsStore store = appSettings.getSettingsStore();
                        // Cached under the same key that read() checks, so later starts skip this
                        // request.
                        store.put(cameraUid, "recording_mode", recordingMode);
                        countdown.onRequestSuccess(null);
                    }

                    @Override
                    public void onFailure(@NonNull SpiceException spiceException) {
                        countdown.onRequestFailure(spiceException);
                    }
                });
            }
        } else {
            // Nothing to fetch, so the view is redrawn at once without the loading view.
            refreshView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recording_row:
                toggleRecordingMode();
                break;
            case R.id.format_button:
                formatMemoryCard();
                break;
            default:
                super.onClick(v);
        }
    }

    final RequestCallback<Void> loadCallback = new RequestCallback<Void>() {
        @Override
        public void onSuccess(@NonNull Void result) {
            refreshView();
            hideLoadingView();
        }

        @Override
        public void onFailure(@NonNull SpiceException spiceException) {
            // Any load failure is fatal, since the screen cannot be drawn without both the camera
            // and the mode.
            showFatalErrorDialog(spiceException);
            hideLoadingView();
        }
    };

    final RequestCallback<Void> recordingCallback = new RequestCallback<Void>() {
        @Override
        public void onSuccess(@NonNull Void result) {
            if (null != recordingCheckbox) {
                // After the view is destroyed the checkbox is null, and the value already set by
                // toggleRecordingMode is the one cached.
                recordingMode = recordingCheckbox.isChecked();
            }
            final CameraSettingsStore store = appSettings.getSettingsStore();
            store.put(cameraUid, "recording_mode", recordingMode);
            refreshView();
            hideLoadingView();
        }

        @Override
        public void onFailure(@NonNull SpiceException spiceException) {
            if (null != recordingCheckbox) {
                // Toggling again undoes the change made before the request, and the mode follows
                // the reverted checkbox.
                recordingCheckbox.toggle();
                recordingMode = recordingCheckbox.isChecked();
            }
            showErrorDialog(spiceException);
            hideLoadingView();
        }
    };

    final RequestCallback<Void> formatCallback = new RequestCallback<Void>() {
        @Override
        public void onSuccess(@NonNull Void result) {
            final CameraMemoryCardStateType cardStateType = camera.getMemoryCardState();
            if (null != cardStateType) {
                // Marking the card as formatting locally makes refreshView hide the format button
                // until a camera update reports a new state.
                cardStateType.setState(CameraMemoryCardState.StateEnum.CARDFORMATTING);
                refreshView();
            }
            hideLoadingView();
        }

        @Override
        public void onFailure(@NonNull SpiceException spiceException) {
            showErrorDialog(spiceException);
            hideLoadingView();
        }
    };

    /**
     * Expects camera to be set; read() and reloadCamera call it only once camera is non-null, and
     * the format button that leads to formatCallback shows only after such a redraw.
     */
    void refreshView() {
        if (null != getView()) {
            int visibility = View.GONE;

            final CameraMemoryCardStateType cardStateType = camera.getMemoryCardState();
            if (null != cardStateType) {
                CameraMemoryCardState.StateEnum state = cardStateType.getState();
                // Example: a card in CARDFORMATTING, CARDNOTFOUND or CARDREMOVED, or with a null
                // state or card state, keeps the button GONE; any other state shows it.
                if (null != state &&
                        state != CameraMemoryCardState.StateEnum.CARDFORMATTING &&
                        state != CameraMemoryCardState.StateEnum.CARDNOTFOUND &&
                        state != CameraMemoryCardState.StateEnum.CARDREMOVED) {
                    visibility = View.VISIBLE;
                }
            }
            formatButton.setVisibility(visibility);

            if (null != recordingMode) {
                recordingCheckbox.setChecked(recordingMode);
            }

            statusText.setText(MemoryCardStatusMapper.getMemoryCardStatusString(camera));
        }
    }

    void toggleRecordingMode() {
        showLoadingView();
        // Toggled before the request, so the requested value is the new state; kept as the mode,
        // so a camera update that refreshes the view meanwhile does not show the old one.
        recordingCheckbox.toggle();
        recordingMode = recordingCheckbox.isChecked();
        // The value sent equals recordingMode, which recordingCallback confirms or reverts.
        getSpiceManager().execute(new SetRecordingModeRequest(camerasApi, cameraUid, recordingCheckbox.isChecked()), recordingCallback);
    }

    void formatMemoryCard() {
        showLoadingView();
        getSpiceManager().execute(new MemoryCardFormatTask(camerasApi, cameraUid), formatCallback);
    }

    @Override
    protected CameraBroadcastReceiver.CameraListener getCameraCallback() {
        return new CameraBroadcastReceiver.CameraListener() {
            private void reloadCamera() {
                // When the cache no longer holds the camera, the current camera and view are kept
                // as they are.
                final CameraType cameraType = CameraUtils.findCameraInList(appSettings, cameraUid);
                if (null != cameraType) {
                    camera = cameraType;
                    refreshView();
                }
            }

            @Override
            public void onCamerasReloaded() {
                reloadCamera();
            }

            @Override
            public void onChange(@NotNull CameraBroadcastReceiver.CameraChange change) {
                super.onChange(change);
                if (change instanceof CameraBroadcastReceiver.CameraChange.DeletedChange) {
                    // Only deletion of this camera, matched case-insensitively, leaves the screen
                    // by opening the cameras list.
                    if (cameraUid.equalsIgnoreCase(change.getCameraUid())) {
                        startActivity(CamerasIntent.getCamerasIntent(getContext()));
                    }
                } else if (change instanceof CameraBroadcastReceiver.CameraChange.Updated) {
                    reloadCamera();
                }
            }
        };
    }
}
