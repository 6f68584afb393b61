/*
 * Extends the base profile screen with two permission-gated rows. The first manages user group IP
 * addresses and is shown only for accounts in the "nop" realm; the second manages users. A hidden
 * row loses its divider too. Visible rows route clicks to their own activity actions, and other
 * clicks fall back to the base handler.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.UserProfileGetResponseType;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;

import unnamed.PermissionChecks;

public class ProfileFragment extends ProfileBaseFragment {

	@Nullable
	View nopRowFirst;
	@Nullable
	View nopRowSecond;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (PermissionChecks.canManageUserGroupIps(profileStorage)) {
			UserProfileGetResponseType profile = profileStorage.getProfile();
			// The realm is compared with the literal "nop"; any other realm hides the row as if
			// permission were missing.
			if ("nop".equals(profile.getRealm())) {
				nopRowFirst = view.findViewById(R.id.row_nop_first);
				bindClickListener(nopRowFirst);
			}
			else {
				ViewUtils.setViewsVisible(
					false,
					view.findViewById(R.id.row_nop_first),
					view.findViewById(R.id.divider_first)
				);
			}
		}
		else {
			ViewUtils.setViewsVisible(
				false,
				view.findViewById(R.id.row_nop_first),
				view.findViewById(R.id.divider_first)
			);
		}

		if (PermissionChecks.canManageUsers(profileStorage)) {
			nopRowSecond = view.findViewById(R.id.row_nop_second);
			bindClickListener(nopRowSecond);
		}
		else {
			ViewUtils.setViewsVisible(
				false,
				view.findViewById(R.id.row_nop_second),
				view.findViewById(R.id.divider_second)
			);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.row_nop_first: {
				sendActivityAction(R.id.action_profile_nops);
			} break;
			case R.id.row_nop_second: {
				sendActivityAction(R.id.action_profile_users);
			} break;
			default: {
				super.onClick(v);
			} break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Only rows that were bound in onViewCreated are non-null here; hidden rows need no
		// cleanup.
		if (nopRowFirst != null) {
			nopRowFirst.setOnClickListener(null);
			nopRowFirst = null;
		}

		if (nopRowSecond != null) {
			nopRowSecond.setOnClickListener(null);
			nopRowSecond = null;
		}
	}


}
