/*
 * Main host screen: a MainViewModel's state, action and route LiveData drive the tab bar, dialogs,
 * Flashbar messages and navigation, and all navigation goes through MultiNavigationHelper across
 * several nav graphs. The launch flow (checkLaunchState, then routeFromIntent or
 * openInitialScreen) picks the first screen from the pause flag, the stored token, deep-link
 * credentials, an invite token, the loaded profile and cameras, and the intent action. It runs
 * once markStartedAndCheck sets started, and again on each later new intent. Work is paired across
 * the lifecycle: the error subscription spans onStart/onStop, and the websocket, receiver and sync
 * span onResume/onPause.
 */
package ru.quadenex.videocomfort.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.andrognito.flashbar.Flashbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.swagger.server.ApiException;
import io.swagger.server.api.UserApi;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.BaseActivity;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.data.network.VcApiException;
import ru.quadenex.videocomfort.navigation.BottomNavView;
import ru.quadenex.videocomfort.navigation.MultiNavigationHelper;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.DialogUtils;
import ru.quadenex.videocomfort.utility.PermissionHelper;
import ru.quadenex.videocomfort.welcome.AcceptInviteFragment;

import unnamed.ReplaceVideoFragmentDirections;
import unnamed.AppPreferences2;
import unnamed.AuthArgs;
import unnamed.BarAction;
import unnamed.CacheManager;
import unnamed.CameraCache;
import unnamed.Credentials;
import unnamed.DeepLinkKt;
import unnamed.EventCacheStore;
import unnamed.FlashbarQueue;
import unnamed.KeyedCache;
import unnamed.MainViewState;
import unnamed.NavigationCommands;
import unnamed.PermissionRequester;
import unnamed.ServerSyncScheduler;
import unnamed.SessionHelper;
import unnamed.StartupHelper;
import unnamed.TabBarFragment;
import unnamed.ToggleController;
import unnamed.ToggleStore;
import unnamed.VersionedStore;
import unnamed.WebSocketHandler;
import unnamed.FullScreenFragment;

public class MainActivity extends BaseActivity implements NavigationCommands {

    /**
     * Passed to ServerSyncScheduler at the end of onCreate.
     */
    @Inject
    UserApi userApi;
    @Inject
    DialogUtils dialogUtils;
    /**
     * Queried for a profile and cameras during routing, and cleared on a fresh launch.
     */
    @Inject
    CameraCache sessionManager;
    /**
     * This store and the next two are cleared on a fresh launch, that is, when there is no saved
     * state.
     */
    @Inject
    KeyedCache startupTasks;
    @Inject
    EventCacheStore appInitializer;
    @Inject
    CacheManager analyticsTracker;
    /**
     * Activated on a fresh launch. isPaused stops the launch flow at the startup screen, and
     * isActive chooses between the startup and splash screens.
     */
    @Inject
    ToggleController accountManager;
    /**
     * Handed to StartupHelper, both to request the permission and to check whether it was
     * requested.
     */
    @Inject VersionedStore permissionState;
    /**
     * Holds the yes/no answer from the location tracking dialog.
     */
    @Inject
    ToggleStore locationSettings;
    /**
     * Subscribed to only between onStart and onStop, and handleError reacts only to 401 responses.
     */
    @Inject
    PublishSubject<Throwable> errorSubject;

    @Inject
    LocalBroadcastManager broadcastManager;
    /**
     * Registered in onResume and unregistered in onPause.
     */
    @Inject
    CameraBroadcastReceiver cameraReceiver;
    /**
     * Connected in onResume and disconnected in onPause.
     */
    @Inject
    WebSocketHandler streamController;

    /**
     * Holds the error subscription made in onStart and is disposed in onStop.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used only by showStyledFlashbar; the other Flashbar helpers show their bar at once.
     */
    private FlashbarQueue flashbarQueue = new FlashbarQueue();
    private BottomNavView bottomNav;
    private MultiNavigationHelper navigationHelper;

