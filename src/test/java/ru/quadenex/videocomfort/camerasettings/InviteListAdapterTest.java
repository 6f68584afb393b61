/*
 * Checks, under Robolectric, the row view types an InviteListAdapter reports as shares and then
 * invites are set, with a listener that ignores every callback. Each check reads the whole type
 * sequence through types and compares it with the expected list.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserShare;

/** The access list's rows: the add row, then each non-empty section under its header, newest invite first. */
@RunWith(RobolectricTestRunner.class)
public class InviteListAdapterTest {

    /**
     * The callbacks do nothing because the test only reads row types and never clicks a row.
     */
    private static final InviteListAdapter.InviteActionListener NONE = new InviteListAdapter.InviteActionListener() {
        @Override public void onAddShare() {}
        @Override public void onInviteResend(@NonNull CameraInvite invite) {}
        @Override public void onInviteRevoke(@NonNull CameraInvite invite) {}
        @Override public void onShareSelected(@NonNull UserShare userShare) {}
    };

    /**
     * Reads getItemViewType for positions 0 to getItemCount()-1 in order, so a whole layout
     * compares as one list.
     */
    private static List<Integer> types(InviteListAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }

    @Test
    public void rowsFollowTheSectionsThatHaveEntries() {
        InviteListAdapter adapter = new InviteListAdapter(NONE);
        // With no shares and no invites, the list is the single type-2 row.
        assertEquals(Collections.singletonList(2), types(adapter));

        adapter.setUserShares(Collections.singletonList(new UserShare()));
        assertEquals(Arrays.asList(2, 3, 4), types(adapter));

        List<CameraInvite> invites = new ArrayList<>(Arrays.asList(
                new CameraInvite().email("old").refreshedAt(100.0), new CameraInvite().email("new").refreshedAt(200.0)));
        adapter.setInvites(invites);
        // The invite section comes before the share section: one type 0, then one type 1 per
        // invite.
        assertEquals(Arrays.asList(2, 0, 1, 1, 3, 4), types(adapter));
        // The check reads the test's own list, so it passes only if setInvites reorders that list
        // in place, putting refreshedAt 200 before 100.
        assertEquals("new", invites.get(0).getEmail());
    }
}
