/*
 * Base class for wizard screens driven by a flow description. onCreate takes the current state
 * (BoxInfo) from DeviceCatalog. onViewCreated hides tagged views that have no content, matches
 * each WizardItem to a view by tag to fill text, hints, markdown or images, and tags clickable
 * items with their event. A click turns that event into a FlagEntry, and the state maps its key to
 * a target state name. navigateToStep then maps that name to a new fragment, switches the catalog
 * model and replaces the screen, passing a copy of this fragment's arguments.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.utility.VideoIntent;
import ru.quadenex.videocomfort.wizard.DeviceCatalog.BoxInfo;
import ru.quadenex.videocomfort.wizard.widget.MarkdownView;

import unnamed.BundleArgs;
import unnamed.ServiceLocator;
import unnamed.WizardScreen;

public class WizardFragment extends SpiceFragment {
    /**
     * Typed accessors over the argument keys ERROR_MESSAGE and URL. Getters return null when a key
     * is absent, and setters return this so calls can be chained.
     */
    public static class WizardArguments extends BundleArgs {
        public WizardArguments(@Nullable Bundle bundle) {
            super(bundle);
        }

        @Nullable
        public String getErrorMessage() {
            return getString("ERROR_MESSAGE");
        }

        @Nullable
        public String getUrl() {
            return getString("URL");
        }

        public WizardArguments setErrorMessage(@Nullable String errorMessage) {
            putString("ERROR_MESSAGE", errorMessage);
            return this;
        }

        public WizardArguments setUrl(@Nullable String url) {
            putString("URL", url);
            return this;
        }
    }

    private static final String TAG = WizardFragment.class.getSimpleName();

    @Inject
    protected ServiceLocator session;

    @Inject
    WizardState wizardState;

    @Inject
    DeviceCatalog stateManager;

    /**
     * Set in onCreate. Navigation and onViewCreated read it, so both depend on onCreate having run
     * first.
     */
    BoxInfo flow;

    /**
     * Footer back and exit buttons; null when the layout has no footer, and cleared in
     * onDestroyView.
     */
    View firstActionButton;
    View secondActionButton;

    /**
     * Screens implementing WizardScreen always get bit 1 added to the caller's flags. Example:
     * flags 2 from the exit path become 3.
     */
    @NonNull
    private FlagEntry createAction(@NonNull String actionName, int flags) {
        if (this instanceof WizardScreen) {
            flags |= 1;
        }
        return new FlagEntry(actionName, flags);
    }

    /**
     * MarkdownView is checked before ViewGroup, so it is hidden whole and never recursed into;
     * setMarkdownIfPresent shows it again. Leaf views whose tag is a String are hidden if they are
     * images, or non-editable text that is empty. Views without a String tag are left alone.
     */
    private void hideEmptyViews(View view) {
        if (view instanceof MarkdownView) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup){
            ViewGroup container = (ViewGroup) view;
            for (int i = 0; i < container.getChildCount(); i++) {
                hideEmptyViews(container.getChildAt(i));
            }
        } else if (view.getTag() instanceof String) {
            if (view instanceof ImageView) {
                view.setVisibility(View.GONE);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (!(view instanceof EditText) && TextUtils.isEmpty(textView.getText())) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void setVisibilityIfPresent(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Only a String event navigates. null or any other type returns false, so onClick falls back
     * to id-based handling.
     */
    private boolean tryNavigate(@Nullable Object eventObject, int flags) {
        if (eventObject instanceof String) {
            navigateTo(createAction((String) eventObject, flags));
            return true;
        }
        return false;
    }

    protected void navigateByName(@NonNull String eventName) {
        navigateTo(createAction(eventName, 0));
    }

    /**
     * Finds the flow item named by the resource string and navigates with its event. Nothing
     * happens if no item matches or the event is not a String.
     */
    protected void navigateByResource(@StringRes int resId, int flags) {
        WizardItem found = flow.findContentByName(getString(resId));
        if (found != null) {
            Object eventObject = found.getEvent();
            tryNavigate(eventObject, flags);
        }
    }

    /**
     * @param view nullable
     * @param url nullable
     */
    protected void loadImage(@Nullable ImageView view, @Nullable String url) {
        if (view == null || url == null) {
            return;
        }
        // skipMemoryCache(false) keeps Glide's memory cache in use. The view is made visible once
        // the request is queued, not when the image arrives.
        Glide.with(requireContext())
                .load(url)
                .skipMemoryCache(false)
                .into(view);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Views tagged by onViewCreated navigate first. Flags become 2 when the view's plain tag
        // equals the exit action text, and 0 otherwise.
        Object tag = v.getTag(R.id.item);
        if (tryNavigate(tag, getString(R.string.action_exit).equals(v.getTag()) ? 2 : 0)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.back_button:
                goBack();
                break;
            case R.id.cameras:
                openCameras();
                break;
            case R.id.exit:
                navigateByResource(R.string.action_exit, 2);
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * @param state nullable
     */
    protected void navigateToStep(@Nullable String state, boolean forward) {
        WizardFragment newFragment = null;
        if (state != null) {
            if ("already-have".equalsIgnoreCase(state)) {
                newFragment = new AlreadyExistsFragment();
            } else if ("check-rtsp".equalsIgnoreCase(state)) {
                newFragment = new CheckRtspFragment();
            } else if ("choose-cam".equalsIgnoreCase(state)) {
                newFragment = new ChooseCameraFragment();
            } else if ("wf-eth-choose-type".equalsIgnoreCase(state)) {
                newFragment = new ChooseNetworkInterfaceFragment();
            } else if ("wf-step4".equalsIgnoreCase(state)) {
                newFragment = new QRCodeFragment();
            } else if ("wf-step3".equalsIgnoreCase(state)) {
                newFragment = new QRCodePrepareFragment();
            } else if ("success".equalsIgnoreCase(state)) {
                newFragment = new RegistrationFragment();
            } else if ("success-rtsp".equalsIgnoreCase(state)) {
                newFragment = new RegistrationRtspFragment();
            } else if ("reset".equalsIgnoreCase(state)) {
                newFragment = new ResetFragment();
            } else if ("search-qr".equalsIgnoreCase(state)) {
                newFragment = new SearchByQRCodeFragment();
            } else if ("search-serial".equalsIgnoreCase(state)) {
                newFragment = new SearchBySerialNumberFragment();
            } else if ("serial".equalsIgnoreCase(state)) {
                newFragment = new SerialNumberFragment();
            } else if ("serial-error".equalsIgnoreCase(state)) {
                newFragment = new SerialNumberErrorFragment();
            } else if ("wf-already-connected".equalsIgnoreCase(state)) {
                newFragment = new SerialNumberPrepareFragment();
            } else if ("start".equalsIgnoreCase(state)) {
                newFragment = new StartFragment();
            } else if ("start-rtsp".equalsIgnoreCase(state)) {
                newFragment = new StartRtspFragment();
            } else if ("wf-step2".equalsIgnoreCase(state)) {
                newFragment = new WiFiFragment();
            } else if ("wf-error-cam-said".equalsIgnoreCase(state)) {
                newFragment = new WiFiCameraSaidFragment();
            } else if ("wf-error".equalsIgnoreCase(state)) {
                newFragment = new WiFiErrorFragment();
            } else if ("wf-step1".equalsIgnoreCase(state)){
                newFragment = new WiFiPrepareFragment();
            } else if ("watching".equalsIgnoreCase(state)) {
                openCameraVideo();
                return;
            }
        }
        if (newFragment != null) {
            try {
                // The model is switched before the new fragment is shown. Any failure here is
                // logged and reported, and the current screen stays.
                stateManager.selectModelWithState(state);
                Bundle args = getArguments();
                if (args != null) {
                    // The new fragment gets a fresh Bundle copy of the arguments, so the two
                    // fragments do not share one Bundle object.
                    newFragment.setArguments(new Bundle(args));
                }
                replaceFragment(newFragment, forward);
            } catch (Throwable e) {
                Log.e(TAG, String.format("Can't go to state: %s", state), e);
                showMessage(getString(R.string.unknown_screen, state));
            }
        } else {
            showMessage(getString(R.string.unknown_screen, state));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Fragments are created after selectModelWithState in navigateToStep, so each new screen
        // reads the state of the model that was just selected.
        flow = stateManager.getCurrentModel().getCurrentState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstActionButton = secondActionButton = null;
    }

    /**
     * The entry key picks the target state from the current flow. isEnabled becomes the forward
     * flag passed on to replaceFragment.
     */
    public void navigateTo(@NonNull FlagEntry flagEntry) {
        String targetState = flow.findTransitionTarget(flagEntry.key);
        navigateToStep(targetState, flagEntry.isEnabled());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hiding runs before filling, so only views that receive content below become visible
        // again.
        hideEmptyViews(view);
        View footer = view.findViewById(R.id.footer);
        if (footer != null) {
            // Both footer buttons start GONE; showPrimaryAction and showSecondaryAction reveal
            // them.
            firstActionButton = footer.findViewById(R.id.back_button);
            if (firstActionButton != null) {
                firstActionButton.setOnClickListener(this);
                firstActionButton.setVisibility(View.GONE);
            }
            secondActionButton = footer.findViewById(R.id.exit);
            if (secondActionButton != null) {
                secondActionButton.setOnClickListener(this);
                secondActionButton.setVisibility(View.GONE);
            }
        }
        for (WizardItem item : flow.getContent()) {
            View targetView = view.findViewWithTag(item.getNameOrType());
            if (targetView == null) {
                continue;
            }
            if (targetView instanceof MarkdownView) {
                setMarkdownIfPresent((MarkdownView) targetView, item.getText());
            } else if (targetView instanceof TextView){
                // Edit fields get the label as a hint instead of text. Other text views prefer the
                // item text and fall back to the label.
                if (targetView instanceof EditText) {
                    TextView textView = (TextView) targetView;
                    textView.setHint(item.getLabel());
                } else {
                    setTextIfPresent((TextView) targetView, item.getText() != null ? item.getText() : item.getLabel());
                }
            } else if (targetView instanceof ImageView) {
                loadImage((ImageView) targetView, item.getImageUri());
            }
            Object event = item.getEvent();
            if (event != null) {
                // The event is stored under the R.id.item key, which onClick reads back. The plain
                // tag stays free for the exit check.
                targetView.setTag(R.id.item, event);
                targetView.setOnClickListener(this);
            }
        }
    }

    protected void setMarkdownIfPresent(@NonNull MarkdownView view, @Nullable String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param view nullable
     * @param text nullable
     */
    protected void setTextIfPresent(@Nullable TextView view, @Nullable CharSequence text) {
        if (view == null || text == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows back. Exit goes from GONE to INVISIBLE, so it still takes up space, but an exit
     * already shown stays visible.
     */
    public void showPrimaryAction() {
        if (firstActionButton != null) {
            firstActionButton.setVisibility(View.VISIBLE);
        }
        if (secondActionButton != null && secondActionButton.getVisibility() == View.GONE) {
            secondActionButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirror of showPrimaryAction: exit becomes visible, and back keeps its space if it was
     * hidden.
     */
    public void showSecondaryAction() {
        if (firstActionButton != null && firstActionButton.getVisibility() == View.GONE) {
            firstActionButton.setVisibility(View.INVISIBLE);
        }
        if (secondActionButton != null) {
            secondActionButton.setVisibility(View.VISIBLE);
        }
    }

    public void openCameraVideo() {
        CameraType cam = session.camera;
        // A selected camera with a uid opens its video; otherwise the camera list opens.
        if (cam != null && cam.getUid() != null) {
            startActivity(VideoIntent.getVideoIntent(requireContext(), cam.getUid(), null));
        } else {
            startActivity(CamerasIntent.getCamerasIntent(requireContext()));
        }
    }

    @NonNull
    public WizardArguments getWizardArguments() {
        // A new wrapper is created on every call, over the current arguments, which may be null.
        return new WizardArguments(getArguments());
    }

    protected void onBeforeStart() {}

    protected void replaceFragment(@NonNull WizardFragment fragment, boolean forward) {
        // forward is passed through, so showOrPopFragment can either push the screen or pop back
        // to it.
        showOrPopFragment(fragment, forward);
    }

    public void openCameras() {
        startActivity(CamerasIntent.getCamerasIntent(requireContext()));
    }
}