    /**
     * Scheduled in onResume and cancelled in onPause.
     */
    private ServerSyncScheduler networkHelper;

    // Состояния видимости Bottom navigation bar
    private int tabBarMode;
    // Id текущей вкладки
    private int selectedTabId = -1;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private MainViewModel viewModel;
    /**
     * False until markStartedAndCheck runs or saved state restores it. While it is false,
     * onNewIntent only stores the intent.
     */
    boolean started;

    @Override
    public void updateOrientation(Fragment fragment) {
        super.updateOrientation(fragment);
        // tabBarMode becomes 0 for fragments other than TabBarFragment, 1 for a TabBarFragment,
        // and 2 for one that is also a FullScreenFragment; mode 2 shows the bar in portrait only.
        if (fragment instanceof TabBarFragment) {
            if (fragment instanceof FullScreenFragment) {
                tabBarMode = 2;
            } else {
                tabBarMode = 1;
            }
        } else {
            tabBarMode = 0;
        }

        updateBottomNavVisibility(getResources().getConfiguration().orientation);

        // Every shown fragment also triggers a service health refresh, which can come back as a
        // ShowServiceHealth action.
        viewModel.refreshServiceHealth();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Mode 2 depends on orientation, so visibility is worked out again after a rotation.
        updateBottomNavVisibility(configuration.orientation);
    }

    /**
     * Only these three actions are handled; any other kind is ignored.
     */
    private void handleViewEvent(MainViewModel.Action action) {
        if (action instanceof MainViewModel.Action.ShowServiceHealth) {
            showWarningFlashbar(((MainViewModel.Action.ShowServiceHealth) action).getMessage(), getString(R.string.action_settings), Flashbar::c);
        } else if (action instanceof MainViewModel.Action.CamerasSynced) {
            showPermissionDialog();
        } else if (action instanceof MainViewModel.Action.ShowTutorial) {
            // Not cancelable, so the dialog closes only through yes or no, and each stores its
            // answer.
            new AlertDialog.Builder(this, R.style.VcAlertDialog)
                    .setMessage(R.string.dialog_make_location_tracking_message)
                    .setPositiveButton(R.string.yes, this::onLocationTrackingAccepted)
                    .setNegativeButton(R.string.no, this::onLocationTrackingDeclined)
                    .setCancelable(false)
                    .show();
        }
    }

