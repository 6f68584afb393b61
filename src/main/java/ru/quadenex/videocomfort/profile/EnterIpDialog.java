/*
 * Edits one entry of an IP address list, or adds a new entry, inside an alert dialog, and saves
 * the whole list to the server. The list and the selected index come from IpListArguments. An
 * index of -1 means a new address is added, and any other in-range index means that entry is
 * edited or deleted. Each save first rebuilds the working list from the arguments, applies a
 * single change, then sends it with onUpdateRetry, which also serves as the UpdateErrorDialog
 * retry hook. On success the parent fragment, if it implements IpsChangeListener, receives the new
 * list and the dialog closes; on failure an ErrorDialog is shown as a child.
 */
package ru.quadenex.videocomfort.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType;
import io.swagger.server.network.repository.UserGroupRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ErrorMessageBuilder;
import unnamed.DialogInjector;
import unnamed.IpListArguments;

public class EnterIpDialog extends BaseDialog implements UpdateErrorDialog.UpdateErrorCallback, View.OnClickListener {

    @Inject
    UserGroupRepository userGroupRepository;

    /**
     * Holds the pending save request. It is cleared in onStop, so a result never reaches a stopped
     * dialog.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private EditText ipEditText;
    /**
     * Index into ips of the entry being edited, or -1 when adding. It is set once in onCreate from
     * the arguments.
     */
    private int selectedIndex;

    /**
     * Working copy of the address list. reloadIps replaces it before each change, so changes from
     * earlier failed attempts never accumulate.
     */
    private ArrayList<String> ips;
    /**
     * Text put into the field on the next onStart. It is only set on a fresh creation, so field
     * text restored after recreation is not overwritten.
     */
    private String pendingIp;

    private View deleteButton;
    private View confirmButton;

    @NonNull
    @Override
    public IpListArguments getDialogArgs() {
        return new IpListArguments(getArguments());
    }

    /**
     * Hands the parent exactly the list that was just sent, then hides the overlay and closes the
     * dialog.
     */
    private void onIpsSaved(ResponseOkType okResponse) throws Exception {
        Fragment fragment = getParentFragment();
        if (fragment instanceof IpsChangeListener) {
            ((IpsChangeListener) fragment).onIpsChanged(ips);
        }
        hideProgress();
        dismiss();
    }

    /**
     * The dialog stays open with the overlay hidden, so the user can retry or change the value.
     */
    private void onSaveError(Throwable error) throws Exception {
        new ErrorDialog()
            .withArgs(new ErrorMessageBuilder().setError(error))
            .showOnce(getChildFragmentManager());

        hideProgress();
    }

