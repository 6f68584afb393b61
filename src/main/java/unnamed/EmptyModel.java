package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the activity's fragments (ViewModelProviders.of(activity)): the add-camera wizard's
 * start step reports that it left for the settings instead of adding a camera
 * ({@link #requestSettings}), so the cameras screen does not open the wizard again until
 * {@link #reset}.
 */
public class EmptyModel extends ViewModel {

    private final MutableLiveData<Boolean> wizardEvents = new MutableLiveData<>();

    @NonNull
    public LiveData<Boolean> wizardEvents() {
        return wizardEvents;
    }

    public void requestSettings() {
        wizardEvents.setValue(true);
    }

    public void reset() {
        wizardEvents.setValue(null);
    }
}