    private void handleMviEffect(BaseMviViewModel.Route route) {
        if (route instanceof BaseMviViewModel.Route.NavigateTo) {
            BaseMviViewModel.Route.NavigateTo navigateTo = (BaseMviViewModel.Route.NavigateTo) route;
            navigateToWithArgs(navigateTo.getIdFragment(), navigateTo.getBundle());
        } else if (route instanceof BaseMviViewModel.Route.NavigateToDirection) {
            BaseMviViewModel.Route.NavigateToDirection navigateToDirection =
                    (BaseMviViewModel.Route.NavigateToDirection) route;

            navigateToDirections(navigateToDirection.getDirection());
        } else if (route instanceof BaseMviViewModel.Route.Back) {
            // A Back route acts like a system back press.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate injects first, so every @Inject field is usable from here on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on each creation but does nothing below Android 13.
        requestNotificationPermission();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        viewModel.getState().observe(this, this::renderState);
        viewModel.getActions().observe(this, this::handleViewEvent);
        viewModel.getRoutes().observe(this, this::handleMviEffect);
        // Restore and init depend on isStateEmpty(), so they are not repeated for a view model
        // that already holds state.
        if (viewModel.isStateEmpty()) {
            viewModel.restoreLaunchState();
            viewModel.onInit();
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


        bottomNav = findViewById(R.id.bottom_navigation);

        navigationHelper = MultiNavigationHelper.create(
                this,
                R.id.nav_host_container,
                getSupportFragmentManager(),
                R.id.nav_main,
                R.xml.nav_main,
                R.xml.nav_tab_cameras,
                R.xml.nav_tab_playlist,
                R.xml.nav_startup,
                R.xml.nav_tab_video
        );
        // Back at the root of a graph finishes the activity.
        navigationHelper.setOnRootBackListener(this::finish);

        // On recreation nothing is navigated unless started was saved as true. Then an empty token
        // leads to Splash, no cameras to Cameras_Empty, and otherwise the saved tab (cameras by
        // default) and tabBarMode come back.
        if (savedInstanceState != null) {
            started = savedInstanceState.getBoolean("STARTED");
            if (started) {
                if (TextUtils.isEmpty(AppPreferences2.getToken())) {
                    navigationHelper.navigateToRoot(R.id.Splash_Fragment);
                } else if (!sessionManager.hasCameras()) {
                    navigationHelper.navigateToRoot(R.id.Cameras_Empty_Fragment);
                } else {
                    selectTab(savedInstanceState.getInt("POSITION", R.id.nav_tab_cameras));
                    tabBarMode = savedInstanceState.getInt("SHOW_TAB_BAR");
                }
            }
        } else {
            // Fresh launch: the account manager is activated, four stores are cleared,
            // Start_Fragment becomes the root, and the permission request is made with code 7646.
            accountManager.activate();
            sessionManager.clear();
            startupTasks.clearCache();
            appInitializer.clearAll();
            analyticsTracker.clearAll();
            navigationHelper.navigateToRoot(R.id.Start_Fragment);
            StartupHelper.requestPermission(permissionState, 7646);
        }

        // Reselecting a tab pops that tab to its root; selecting a tab switches graphs.
        bottomNav.setOnNavigationItemReselectedListener(this::onTabReselected);
        bottomNav.setOnNavigationItemSelectedListener(this::onTabSelected);

        // The bottom bar follows the current controller's graph, and BarAction keeps the selected
        // item in step with navigation.
        navigationHelper.getControllerLiveData().observe(this, this::updateToolbarVisibility);
        navigationHelper.getBarActionLiveData().observe(this, this::syncBottomNav);

        // The hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        networkHelper = new ServerSyncScheduler(this, userApi);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Moved to the main thread because handleError changes screens. PublishSubject does not
        // replay, so errors emitted while stopped are not handled.
        disposables.add(errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleError));
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent() in the launch flow reads the new intent.
        setIntent(intent);

        if (started) {
            clearBackStack();
            checkLaunchState();
        }
    }

    /**
     * From this point on, new intents clear the back stack and route again.
     */
    public void markStartedAndCheck() {
        started = true;
        checkLaunchState();
    }

    @Override
    public void navigateToWithArgs(final int whereTo, @Nullable final Bundle wArgs) {
        navigationHelper.navigateToWithArgs(whereTo, wArgs);
    }

    @Override
    public void navigateToGraph(final int itemId) {
        navigationHelper.navigateToGraph(itemId);
    }

    @Override
    public void navigateToDirections(@NonNull final NavDirections directions) {
        navigationHelper.navigateToDirections(directions);
    }

    private void updateBottomNavVisibility(int orientation) {
        if (bottomNav != null) {
            // Example: mode 2 shows the bar in portrait and hides it in landscape; mode 0 hides it
            // in both.
            bottomNav.setVisibility(
                    tabBarMode == 1 || (tabBarMode == 2 && orientation == Configuration.ORIENTATION_PORTRAIT) ?
                            View.VISIBLE : View.GONE);
        }
    }

    // Проверяет состояние запуска приложения
    public void checkLaunchState() {
        // A paused account shows only the startup screen; no sync and no routing follow.
        if (accountManager.isPaused()) {
            showStartupScreen();
            return;
        }
        viewModel.syncCameras();
        final Credentials credentials = DeepLinkKt.parseLoginAction(getIntent());
        final boolean isValidCredentials = viewModel.isCredentialsValid(credentials);
        final boolean isEmptyToken = TextUtils.isEmpty(AppPreferences2.getToken());
        // Valid deep-link credentials or a stored token lead to routing by intent. Otherwise
        // openInitialScreen receives the credentials, which may be null, or parsed but invalid;
        // invalid ones still open Login with them.
        if (isValidCredentials || !isEmptyToken) {
            routeFromIntent();
        } else {
            openInitialScreen(credentials);
        }
    }

    private void routeFromIntent() {
        final Intent intent = getIntent();
        final String inviteToken = DeepLinkKt.getInviteToken(intent);
        // An invite token comes before every other check and replaces the root fragment, which
        // clears the fragment back stack.
        if (!TextUtils.isEmpty(inviteToken)) {
            replaceRootFragment(AcceptInviteFragment.newInstance(inviteToken));
        } else if (!sessionManager.hasUserProfile()) {
            // The session's data (the cameras among it) is not loaded yet: Loading loads it and
            // calls checkLaunchState again.
            navigationHelper.navigateToRoot(R.id.Loading_Fragment);
        } else if (!sessionManager.hasCameras()) {
            navigationHelper.navigateToRoot(R.id.Cameras_Empty_Fragment);
        } else {
            int selectTab;
            // Actions are compared ignoring case. With neither action, the last selected tab is
            // used, or the cameras tab while selectedTabId is still -1.
            if ("ru.quadenex.videocomfort.action.CAMERAS".equalsIgnoreCase(intent.getAction())) {
                selectTab = R.id.nav_tab_cameras;
            } else if ("ru.quadenex.videocomfort.action.VIDEO".equalsIgnoreCase(intent.getAction())) {
                selectTab = R.id.nav_tab_video;
            } else {
                selectTab = selectedTabId == -1 ? R.id.nav_tab_cameras : selectedTabId;
            }

            // Выбирает вкладку и при необходимости открывает дополнительный экран
            selectTab(selectTab);
            // The VIDEO intent's camera and archive position (VideoIntent's extras) open the video
            // screen there, once the tab's first screen has handed over; the camera also becomes
            // the tab's last one.
            final String videoCamera = intent.getStringExtra("CAMERA_UID");
            // The navigation is posted to the main looper, so it runs after the current message,
            // once selectTab's graph switch is done. START is used only when it is a Double: 12.5
            // gives 12.5f, while a missing or non-Double value gives 0f.
            if (selectTab == R.id.nav_tab_video && videoCamera != null) {
                AppPreferences2.setLastCameraUid(videoCamera);
                final Object start = intent.getSerializableExtra("START");
                new Handler(Looper.getMainLooper()).post(() -> navigationHelper.navigateToDirections(
                        ReplaceVideoFragmentDirections.actionReplaceVideoFragment()
                                .setCameraUid(videoCamera)
                                .setStart(start instanceof Double ? ((Double) start).floatValue() : 0f)));
            }
            // At most one of three follows: the update screen, the service screen if the
            // permission was requested, or else the tutorial check.
            if (viewModel.hasAppUpdate()) {
                navigateTo(R.id.Cameras_List_Fragment);
            } else if (StartupHelper.isPermissionRequested(permissionState)) {
                navigateTo(R.id.Service_Fragment);
            } else {
                viewModel.showTutorialIfNeeded();
            }
        }
    }

    private void openInitialScreen(final Credentials credentials) {
        if (credentials != null) {
            // Auto-login is set, so Login can sign in straight away with the deep-link login and
            // password.
            final Bundle args = new AuthArgs.Builder()
                    .setAutoLogin(true)
                    .setLogin(credentials.getLogin())
                    .setPassword(credentials.getPassword())
                    .build()
                    .toBundle();
            navigationHelper.navigateToWithArgs(R.id.Login_Fragment, args);
        } else {
            if (accountManager.isActive()) {
                showStartupScreen();
            } else {
                navigationHelper.navigateToRoot(R.id.Splash_Fragment);
            }
        }
    }

    // Перейти на начальный экран
    private void showStartupScreen() {
        // Opens the whole startup graph through showFragment, not a single destination.
        showScreen(R.id.nav_startup, null);
    }

    // Перейти к запрошенному фрагменту
    public void showScreen(@IdRes final int whereTo, @Nullable final Bundle wArgs) {
        navigationHelper.showFragment(whereTo, wArgs);
    }

    /**
     * Any id is recorded, but only the three tab ids navigate; other ids leave the graph
     * unchanged.
     */
    public void selectTab(final int itemId) {
        selectedTabId = itemId;

        switch (itemId) {
            case R.id.nav_tab_cameras:
                navigationHelper.navigateToGraph(R.id.nav_tab_cameras);
                break;

            case R.id.nav_tab_playlist:
                navigationHelper.navigateToGraph(R.id.nav_tab_playlist);
                break;

            case R.id.nav_tab_video:
                navigationHelper.navigateToGraph(R.id.nav_tab_video);
                break;
            default:
                break;
        }
    }

    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.withActivity(this)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request();
        }
    }

    private void showPermissionDialog() {
        PermissionHelper.requestGeoRulesPermissions(this, dialogUtils);
    }

    protected void clearBackStack() {
        // Popped by the first entry's id: a pop with no name and no id would pop the shown graph's
        // screen instead (the primary navigation fragment's), behind its NavController.
        final FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // With an empty stack nothing is popped.
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // Показывает информационное сообщение во всплывающем окне Flashbar
    public void showInfoFlashbar(@NonNull final String message) {
        // A null link and listener send showFlashbar down its timed branch, so the bar closes
        // after 5 seconds.
        showInfoFlashbarWithAction(message, null, null);
    }

    // Показывает информационное сообщение во всплывающем окне Flashbar с кнопкой действия
    public void showInfoFlashbarWithAction(@NonNull final String message, @Nullable final String linkText,
                                           @Nullable final Flashbar.OnActionTapListener listener) {
        showFlashbar(message, R.drawable.flashbar_bg_info, linkText, listener);
    }

    // Показывает сообщение об успешном результате во всплывающем окне Flashbar
    public void showSuccessFlashbar(@NonNull final String message) {
        showSuccessFlashbarWithAction(message, null, null);
    }

    // Показывает сообщение об успешном результате во всплывающем окне Flashbar с кнопкой действия
    public void showSuccessFlashbarWithAction(@NonNull final String message, @Nullable final String linkText,
                                              @Nullable final Flashbar.OnActionTapListener listener) {
        showFlashbar(message, R.drawable.flashbar_bg_success, linkText, listener);
    }

    // Показывает сообщение с предупреждением во всплывающем окне Flashbar с кнопкой действия
    public void showWarningFlashbar(@NonNull final String message, @Nullable final String linkText,
                                    @Nullable final Flashbar.OnActionTapListener listener) {
        showFlashbar(message, R.drawable.flashbar_bg_warning, linkText, listener);
    }

    // Показывает всплывающее окно Flashbar
    private void showFlashbar(@Nullable final String message, @NonNull final Integer colorRes,
                              @Nullable final String linkText, @Nullable final Flashbar.OnActionTapListener listener) {
        // Null or empty messages show nothing.
        if ((message == null) || message.isEmpty()) {
            return;
        }

        ViewGroup parentLayout = findViewById(R.id.main_root);
        Flashbar.Builder builder = new Flashbar.Builder(this)
                .R0(parentLayout)
                .gravity(Flashbar.Gravity.TOP)
                .D0(message)
                .a(colorRes)
                .c(false)
                .h();

        // An action button needs both non-empty link text and a listener; otherwise the bar closes
        // after 5000 ms. Example: link text with a null listener is still timed.
        if ((linkText != null) && !linkText.isEmpty() && (listener != null)) {
            builder.L0(linkText)
                    .M0(R.color.colorAccent)
                    .K0(listener);
        } else {
            builder.duration(5 * 1000);
        }

        // Shown at once, not queued, so it can overlap a queued styled bar.
        builder.b().h();
    }

    public void showStyledFlashbar(@Nullable final String message, @ColorRes final int color, @DrawableRes final int icon) {
        // Only null is dropped; an empty message is still queued, unlike in showFlashbar.
        if (message == null) return;
        Flashbar.Builder builder = new Flashbar.Builder(this)
                .gravity(Flashbar.Gravity.TOP)
                .c(false)
                .duration(5 * 1000)
                .N0(R.layout.flashbar_default_layout)
                .h();

        // The content is filled when the custom layout is inflated and shown, not when the builder
        // is made.
        builder.G0(viewGroup -> styleFlashbarContent(icon, color, message, viewGroup));

        flashbarQueue.enqueue(builder);
    }

    /**
     * The color id is used twice: resolved through ContextCompat as the icon tint, and directly as
     * the background resource of vIconBackground.
     */
    private static void styleFlashbarContent(int icon, int color, String message, ViewGroup viewGroup) {
        ImageView iconView = viewGroup.findViewById(R.id.ivIcon);
        iconView.setImageResource(icon);
        iconView.setColorFilter(ContextCompat.getColor(viewGroup.getContext(), color));
        viewGroup.findViewById(R.id.vIconBackground)
                .setBackgroundResource(color);
        TextView msgView = viewGroup.findViewById(R.id.tvMessage);
        msgView.setText(message);
    }

    // Пользователь разрешил отслеживание местоположения
    private void onLocationTrackingAccepted(final DialogInterface dialog, final int which) {
        locationSettings.setFlag(true);
        // Only acceptance turns on AppMetrica location tracking; declining stores false without
        // calling it.
        YandexMetrica.setLocationTracking(true);
    }

    // Пользователь отказался от отслеживания местоположения
    private void onLocationTrackingDeclined(final DialogInterface dialog, final int which) {
        locationSettings.setFlag(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause undoes these two calls in the reverse order.
        streamController.connect();
        streamController.startListening();

        // Подключает приемник событий камер
        broadcastManager.registerReceiver(cameraReceiver, cameraReceiver.getIntentFilter());
        // Applies tabBarMode again, for example after onCreate restored it from saved state.
        updateBottomNavVisibility(getResources().getConfiguration().orientation);

        // The sync runs only while the activity is resumed.
        networkHelper.schedule();
    }

    @Override
    protected void onPause() {
        super.onPause();
        broadcastManager.unregisterReceiver(cameraReceiver);

        streamController.disconnect();
        streamController.stopListening();

        networkHelper.cancelSync();
    }

    @Override
    public void onSaveInstanceState(@NotNull final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // An unset selection (-1) or a missing bar falls back to the cameras tab. The three keys
        // must match the ones read in onCreate.
        savedInstanceState.putInt("POSITION", bottomNav != null && bottomNav.getSelectedItemId() != -1 ? bottomNav.getSelectedItemId() : R.id.nav_tab_cameras);
        savedInstanceState.putInt("SHOW_TAB_BAR", tabBarMode);
        savedInstanceState.putBoolean("STARTED", started);
    }

    @Override
    protected void onStop() {
        // clear rather than dispose keeps the container reusable for the next onStart. It also
        // cancels a logout that is still running.
        disposables.clear();
        super.onStop();
    }

    @Override
    public void navigateTo(@IdRes final int whereTo) {
        // The logout row does not navigate: after the server logout completes, the launch flow
        // runs again and picks the screen for no session.
        if (whereTo == R.id.action_logout) {
            // The profile's log-out row: the session ends on the server, then here, then the
            // launch flow shows the screen for no session.
            disposables.add(SessionHelper.logoutFromServer(this, ru.quadenex.videocomfort.App.getInject().getUserApiRepository())
                    .subscribe(this::checkLaunchState));
            return;
        }
        // Every other id navigates with no arguments.
        navigationHelper.navigateToWithArgs(whereTo, null);
    }

    @Override
    public void navigateReplacing(@IdRes final int where, @Nullable final Bundle wArgs) {
        navigationHelper.navigateReplacing(where, wArgs);
    }

    @Override
    public void popBackStack2() {
        navigationHelper.popBack();
    }

    @Override
    public void popUpTo(@IdRes final int destination, final boolean inclusive) {
        navigationHelper.popUpTo(destination, inclusive);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navigationHelper.navigateUp();
    }

    private boolean onTabSelected(@NonNull final MenuItem item) {
        // Recorded so that routeFromIntent can reopen this tab later; returning true marks the
        // item as selected.
        selectedTabId = item.getItemId();
        navigationHelper.navigateToGraph(item.getItemId());
        return true;
    }

    private void onTabReselected(@NonNull final MenuItem item) {
        navigationHelper.popToRoot();
    }

    private void updateToolbarVisibility(@Nullable final NavController controller) {
        if (controller == null) return;
        int graphId = controller.getGraph().getId();
        // The bar is hidden while the main graph's controller is current and shown for the tab
        // graphs.
        ViewUtils.setViewsVisible(graphId != R.id.nav_main, bottomNav);
    }

    //Используется для синхронизации состояния BottomNav.
    private void syncBottomNav(@NonNull final BarAction barAction) {
        // An item is selected only when it differs from the current one, so a tab already selected
        // is not selected again.
        if (bottomNav.getSelectedItemId() != barAction.getGraphId())
            bottomNav.selectItem(barAction.getGraphId(), barAction.getSelectFromUser());
    }

    private void renderState(@NotNull final MainViewState state) {
        // The playlist tab is shown or hidden from isBottomBadgeVisible in the state.
        bottomNav.setTabVisibility(R.id.nav_tab_playlist, state.isBottomBadgeVisible());
    }

    private void handleError(final Throwable t) throws Exception {
        if (t instanceof VcApiException) {
            VcApiException apiException = (VcApiException) t;
            final Throwable cause = apiException.getCause();
            if (cause instanceof ApiException) {
                ApiException exception = (ApiException) cause;
                // Only a 401 wrapped in VcApiException counts, and only while a token is stored.
                // Once the token is empty, further 401s do nothing here.
                if (exception.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED && !TextUtils.isEmpty(AppPreferences2.getToken())) {
                    // The screen is chosen before the session is cleared, while isActive still
                    // reflects the current account.
                    if (accountManager.isActive()) showStartupScreen();
                    else showScreen(R.id.Splash_Fragment, null);

                    AppPreferences2.clearSession();
                    SessionHelper.logout(this);
                }
            }
        }
    }

    /**
     * Keeps the current tab tag in a private preferences file named MainActivity; clearCurrentTab
     * is the only public entry.
     */
    public static class TabPreferences {
        private static final String CURRENT_TAB_PREF = "CURRENT_TAB";
        /**
         * Loaded once from the first context passed in and reused for later calls.
         */
        private static SharedPreferences prefsInstance;

        private static SharedPreferences getPrefs(Context context) {
            if (prefsInstance == null)
                prefsInstance = context.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
            return prefsInstance;
        }

        @SuppressLint("CommitPrefEdits")
        private static void saveCurrentTab(Context context, String tag) {
            String currentTabTag = loadCurrentTab(context);
            // A null-safe comparison, so a write happens only on change. Example: a stored "a"
            // with new null writes; a stored null with new null does not.
            if (currentTabTag == null ? tag != null : !currentTabTag.equals(tag))
                getPrefs(context).edit().putString(CURRENT_TAB_PREF, tag).commit();
        }

        public static void clearCurrentTab(Context context) {
            saveCurrentTab(context, null);
        }

        private static String loadCurrentTab(Context context) {
            return getPrefs(context).getString(CURRENT_TAB_PREF, null);
        }
    }
}
