/*
 * Shows a low-traffic help dialog without a title and reports the outcome to the parent fragment
 * if it implements QuickHelpListener. The ok button calls onConfirmed and dismisses the dialog,
 * and cancelling calls onCancelled. A parent of any other type gets no callback.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ru.quadenex.videocomfort.R;

public class LowTrafficQuickHelpDialog extends DialogFragment implements View.OnClickListener {

    View closeButton;

    /**
     * Cancelling comes from back or an outside touch. DialogFragment.dismiss does not call
     * onCancel, so the ok path never also reports a cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        final Fragment parent = getParentFragment();

        if (parent instanceof QuickHelpListener) {
            ((QuickHelpListener) parent).onCancelled();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_low_traffic_help, container, false);
    }

    /**
     * The parent is notified before dismiss, while it is still reachable through
     * getParentFragment.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            final Fragment parent = getParentFragment();

            if (parent instanceof QuickHelpListener) {
                ((QuickHelpListener) parent).onConfirmed();
            }

            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed here.
        setStyle(0, R.style.VC_DialogTheme_NoTitle);
    }

    /**
     * The listener is removed and the reference dropped so the destroyed view is not held by the
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        closeButton.setOnClickListener(null);
        closeButton = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton = view.findViewById(R.id.ok);
        closeButton.setOnClickListener(this);
    }

    public interface QuickHelpListener {

        void onConfirmed();

        void onCancelled();
    }
}
