package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.model.UserGroupUser;
import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;

/**
 * Arguments of the user editor (UserFragment): the camera groups of the
 * account (for the access summary) and the user to edit; no user means a new one.
 */
public class UserFragmentArgs extends BundleArgs {
    private static final String GROUPS = "groups";
    private static final String USER = "user";

    public UserFragmentArgs() {
        super();
    }

    public UserFragmentArgs(@Nullable Bundle bundle) {
        super(bundle);
    }

    public UserFragmentArgs setGroups(@Nullable ArrayList<CameraGroupType> groups) {
        putSerializable(GROUPS, groups);
        return this;
    }

    public UserFragmentArgs setUser(@Nullable UserGroupUser user) {
        putSerializable(USER, user);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ArrayList<CameraGroupType> getCameraGroupTypes() {
        return (ArrayList<CameraGroupType>) getSerializable(GROUPS);
    }

    @Nullable
    public UserGroupUser getUser() {
        return (UserGroupUser) getSerializable(USER);
    }

    @NonNull
    public Bundle build() {
        return toBundle();
    }
}
