/*
 * Abstract dialog for entering a camera name; subclasses receive the accepted text in
 * onNameEntered. A starting name set with setCameraName fills the field only on first creation, so
 * text typed before recreation is kept. Next accepts up to 42 characters and dismisses the dialog.
 * Longer input opens a nested message dialog and leaves this one open.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.DialogArgsBuilder;

public abstract class CameraNameDialogFragment extends BaseDialog implements View.OnClickListener {

    private EditText nameEdit;

    public abstract void onNameEntered(String cameraName);

    /**
     * Creates the arguments bundle if it is missing. The value is read only when the dialog is
     * first created.
     */
    public void setCameraName(String cameraName) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putString("NAME", cameraName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                String name = nameEdit.getText().toString();
                // Example: 43 characters shows the limit message while 42 are accepted, and the
                // same 42 is put into the message text.
                if (name.length() > 42) {
                    String text = getString(R.string.camera_name_length_exceeded, 42);
                    new BaseDialog().withArgs(new DialogArgsBuilder()
                            .setMessage(text)
                            .setPositiveButton(android.R.string.ok))
                            .showOnce(getChildFragmentManager());
                } else {
                    onNameEntered(name);
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View content = inflater.inflate(R.layout.dialog_camera_name, null);
        nameEdit = content.findViewById(R.id.name);
        if (savedInstanceState == null && getArguments() != null) {
            nameEdit.setText(getArguments().getString("NAME"));
        }

        View okButton = content.findViewById(R.id.next);
        okButton.setOnClickListener(this);
        View cancelButton = content.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(content)
                .create();
        // Touches outside the dialog don't close it, so typed text isn't lost to a stray tap.
        dialog.setCanceledOnTouchOutside(false);

        showKeyboardDelayed(nameEdit);

        return dialog;
    }
}