    private void showProgress() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            ViewUtils.setViewsVisible(
                true,
                dialog.findViewById(R.id.view_progress)
            );
        }
    }

    /**
     * Replaces the selected entry in a fresh copy of the arguments' list. For example, ["a","b"]
     * with index 1 and ip "c" sends ["a","c"]. A value equal to the stored one closes the dialog
     * without any request.
     */
    public void updateIp(@NonNull String ip) {
        reloadIps();
        if (!TextUtils.equals(ips.get(selectedIndex), ip)) {
            ips.set(selectedIndex, ip);
            onUpdateRetry();
        } else {
            dismiss();
        }
    }

    @Override
    public void onUpdateRetry() {
        // Sends the complete ips list rather than a single change, so the server's list becomes
        // exactly this one. Success and failure callbacks run on the main thread.
        showProgress();

        UserUserGroupUserGroupIpsPutParamsType params = new UserUserGroupUserGroupIpsPutParamsType();
        params.setAddresses(ips);

        EnterIpDialog dialog = this;

        disposables.add(
            userGroupRepository.userUserGroupUserGroupIpsPut(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    d -> dialog.onIpsSaved(d),
                    e -> dialog.onSaveError(e)
                )
        );
    }

    /**
     * Removes the selected entry from a fresh copy of the arguments' list and saves the remainder.
     */
    public void delete() {
        reloadIps();
        ips.remove(selectedIndex);
        onUpdateRetry();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs on attach, so userGroupRepository is set before any save can start.
        DialogInjector.inject(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (null != ipEditText) {
                String ip = ipEditText.getText().toString();
                // -1 marks add mode; any other value has already passed the range check in
                // onCreate.
                if (selectedIndex != -1) {
                    updateIp(ip);
                }
                else {
                    addIp(ip);
                }
            }
        }
        else if (v == deleteButton) {
            delete();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IpListArguments args = getDialogArgs();

        selectedIndex = args.getSelectedIndex();
        ips = new ArrayList<>(args.getIps());

        // An index outside the list closes the dialog at once. The exception is -1, which keeps
        // the dialog open in add mode with an empty field.
        if (selectedIndex < 0 || selectedIndex >= ips.size()) {
            if (selectedIndex != -1) {
                dismiss();
                return;
            }
        }
        else if (null == savedInstanceState) {
            pendingIp = ips.get(selectedIndex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            final AlertDialog alertDialog = (AlertDialog) dialog;

            // Setting this listener replaces the dialog's own button handler, so pressing the
            // button no longer closes the dialog. Closing happens only after a successful save or
            // an unchanged value.
            confirmButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (null != confirmButton) {
                confirmButton.setOnClickListener(this);
            }

            deleteButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            if (null != deleteButton) {
                deleteButton.setOnClickListener(this);
            }

            View root = dialog.findViewById(R.id.text);
            if (root instanceof EditText) {
                ipEditText = (EditText) root;

                if (null != pendingIp) {
                    ipEditText.setText(pendingIp);
                    pendingIp = null;
                }

                ipEditText.addTextChangedListener(textWatcher);
                ipEditText.setOnEditorActionListener(editorActionListener);

                showKeyboardDelayed(ipEditText);

                if (null != confirmButton) {
                    // Confirm starts enabled only when the field already has text; the watcher
                    // keeps it in sync after that.
                    confirmButton.setEnabled(ipEditText.getText().length() > 0);
                }

                // Adds the progress overlay beneath the dialog content once
                View rootView = root.getRootView();
                // The view_progress lookup keeps repeated onStart calls from adding a second
                // overlay.
                if (rootView instanceof ViewGroup && null == rootView.findViewById(R.id.view_progress)) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    );
                    ViewGroup group = (ViewGroup) rootView;
                    group.addView(inflater.inflate(R.layout.view_progress_fullsize, group, false), 0);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Listeners are detached and references dropped so the next onStart binds to the current
        // dialog views. Clearing the disposables drops any save still in flight.
        if (null != ipEditText) {
            ipEditText.removeTextChangedListener(textWatcher);
            ipEditText.setOnEditorActionListener(null);
            ipEditText = null;
        }
        if (null != deleteButton) {
            deleteButton.setOnClickListener(null);
            deleteButton = null;
        }
        if (null != confirmButton) {
            confirmButton.setOnClickListener(null);
            confirmButton = null;
        }

        hideProgress();
        disposables.clear();
    }

    public void addIp(@NonNull String ip) {
        reloadIps();
        ips.add(ip);
        onUpdateRetry();
    }

    /**
     * Rebuilds ips from the dialog arguments, discarding any change that was not saved.
     */
    public void reloadIps() {
        ips = new ArrayList<>(getDialogArgs().getIps());
    }

    @Override
    public void onErrorDismissed() {
        dismiss();
    }

    public void hideProgress() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            ViewUtils.setViewsVisible(
                false,
                dialog.findViewById(R.id.view_progress)
            );
        }
    }

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action clicks confirm, and only while confirm is enabled, that is,
            // while the field is not empty. Returning true consumes every editor action, including
            // ones that do nothing here.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (null != confirmButton) {
                    if (confirmButton.isEnabled()) {
                        confirmButton.performClick();
                    }
                }
            }
            return true;
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null != confirmButton) {
                // For example, clearing the field greys out confirm until a character is typed
                // again.
                confirmButton.setEnabled(s.length() > 0);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public static class ErrorDialog extends UpdateErrorDialog {
        @Override
        public void onNegativeClick(@NonNull DialogInterface dialog) {
            // Choosing the negative button resets the working list to the arguments' copy;
            // cancelling the error dialog does nothing.
            Fragment fragment = getParentFragment();
            if (fragment instanceof EnterIpDialog) {
                ((EnterIpDialog) fragment).reloadIps();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

    /**
     * Implemented by a parent fragment that wants the list after a successful save.
     */
    public interface IpsChangeListener {
        void onIpsChanged(@NonNull ArrayList<String> ips);
    }
}
