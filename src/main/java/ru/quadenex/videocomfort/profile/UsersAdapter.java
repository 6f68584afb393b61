/*
 * Displays the members of a user group in a RecyclerView, one row per user, with an email, a role
 * name and a per-user camera count. Whenever groups or users are replaced, the counts are rebuilt
 * into cameraCounts through a SelectionCounter built over the groups. At bind time each count is
 * looked up by user id. onBindViewHolder derives two flags per row from mineEmail and ownerId, and
 * these flags decide whether the row is clickable and what its name text shows. The four data
 * fields can be written to and read back from a Bundle, and row clicks go to the listener passed
 * at construction.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.model.UserGroupUser;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraTypeKt;

import java.util.ArrayList;

import ru.quadenex.videocomfort.R;

import unnamed.SelectionCounter;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    ArrayList<CameraGroupType> groups;
    @Nullable
    ArrayList<UserGroupUser> users;
    @Nullable
    String mineEmail;
    @Nullable
    Integer ownerId;
    final OnUserClickListener listener;
    /**
     * Camera count per user id. Ids with no entry read as 0, which covers the owner and users with
     * no counted cameras.
     */
    final SparseIntArray cameraCounts = new SparseIntArray();

    public interface OnUserClickListener {
        void onUserClick(@NonNull UserGroupUser user);
    }

    public UsersAdapter(@NonNull OnUserClickListener listener) {
        this.listener = listener;
    }

    private static class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final OnUserClickListener listener;
        final TextView nameView;
        final TextView emailView;
        final TextView roleView;
        UserGroupUser user;

        public UserViewHolder(@NonNull View itemView, @NonNull OnUserClickListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
            this.nameView = itemView.findViewById(R.id.name);
            this.emailView = itemView.findViewById(R.id.email);
            this.roleView = itemView.findViewById(R.id.role);
        }

        // flags: bit 1 - the current user, bit 2 - the owner
        public void bind(@NonNull UserGroupUser user, int numOfCameras, int flags) {
            this.user = user;
            // The row is clickable only when neither flag is set: with flags 1, 2 or 3 it is
            // disabled.
            itemView.setEnabled((flags & 3) == 0);
            // The owner (bit value 2) gets the fixed string resource in the name field. Every
            // other row shows its camera count there as text, for example "0" when it has no
            // entry.
            if ((flags & 2) != 0)
                nameView.setText(R.string.myself);
            else
                nameView.setText(String.valueOf(numOfCameras));
            emailView.setText(user.getEmail());
            // Users without a role fall back to a fixed string resource.
            if (user.getRole() != null)
                roleView.setText(user.getRole().getName());
            else
                roleView.setText(R.string.faceix_role);
        }

        @Override
        public void onClick(View v) {
            listener.onUserClick(user);
        }
    }

    private void updateCameraCounts() {
        // Counts need both inputs; until both are set, the previous counts are kept unchanged.
        if (groups == null || users == null) return;

        cameraCounts.clear();

        SelectionCounter counter = new SelectionCounter(groups);

        for (UserGroupUser user : users) {
            // The owner is skipped, so it never gets an entry and binds with 0.
            if (user == null || (ownerId != null && ownerId.equals(user.getId()))) continue;

            // One counter is reused for all users, so it must be reset before each one or the
            // previous user's cameras would be added to this user's total.
            counter.reset();

            counter.addCameras(CameraTypeKt.toCameraTypefromMiniCamera(user.getAccessedCameras()));
            counter.addGroups(user.getCameraGroups());

            int count = counter.getCount();
            // Only positive totals are stored. SparseIntArray.append also accepts ids that are not
            // ascending, falling back to a regular insert.
            if (count > 0)
                cameraCounts.append(user.getId(), count);
        }
    }

    public void removeUser(@Nullable Integer userId) {
        if (userId == null) return;

        // The count is dropped even when no users list is set. Only the first user with a matching
        // id is removed, and no adapter notification is sent here.
        cameraCounts.delete(userId);

        if (users == null) return;

        for (int i = 0; i < users.size(); i++) {
            if (userId.equals(users.get(i).getId())) {
                users.remove(i);
                return;
            }
        }
    }

    @Nullable
    public UserGroupUser getUser(int position) {
        // Out-of-range positions and a missing list give null instead of throwing.
        return position >= 0 && users != null && position < users.size()
                ? users.get(position) : null;
    }

    public void restoreState(@Nullable Bundle savedState) {
        if (savedState != null){
            setGroups((ArrayList<CameraGroupType>) savedState.getSerializable(GROUPS));
            setMineEmail(savedState.getString(MINE_EMAIL));
            // The owner id is restored before users because setUsers rebuilds the counts and needs
            // it to leave the owner out; notifyDataSetChanged then redraws every row from the
            // restored data.
            setOwnerId((Integer) savedState.getSerializable(OWNER_ID));
            setUsers((ArrayList<UserGroupUser>)savedState.getSerializable(USERS));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    /**
     * Bundle keys shared by saveState and restoreState.
     */
    static final String GROUPS = "GROUPS";
    static final String MINE_EMAIL = "MINE_EMAIL";
    static final String OWNER_ID = "OWNER_ID";
    static final String USERS = "USERS";

    public void saveState(@NonNull Bundle outState) {
        outState.putSerializable(GROUPS, groups);
        outState.putString(MINE_EMAIL, mineEmail);
        outState.putSerializable(OWNER_ID, ownerId);
        outState.putSerializable(USERS, users);
    }

    public void setGroups(@Nullable ArrayList<CameraGroupType> groups) {
        this.groups = groups;
        updateCameraCounts();
    }

    public void setUsers(@Nullable ArrayList<UserGroupUser> users) {
        this.users = users;
        updateCameraCounts();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserGroupUser user = getUser(position);
        if (user != null) {
            int flags = 0;
            // Example: a row whose email equals mineEmail and whose id equals ownerId gets flags
            // 3, so it is disabled and shows the fixed name label.
            if (mineEmail != null && mineEmail.equals(user.getEmail())) flags |= 1;
            if (ownerId != null && ownerId.equals(user.getId())) flags |= 2;
            ((UserViewHolder) holder).bind(user, cameraCounts.get(user.getId(), 0), flags);
        }
    }

    @Nullable
    public ArrayList<CameraGroupType> getGroups() {
        return groups;
    }

    @Nullable
    public ArrayList<UserGroupUser> getUsers() {
        return users;
    }

    /**
     * True only after both groups and users have been set, which is also the first point at which
     * counts can have been computed.
     */
    public boolean hasData() {
        return groups != null && users != null;
    }

    public void setMineEmail(@Nullable String mineEmail) {
        this.mineEmail = mineEmail;
    }

    /**
     * Setting this does not recompute counts; only the next setGroups or setUsers does, so it must
     * be set before those for the owner to be excluded.
     */
    public void setOwnerId(@Nullable Integer ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false),
                listener
        );
    }
}
