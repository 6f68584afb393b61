/*
 * Lets the user enter an RTSP stream address, checks it on forward navigation, and passes the
 * trimmed address to the next wizard fragment through its arguments. An error message and an
 * address in this fragment's own arguments are read once in onCreate, applied to the view in
 * onViewCreated, then cleared. While the fragment is started, the window's soft input mode is set
 * to adjust nothing, and it is set to pan on stop. Back opens the camera list when cached cameras
 * exist and exits otherwise.
 */
package ru.quadenex.videocomfort.wizard;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;

import unnamed.CameraCache;

public class StartRtspFragment extends WizardFragment {
    EditText urlInput;
    ViewAnimator animator;
    @Inject CameraCache session4;
    /**
     * Read from the arguments only on first creation and cleared once shown, so a recreated view
     * does not show the error again.
     */
    String initialError;
    String initialUrl;

    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(getUrlText())) {
                animator.setDisplayedChild(0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean isValidRtspUrl(String s) {
        // Both checks must pass: the text must match the platform web-URL pattern and its scheme
        // must be rtsp, ignoring case. An http address that matches the pattern is still rejected.
        return Patterns.WEB_URL.matcher(s).matches() && "rtsp".equalsIgnoreCase(Uri.parse(s).getScheme());
    }

    @Override
    public void goBack() {
        if (!session4.getCameras().isEmpty()) {
            openCameras();
        } else {
            onExitRequested();
        }
    }

    @Override
    public void navigateTo(@NonNull FlagEntry entry) {
        if (entry.isVisible()) {
            // Only visible entries are checked. An invalid address shows the url_error text on
            // animator child 1 and stays on this screen.
            if (isValidRtspUrl(getUrlText())) {
                super.navigateTo(entry);
            } else {
                ((TextView) animator.findViewById(android.R.id.message)).setText(R.string.url_error);
                animator.setDisplayedChild(1);
            }
        } else {
            super.navigateTo(entry);
        }
    }

    @Override
    protected void replaceFragment(@NonNull WizardFragment target, boolean addToBackStack) {
        // Whichever target is about to be shown gets the current trimmed address in its wizard
        // arguments before the replacement.
        target.withArguments(target.getWizardArguments().setUrl(getUrlText()));
        super.replaceFragment(target, addToBackStack);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            WizardArguments arguments = getWizardArguments();
            initialError = arguments.getErrorMessage();
            initialUrl = arguments.getUrl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_start_rtsp, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is detached before the field reference is dropped.
        urlInput.removeTextChangedListener(textWatcher);
        urlInput = null;
        animator = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard is shown again only when the field already has focus.
        if (urlInput.isFocused()) {
            showKeyboard(urlInput);
        }
        // ADJUST_NOTHING keeps the window from resizing or panning for the keyboard while this
        // screen is started.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard(urlInput);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPrimaryAction();
        showSecondaryAction();
        urlInput = view.findViewById(R.id.url_input);
        if (!TextUtils.isEmpty(initialUrl)) {
            // Clearing initialUrl after use keeps a view recreated from the back stack from
            // overwriting what the user typed.
            urlInput.setText(initialUrl);
            initialUrl = null;
        }
        urlInput.addTextChangedListener(textWatcher);
        urlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // The Done key navigates through navigateByResource with the exit action
                    // string and 2. Returning true consumes every editor action, not only Done.
                    navigateByResource(R.string.action_exit, 2);
                }
                return true;
            }
        });
        animator = view.findViewById(R.id.url_error_animator);
        if (!TextUtils.isEmpty(initialError)) {
            ((TextView) animator.findViewById(android.R.id.message)).setText(initialError);
            initialError = null;
            animator.setDisplayedChild(1);
        }
    }

    @Override
    public String getScreenName() {
        return "start-rtsp";
    }

    @NonNull
    protected String getUrlText() {
        // Trimmed so surrounding spaces neither fail the check nor reach the next screen.
        return urlInput.getText().toString().trim();
    }
}
