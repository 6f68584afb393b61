package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity-scoped hand-over of a camera access choice: the access
 * screen (AccessToCamerasFragment) sets the chosen cameras and groups and commits them; the user
 * editor (UserFragment) sees dataReady turn true, takes the choice and calls load(), which clears
 * the flag so the choice is taken once.
 */
public class UserActionsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> dataReady = new MutableLiveData<>();
    private List<String> cameraUids = new ArrayList<>();
    private List<Integer> groupIds = new ArrayList<>();

    public LiveData<Boolean> getDataReady() {
        return dataReady;
    }

    public List<String> getCameraUids() {
        return cameraUids;
    }

    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public void setSelectedCameraUids(List<String> cameraUids) {
        this.cameraUids = cameraUids;
    }

    public void setSelectedGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    /** The choice is complete: the editor takes it. */
    public void commit() {
        dataReady.setValue(true);
    }

    /** The choice has been taken (or a new one starts): nothing is pending. */
    public void load() {
        dataReady.setValue(false);
    }
}
