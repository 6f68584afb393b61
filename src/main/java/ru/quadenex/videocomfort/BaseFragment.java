/*
 * Gives the app's screens a common base that keeps the container it is placed in, finds a loading
 * view and an optional scroll view, and forwards navigation requests to the host activity when
 * that activity implements NavigationCommands. It also adds, replaces and clears fragments in that
 * container. Lifecycle callbacks share state in a set order: onCreateView stores the container
 * that addFragment and replaceFragmentInStack need, and onViewCreated registers the camera
 * listener and a back-press callback. onDestroyView removes the listener, onStart and onStop
 * acquire and release the loading view, and onDestroy disposes every subscription passed to
 * addDisposable. Subclasses customise behaviour through getCameraCallback, isBackHandled and
 * onExitRequested.
 */
package ru.quadenex.videocomfort;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.activity.BaseActivity;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.BundleArgs;
import unnamed.DialogInjector;
import unnamed.FragmentUtilsKt;
import unnamed.NavigationCommands;
import unnamed.ScreenHost;
import unnamed.ThemedActivity;

public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * The parent passed to onCreateView, whose id is the target of every add and replace
     * transaction; it is null until onCreateView runs, and addFragment and replaceFragmentInStack
     * throw in that case.
     */
    private ViewGroup container;
    /**
     * Looked up in onStart, first in this fragment's view and then in the activity, and cleared in
     * onStop, so the show and hide calls do nothing while the fragment is stopped.
     */
    private View loadingView;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Filled during onAttach and used to add and remove this fragment's camera listener under
     * cameraListenerKey.
     */
    @Inject
    CameraBroadcastReceiver cameraReceiver;
    /**
     * Null when the layout has no scroll_view; it is set in onViewCreated and cleared in
     * onDestroyView.
     */
    private ScrollView scrollView;

    /**
     * Listeners are keyed by the simple class name plus this instance's identity, so each
     * instance of the same subclass registers and removes under its own key.
     */
    private void updateCameraReceiver(@Nullable CameraBroadcastReceiver.CameraListener cameraCallback) {
        String clazz = cameraListenerKey();
        if (cameraCallback != null) {
            cameraReceiver.addListener(clazz, cameraCallback);
        } else {
            cameraReceiver.removeListener(clazz);
        }
    }

    private String cameraListenerKey() {
        // For a subclass VideoFragment with identity hash 1a2b the key is "VideoFragment@1a2b";
        // the identity hash does not change for an object, so onDestroyView rebuilds the same key
        // to remove the listener.
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Uses the TextView's current text as the format string and renders the result as HTML.
     * Example: text "%d new" with 3 becomes "3 new". After one call the specifiers are gone, so a
     * second call has nothing to fill. Null or non-TextView views are ignored, and a mismatch
     * between specifiers and values throws from String.format.
     */
    public static void setFormattedText(@Nullable View rootView, Object... values) {
        if (rootView instanceof TextView) {
            TextView textView = (TextView) rootView;
            String format = String.format(textView.getText().toString(), values);

            textView.setText(Html.fromHtml(format));
        }
    }

    /**
     * Fades in the activity's fillerOverlay, if present, and makes the overlayView layer of the
     * window background fully opaque when that background is a LayerDrawable; hideOverlay undoes
     * both steps in reverse order.
     */
    public void showOverlay() {
        @SuppressWarnings("ConstantConditions") Activity activity = getActivity();

        if (activity != null) {
            View fillerOverlay = activity.findViewById(R.id.fillerOverlay);

            if (fillerOverlay != null) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.overlay_fade_in);

                fillerOverlay.startAnimation(animation);
                fillerOverlay.setVisibility(View.VISIBLE);
            }

            Drawable background = activity.getWindow().getDecorView().getBackground();

            if (background instanceof LayerDrawable) {
                LayerDrawable layerList = (LayerDrawable) background;

                // Every layer carrying the overlay id is changed, not only the first.
                for (int i = 0; i < layerList.getNumberOfLayers(); i++) {
                    int id = layerList.getId(i);

                    if (id == R.id.overlayView) {
                        Drawable layer = layerList.getDrawable(i);

                        if (layer != null) {
                            layer.setAlpha(0xFF);
                        }
                    }
                }
            }
        }
    }

    /**
     * Zeroes the overlay layer's alpha and then hides fillerOverlay with GONE, clearing its
     * fade-in animation.
     */
    public void hideOverlay() {
        @SuppressWarnings("ConstantConditions") Activity activity = getActivity();

        if (activity != null) {
            Drawable background = activity.getWindow().getDecorView().getBackground();

            if (background instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) background;

                for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
                    int id = layerDrawable.getId(i);

                    if (id == R.id.overlayView) {
                        Drawable layer = layerDrawable.getDrawable(i);

                        if (layer != null) {
                            layer.setAlpha(0x00);
                        }
                    }
                }
            }

            View fillerOverlay = activity.findViewById(R.id.fillerOverlay);

            if (fillerOverlay != null) {
                fillerOverlay.setVisibility(View.GONE);
                fillerOverlay.clearAnimation();
            }
        }
    }

    /**
     * Predicate that removeFragmentsIf hands to applyToFragmentManagers: a fragment matches when
     * it is a permission fragment or a dialog fragment.
     */
    private static Boolean canBeRemoved(Fragment f) {
        return FragmentUtilsKt.isPermissionFragment(f) || FragmentUtilsKt.isDialogFragment(f);
    }

    /**
     * Empties the fragment manager and then adds the new fragment on top; does nothing when this
     * fragment has no manager.
     */
    @Deprecated
    public void resetAndAddFragment(BaseFragment fragment) {
        if (getFragmentManager() != null) {
            clearFragmentStack();

            addFragment(fragment);
        }
    }

    /**
     * The back-stack entry is named by the fragment's screen name, which showOrPopFragment
     * searches for later; commit is asynchronous.
     */
    public void addFragment(@NonNull BaseFragment fragment) {
        if (container == null) {
            throw new IllegalStateException("Did you forget to call super.onCreateView()?");
        }

        //noinspection ConstantConditions
        getFragmentManager()
                .beginTransaction()
                .add(container.getId(), fragment)
                .addToBackStack(fragment.getScreenName())
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // callback reads them.
        DialogInjector.inject(this);
        super.onAttach(context);
    }

    /**
     * Removes every added fragment, this one included, in a single transaction recorded under the
     * name "remove", the name replaceFragmentInStack pops back to.
     */
    public void clearFragmentStack() {
        FragmentTransaction tran = getFragmentManager().beginTransaction();
        List<Fragment> fragments = getFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null && f.isAdded()) {
                    tran.remove(f);
                }
            }
        }

        tran.addToBackStack("remove").commit();
    }

    private void restoreScroll(int x, int y) {
        scrollView.scrollTo(x, y);
    }

    /**
     * A ScreenHost pops the whole back stack and then replaces the container without a back-stack
     * entry, becoming the new root. Any other fragment pops entries above the latest "remove"
     * entry, keeping that entry, and is then added on top. With an empty back stack it replaces
     * the container without recording an entry.
     */
    @Deprecated
    public void replaceFragmentInStack(BaseFragment fragment) {
        if (container == null) {
            throw new IllegalStateException("Did you forget to call super.onCreateView()?");
        }

        if (getFragmentManager() != null) {
            if (fragment instanceof ScreenHost) {
                FragmentManager fragmentManager = getFragmentManager();

                //noinspection ConstantConditions
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(container.getId(), fragment);

                //noinspection ConstantConditions
                transaction.commit();
            } else {
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack("remove", 0);

                    addFragment(fragment);
                } else {
                    getFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
                }
            }
        }
    }

    /**
     * Sets the gradient only when the root view has no background; clearRootBackground is the
     * counterpart.
     */
    @Deprecated
    public void setRootBackground() {
        View v = getView();

        if (v != null) {
            View rootView = v.getRootView();

            if (rootView.getBackground() == null) {
                rootView.setBackgroundResource(R.drawable.toobar_background_gradient);
            }
        }
    }

    /**
     * Same call as openScreen; it does nothing when the fragment is detached or the activity does
     * not implement NavigationCommands.
     */
    public void notifyActivity(int event, @Nullable Bundle data) {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).navigateToWithArgs(event, data);
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, so the screen does not shift.
     */
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Goes through the activity's back dispatch, so the callback from onViewCreated still applies
     * isBackHandled and onExitRequested.
     */
    public void goBack() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Subscriptions live until onDestroy, not onDestroyView, so they outlive a recreated view.
     */
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    public void sendActivityEvent(int event, boolean inclusive) {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).popUpTo(event, inclusive);
        }
    }

    /**
     * resultCode is not read; only popBackStack2 is requested.
     */
    public void sendActivityCode(int resultCode) {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).popBackStack2();
        }
    }

    public void sendActivityAction(int action) {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).navigateTo(action);
        }
    }

    public void finishActivity() {
        @SuppressWarnings("ConstantConditions") Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        }
    }

    public void openScreen(int screenId, @Nullable Bundle arguments) {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).navigateToWithArgs(screenId, arguments);
        }
    }

    public void navigate(@NonNull NavDirections directions) {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).navigateToDirections(directions);
        }
    }

    public void removeFragmentsIf(FragmentManager... fragmentManagers) {
        FragmentUtilsKt.applyToFragmentManagers(this, fragmentManagers, BaseFragment::canBeRemoved);
    }

    /**
     * Looks for a back-stack entry named by the fragment's screen name. If it finds one, it pops
     * that entry and everything above it, then adds the fragment again. Example: with stack [A, B,
     * C] and a B, it pops B and C, and the add leaves [A, B]. If no entry matches,
     * preventDuplicates picks replaceFragmentInStack, otherwise resetAndAddFragment.
     */
    public void showOrPopFragment(@NonNull BaseFragment fragment, boolean preventDuplicates) {
        if (getFragmentManager() != null) {
            String screenName = fragment.getScreenName();
            //noinspection ConstantConditions
            for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); ++i) {
                if (screenName.equals(getFragmentManager().getBackStackEntryAt(i).getName())) {
                    // The pop is queued before addFragment's commit, so the removal happens first.
                    getFragmentManager().popBackStack(screenName, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    addFragment(fragment);

                    return;
                }
            }

            if (preventDuplicates) {
                replaceFragmentInStack(fragment);
            } else {
                resetAndAddFragment(fragment);
            }
        }
    }

    @NonNull
    public BaseFragment withArguments(@NonNull BundleArgs argsBuilder) {
        Bundle args = argsBuilder.toBundle();

        this.setArguments(args);

        return this;
    }

    @Nullable
    protected CameraBroadcastReceiver.CameraListener getCameraCallback() {
        return null;
    }

    @NonNull
    public BundleArgs getFragmentArgs() {
        return new BundleArgs(this.getArguments());
    }

    public void bindClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Return true to consume the back press so onExitRequested is skipped.
     */
    protected boolean isBackHandled() {
        return false;
    }

    /**
     * NavigateTo opens a screen with its bundle, NavigateToDirection navigates with its
     * directions, Back goes back, and BackTo pops up to a destination; other route kinds are
     * ignored.
     */
    protected void handleViewAction(@NonNull BaseMviViewModel.Route viewAction) {
        if (viewAction instanceof BaseMviViewModel.Route.NavigateTo) {
            BaseMviViewModel.Route.NavigateTo navigateTo = (BaseMviViewModel.Route.NavigateTo) viewAction;

            openScreen(navigateTo.getIdFragment(), navigateTo.getBundle());
        } else if (viewAction instanceof BaseMviViewModel.Route.NavigateToDirection) {
            navigate(((BaseMviViewModel.Route.NavigateToDirection) viewAction).getDirection());
        } else if (viewAction instanceof BaseMviViewModel.Route.Back) {
            goBack();
        } else if (viewAction instanceof BaseMviViewModel.Route.BackTo) {
            BaseMviViewModel.Route.BackTo backTo = ((BaseMviViewModel.Route.BackTo) viewAction);

            sendActivityEvent(backTo.getIdFragment(), backTo.getInclusive());
        }
    }

    protected void onExitRequested() {
        FragmentActivity activity = getActivity();

        if (activity instanceof NavigationCommands) {
            ((NavigationCommands) activity).popBackStack2();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks bound through bindClickListener reach here; only goBackBtn and the action-bar up
        // id are handled.
        if (id == R.id.goBackBtn || id == androidx.appcompat.R.id.up) {
            goBack();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = view.findViewById(R.id.scroll_view);

        final FragmentActivity activity = getActivity();

        // Registered here and removed in onDestroyView, so the listener follows the view
        // lifecycle.
        updateCameraReceiver(getCameraCallback());

        if (activity instanceof NavigationCommands) {
            // Bound to the view lifecycle owner and created enabled, so while the view exists it
            // takes every back press from the dispatcher; unhandled presses go to onExitRequested.
            activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!isBackHandled()) {
                        onExitRequested();
                    }
                }
            });
        }
    }

    @Deprecated
    public void clearRootBackground() {
        View v = getView();

        if (v != null) {
            View rootView = v.getRootView();

            if (rootView.getBackground() != null) {
                rootView.setBackgroundResource(0);
            }
        }
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();

        // super.onDestroy runs first, then every subscription added through addDisposable is
        // disposed.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tags crash reports with the class of the latest resumed fragment; each resume overwrites
        // the value.
        FirebaseCrashlytics.getInstance().setCustomKey("fragment", getClass().getName());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys are written only when a scroll view exists, matching the read in
        // onViewStateRestored.
        if (scrollView != null) {
            outState.putInt("SCROLL_X", scrollView.getScrollX());
            outState.putInt("SCROLL_Y", scrollView.getScrollY());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        scrollView = null;

        cameraReceiver.removeListener(cameraListenerKey());
    }

    @Override
    public void onStart() {
        super.onStart();

        View view = getView();

        if (view != null) {
            // The fragment's own loading view wins over the activity's.
            loadingView = view.findViewById(R.id.loadingView);
        }

        //noinspection ConstantConditions
        Activity activity = getActivity();

        if (loadingView == null) {
            loadingView = activity.findViewById(R.id.loadingView);
        }

        // Lets the activity set orientation for this screen each time it starts.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).updateOrientation(this);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        final Bundle arguments = savedInstanceState;

        // Missing keys read as 0, so a saved (0, 0) and an absent value both skip restoring.
        if (arguments != null && scrollView != null) {
            final int scrollX = arguments.getInt("SCROLL_X");
            final int scrollY = arguments.getInt("SCROLL_Y");

            if (scrollX > 0 || scrollY > 0) {
                // Posted so the scroll runs after the view has been laid out.
                scrollView.post(() -> restoreScroll(scrollX, scrollY));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must call this so that container is set before any add or replace call.
        this.container = container;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void hideKeyboard(@Nullable final View view) {
        if (view != null) {
            //noinspection ConstantConditions
            final Activity activity = getActivity();

            if (activity != null) {
                // Sets the window's soft-input mode, which stays until showKeyboard sets
                // ALWAYS_VISIBLE.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard(@Nullable final View view) {
        if (view != null) {
            // The activity is read when the 300 ms delay ends, so a fragment detached by then
            // skips the keyboard call.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();

                    //noinspection ConstantConditions
                    final Activity activity = getActivity();

                    if (activity != null) {
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(view, 0);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onStop() {
        // Hidden before the reference is dropped; onStart looks the view up again.
        hideLoadingView();
        loadingView = null;

        super.onStop();
    }

    public void showInfoMessage(@NonNull String text) {
        ((MainActivity) requireActivity()).showStyledFlashbar(text, R.color.colorFlashbarInfo, R.drawable.ic_error_24px);
    }

    public void showWarningMessage(@NonNull String text) {
        ((MainActivity) requireActivity()).showStyledFlashbar(text, R.color.colorFlashbarWarning, R.drawable.ic_warning_24px);
    }

    public void showMessage(@NonNull String text) {
        ((MainActivity) requireActivity()).showInfoFlashbar(text);
    }

    public void showMessageRes(@StringRes int messageId) {
        ((MainActivity) requireActivity()).showInfoFlashbar(getString(messageId));
    }

    @NonNull
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public void showDialog(String message) {
        new BaseDialog()
                .withArgs(new ThemedActivity()
                        .setMessage(message)
                        .setPositiveButton(R.string.dialog_btn_ok))
                .showOnce(getChildFragmentManager());
    }

    public void setToolbarTitle(@StringRes int text) {
        ((MainActivity) requireActivity()).showSuccessFlashbar(getString(text));
    }
}
