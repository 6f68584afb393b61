package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped news from the user editor (UserFragment) to the users list
 * (UsersManagementFragment): the id of a user that was edited, deleted, or whose
 * list needs a reload. The list clears each value once it has acted on it.
 */
public class SessionViewModel extends ViewModel {
    private final MutableLiveData<Integer> editedUserId = new MutableLiveData<>();
    private final MutableLiveData<Integer> deletedUserId = new MutableLiveData<>();
    private final MutableLiveData<Integer> refreshedUserId = new MutableLiveData<>();

    public MutableLiveData<Integer> getEditedUserId() {
        return editedUserId;
    }

    public MutableLiveData<Integer> getDeletedUserId() {
        return deletedUserId;
    }

    public MutableLiveData<Integer> getRefreshedUserId() {
        return refreshedUserId;
    }
}
