/*
 * Lays out a camera's access list in one RecyclerView: row 0 is always the add-access entry, then
 * an invites header followed by the invites, then a shares header followed by the user shares,
 * each section only when its list is non-empty. setInvites and setUserShares only store data, so
 * the caller must notify the adapter afterwards. startRefresh runs a once-per-second check that
 * re-enables resend buttons whose wait has passed, and stopRefresh ends it; row and button clicks
 * go to the InviteActionListener.
 */
package ru.quadenex.videocomfort.camerasettings;

import ru.quadenex.videocomfort.R;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserShare;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Адаптер для настройки доступа к камере.
 * Отображает список настроенного доступа, список приглашённых пользователей и кнопку добавления.
 */
class InviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Порядок приглашений по времени получения с сервера */
    private static final Comparator<CameraInvite> REVERSE_REFRESHED_ORDER = Collections.reverseOrder(new Comparator<CameraInvite>() {
        // Ascending by refreshedAt with null invites first; wrapping it in reverseOrder puts the
        // newest invites first and null entries last.
        @Override
        public int compare(CameraInvite lhs, CameraInvite rhs) {
            if (lhs == null) {
                return rhs == null ? 0 : -1;
            } else if (rhs == null) {
                return 1;
            } else {
                return lhs.getRefreshedAt().compareTo(rhs.getRefreshedAt());
            }
        }
    });

    @NonNull
    private final InviteActionListener listener;

    /** Список приглашений */
    private List<CameraInvite> invites = Collections.emptyList();
    /** Список доступов к камере */
    private List<UserShare> userShares = Collections.emptyList();

    /**
     * Moment of the last setInvites call; resend waits are counted from it. It is null only while
     * invites is still the initial empty list, so canResend never runs with it unset.
     */
    private DateTime loadTime;

    interface InviteActionListener {
        void onAddShare();
        void onInviteResend(@NonNull CameraInvite invite);
        void onInviteRevoke(@NonNull CameraInvite invite);
        void onShareSelected(@NonNull UserShare userShare);
    }

    InviteListAdapter(@NonNull InviteActionListener listener) {
        setHasStableIds(true);
        this.listener = listener;
    }

    /**
     * @param invite приглашение
     * @return возможна ли повторная отправка приглашения. Сейчас определяется по значению resendAvailableIn.
     */
    private boolean canResend(CameraInvite invite) {
        // A null wait allows resend now; otherwise resend becomes allowed once the current time
        // passes loadTime plus that many seconds. Example: loaded at time t with 30, the button is
        // enabled from t + 30 s on.
        Integer resendAvailableIn = invite.getResendAvailableIn();
        return resendAvailableIn == null || loadTime.plusSeconds(resendAvailableIn).isBeforeNow();
    }

    /**
     * Освобождает кнопки "Отправить повторно", если разрешенное значение resendAvailableIn превысило время запроса.
     */
    void clearExpiredResends() {
        // Clearing resendAvailableIn on a resendable invite turns later checks into a plain null
        // test, and it edits the CameraInvite objects the caller passed in. An invite whose value
        // is already null also counts as updated, so the list is redrawn on every tick while any
        // invite can be resent.
        boolean updated = false;
        for (CameraInvite invite : invites) {
            if (canResend(invite)) {
                invite.setResendAvailableIn(null);
                updated = true;
            }
        }
        if (updated) {
            notifyDataSetChanged();
        }
    }

    /**
     * Установить приглашения для камеры.
     * Также запоминается время загрузки.
     *
     * @param invites список приглашений
     */
    void setInvites(@NonNull List<CameraInvite> invites) {
        loadTime = DateTime.now();
        this.invites = invites;
        // Sorts the caller's list in place, so it must be modifiable and the caller sees the new
        // order.
        Collections.sort(invites, REVERSE_REFRESHED_ORDER);
    }

    @Override
    public int getItemCount() {
        // Invites add a header plus one row each, shares likewise; with neither, only the add row
        // remains. Example: 2 invites and 3 shares give 1 + 1 + 2 + 1 + 3 = 8 rows.
        int count = invites.isEmpty() ? 1 : 2 + invites.size();
        if (!userShares.isEmpty()) {
            count += 1 + userShares.size();
        }
        return count;
    }

    // Типы: 0 - заголовок приглашений, 1 - приглашение, 2 - добавление доступа,
    // 3 - заголовок доступов, 4 - доступ пользователя
    @Override
    public int getItemViewType(int position) {
        // Walks the sections in display order, subtracting each section's length from the offset.
        // Example with 2 invites and some shares: position 4 gives i = 3, then 2 after the header,
        // then 0 after the invites, so type 3; position 5 ends at 1, so type 4.
        if (position == 0) {
            return 2;
        }
        int i = position - 1;
        if (!invites.isEmpty()) {
            if (i == 0) {
                return 0;
            }
            i -= 1;
            if (i < invites.size()) {
                return 1;
            } else {
                i -= invites.size();
            }
        }
        // With no invites, position 1 is the shares header and every later row is a share.
        if (i == 0) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same offset walk as getItemViewType. Header rows reach a get call with i = -1, which the
        // instanceof checks skip because headers use PlaceholderHolder; position 0 starts at -1
        // and binds nothing.
        int i = position - 1;
        if (i >= 0 && !invites.isEmpty()) {
            //заголовок пропускается
            i -= 1;
            if (i < invites.size() && holder instanceof InviteHolder) {
                ((InviteHolder) holder).bind(invites.get(i));
            }
            //приглашения пропускаются
            i -= invites.size();
        }
        if (i >= 0 && !userShares.isEmpty()) {
            //заголовок пропускается
            i -= 1;
            if (i < userShares.size() && holder instanceof UserShareHolder) {
                ((UserShareHolder) holder).bind(userShares.get(i));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both header types share PlaceholderHolder since they bind no data and differ only in
        // layout.
        switch (viewType) {
            case 2:
                return new AddShareHolder(listener, inflater.inflate(R.layout.item_share_add, parent, false));
            case 0:
                return new PlaceholderHolder(inflater.inflate(R.layout.item_share_invites_header, parent, false));
            case 3:
                return new PlaceholderHolder(inflater.inflate(R.layout.item_share_users_header, parent, false));
            case 1:
                return new InviteHolder(listener, inflater.inflate(R.layout.item_share_invite, parent, false));
            case 4:
                return new UserShareHolder(listener, inflater.inflate(R.layout.item_share_user, parent, false));
            default:
                return null;
        }
    }

    /**
     * Установить настроенные доступы к камере
     *
     * @param userShares список доступов к камере
     */
    void setUserShares(@NonNull List<UserShare> userShares) {
        // Only stores the list; unlike setInvites it neither sorts nor records a time.
        this.userShares = userShares;
    }

    void startRefresh() {
        refreshHandler.scheduleRefresh();
    }

    void stopRefresh() {
        refreshHandler.cancelRefresh();
    }

    private final RefreshHandler refreshHandler = new RefreshHandler(this);

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id shifts whenever rows before it are added or removed.
        return position;
    }

    private static class RefreshHandler extends Handler {
        boolean refreshing;
        /**
         * Weak so queued ticks do not keep the adapter alive; once it is collected the loop stops
         * rescheduling.
         */
        @NonNull
        final WeakReference<InviteListAdapter> adapterRef;

        RefreshHandler(@NonNull InviteListAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        void scheduleRefresh() {
            refreshing = true;
            // Removing any queued tick first keeps at most one pending, so repeated startRefresh
            // calls restart the countdown instead of stacking loops.
            removeMessages(0);
            sendEmptyMessageDelayed(0, 1000);
        }

        void cancelRefresh() {
            refreshing = false;
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick clears expired waits and queues the next one a second later; messages with
            // another what, or arriving while not refreshing, fall back to default Handler
            // handling.
            if (refreshing && msg.what == 0) {
                InviteListAdapter adapter = adapterRef.get();
                if (adapter != null) {
                    adapter.clearExpiredResends();
                    scheduleRefresh();
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Отображение точки входа для добавления нового доступа
     */
    private static class AddShareHolder extends ActionHolder {

        AddShareHolder(@NonNull InviteActionListener listener, @NonNull View view) {
            super(listener, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            actions.onAddShare();
        }
    }

    /**
     * Отображение настроенного доступа к камере
     */
    private static class UserShareHolder extends ActionHolder {
        UserShare share;
        final TextView emailView;

        UserShareHolder(@NonNull InviteActionListener listener, @NonNull View view) {
            super(listener, view);
            // Only the share_remove view is clickable, and its click is reported as
            // onShareSelected with the bound share.
            view.findViewById(R.id.share_remove).setOnClickListener(this);
            emailView = view.findViewById(R.id.share_email);
        }

        void bind(@NonNull UserShare userShare) {
            share = userShare;
            emailView.setText(userShare.getUser().getEmail());
        }

        @Override
        public void onClick(View v) {
            actions.onShareSelected(share);
        }
    }

    /**
     * Отображение приглашения
     */
    private class InviteHolder extends ActionHolder {
        final TextView emailView;
        final View resendButton;
        CameraInvite invite;

        InviteHolder(@NonNull InviteActionListener listener, @NonNull View view) {
            super(listener, view);
            // The remove view and the resend button share this click handler, which tells them
            // apart by view id.
            view.findViewById(R.id.motion_remove).setOnClickListener(this);
            emailView = view.findViewById(R.id.share_email);
            resendButton = view.findViewById(R.id.share_resend);
            resendButton.setOnClickListener(this);
        }

        void bind(@NonNull CameraInvite cameraInvite) {
            invite = cameraInvite;
            emailView.setText(cameraInvite.getEmail());
            // The button's state is fixed at bind time and changes only when the refresh loop's
            // notifyDataSetChanged rebinds the row. This call is why InviteHolder is an inner
            // class: canResend reads the adapter's loadTime.
            resendButton.setEnabled(canResend(cameraInvite));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_resend:
                    actions.onInviteResend(invite);
                    break;
                case R.id.motion_remove:
                    actions.onInviteRevoke(invite);
                    break;
            }
        }
    }

    /**
     * Отображение заголовка
     */
    private static class PlaceholderHolder extends RecyclerView.ViewHolder {

        PlaceholderHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Базовый класс для точек входа с кликом
     */
    private static abstract class ActionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final InviteActionListener actions;

        ActionHolder(@NonNull InviteActionListener listener, @NonNull View view) {
            super(view);
            actions = listener;
        }
    }
}
