package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import ru.quadenex.videocomfort.events.EventsState;

/**
 * The events filter the activity's screens share: the chosen cameras (tags, the filter screen's
 * camera ids) and event kinds (ids, its kinds), "applied" once the filter screen confirms, and the
 * events list's state, which outlives the list's view. EventsFragment and EventsFilterFragment
 * share it.
 */
public class EventsFilterViewModel extends ViewModel {

    @Nullable
    private ArrayList<String> tags;

    @Nullable
    private ArrayList<Integer> ids;

    private final MutableLiveData<Boolean> applied = new MutableLiveData<>();

    @Nullable
    private EventsState eventsState;

    @Nullable
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(@Nullable ArrayList<String> tags) {
        this.tags = tags;
    }

    @Nullable
    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(@Nullable ArrayList<Integer> ids) {
        this.ids = ids;
    }

    @Nullable
    public ArrayList<String> getCameraIds() {
        return tags;
    }

    public void setCameraIds(@Nullable ArrayList<String> cameraIds) {
        this.tags = cameraIds;
    }

    @Nullable
    public ArrayList<Integer> getKinds() {
        return ids;
    }

    public void setKinds(@Nullable ArrayList<Integer> kinds) {
        this.ids = kinds;
    }

    public LiveData<Boolean> getApplied() {
        return applied;
    }

    public void apply() {
        applied.setValue(true);
    }

    public void resetApplied() {
        applied.setValue(false);
    }

    @NonNull
    public EventsState getEventsState(@NonNull CameraImageRequestFactory factory,
                                      @NonNull GlideImageLoader loader,
                                      @NonNull CameraCache cameraCache,
                                      @NonNull EventCacheStore eventCacheStore) {
        if (eventsState == null) {
            eventsState = new EventsState(factory, loader, cameraCache, eventCacheStore);
        }
        return eventsState;
    }
}
