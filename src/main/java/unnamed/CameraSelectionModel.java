package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Cameras chosen on another screen of the activity for the events filter (ViewModelProviders.of
 * (activity)): the filter takes {@link #getSelectedCameraIds} once {@link #getSelectionReady} is
 * true, then calls {@link #reset}. EventsFilterFragment is its one user; no screen sets a
 * selection.
 */
public class CameraSelectionModel extends ViewModel {

    private final MutableLiveData<Boolean> selectionReady = new MutableLiveData<>();

    @Nullable
    private List<String> selectedCameraIds;

    public LiveData<Boolean> getSelectionReady() {
        return selectionReady;
    }

    @Nullable
    public List<String> getSelectedCameraIds() {
        return selectedCameraIds;
    }

    public void reset() {
        selectedCameraIds = null;
        selectionReady.setValue(false);
    }
}
