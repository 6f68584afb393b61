/*
 * Dagger factory that builds a VideoViewModel from fifteen providers. Each call to get() asks
 * every provider for a value and passes them, in order, to the VideoViewModel constructor.
 * create() and the constructor only store the providers. newInstance() builds the view model
 * directly from ready-made dependencies.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.screens.video.main.VideoViewModel;

@DaggerGenerated
public final class VideoViewModelFactory implements Provider<VideoViewModel> {
    /**
     * The field names do not match the types they provide; for example sessionProvider supplies a
     * CameraRepository3. The link between a provider and a constructor argument rests only on
     * position, so keep the order when editing.
     */
    private final Provider<CameraRepository3> sessionProvider;

    private final Provider<ResourceProvider2> playerProvider;

    private final Provider<CameraCache> userProvider;

    private final Provider<UserCamerasApiRepository> camerasRepositoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<PermissionHelper2> deviceProvider;

    private final Provider<ActivityContextHolder> streamProvider;

    private final Provider<CameraRepository> archiveProvider;

    private final Provider<FeedbackInteractor> alarmProvider;

    private final Provider<CameraQueries> eventProvider;

    private final Provider<CameraTypeRepository> settingsProvider;

    private final Provider<FragmentsInteractor> networkProvider;

    private final Provider<CameraImageRequestFactory> locationProvider;

    private final Provider<GlideImageLoader> notificationProvider;

    private final Provider<CameraBroadcastReceiver> broadcastReceiverProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called, so building the
     * factory has no effect on the dependencies themselves.
     */
    public VideoViewModelFactory(Provider<CameraRepository3> sessionProvider,
        Provider<ResourceProvider2> playerProvider, Provider<CameraCache> userProvider,
        Provider<UserCamerasApiRepository> camerasRepositoryProvider, Provider<Gson> gsonProvider,
        Provider<PermissionHelper2> deviceProvider,
        Provider<ActivityContextHolder> streamProvider, Provider<CameraRepository> archiveProvider,
        Provider<FeedbackInteractor> alarmProvider, Provider<CameraQueries> eventProvider,
        Provider<CameraTypeRepository> settingsProvider,
        Provider<FragmentsInteractor> networkProvider,
        Provider<CameraImageRequestFactory> locationProvider,
        Provider<GlideImageLoader> notificationProvider,
        Provider<CameraBroadcastReceiver> broadcastReceiverProvider) {
        this.sessionProvider = sessionProvider;
        this.playerProvider = playerProvider;
        this.userProvider = userProvider;
        this.camerasRepositoryProvider = camerasRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.deviceProvider = deviceProvider;
        this.streamProvider = streamProvider;
        this.archiveProvider = archiveProvider;
        this.alarmProvider = alarmProvider;
        this.eventProvider = eventProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.locationProvider = locationProvider;
        this.notificationProvider = notificationProvider;
        this.broadcastReceiverProvider = broadcastReceiverProvider;
    }

    @Override
    public VideoViewModel get() {
        // Every provider is queried again on each call. Whether the results are new or shared
        // objects depends entirely on the providers passed in. Because all fifteen values are
        // passed by position, reordering arguments here or in newInstance would hand a dependency
        // to the wrong constructor parameter wherever two neighbouring types are compatible.
        return newInstance(sessionProvider.get(), playerProvider.get(), userProvider.get(), camerasRepositoryProvider.get(), gsonProvider.get(), deviceProvider.get(), streamProvider.get(), archiveProvider.get(), alarmProvider.get(), eventProvider.get(), settingsProvider.get(), networkProvider.get(), locationProvider.get(), notificationProvider.get(), broadcastReceiverProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, which callers can use instead of new.
     */
    public static VideoViewModelFactory create(Provider<CameraRepository3> sessionProvider,
        Provider<ResourceProvider2> playerProvider, Provider<CameraCache> userProvider,
        Provider<UserCamerasApiRepository> camerasRepositoryProvider, Provider<Gson> gsonProvider,
        Provider<PermissionHelper2> deviceProvider,
        Provider<ActivityContextHolder> streamProvider, Provider<CameraRepository> archiveProvider,
        Provider<FeedbackInteractor> alarmProvider, Provider<CameraQueries> eventProvider,
        Provider<CameraTypeRepository> settingsProvider,
        Provider<FragmentsInteractor> networkProvider,
        Provider<CameraImageRequestFactory> locationProvider,
        Provider<GlideImageLoader> notificationProvider,
        Provider<CameraBroadcastReceiver> broadcastReceiverProvider) {
        return new VideoViewModelFactory(sessionProvider, playerProvider, userProvider, camerasRepositoryProvider, gsonProvider, deviceProvider, streamProvider, archiveProvider, alarmProvider, eventProvider, settingsProvider, networkProvider, locationProvider, notificationProvider, broadcastReceiverProvider);
    }

    /**
     * Bypasses the providers entirely. The arguments go to the VideoViewModel constructor in
     * exactly this order, so a caller with instances already in hand, such as a test, can build
     * the view model directly.
     */
    public static VideoViewModel newInstance(CameraRepository3 session, ResourceProvider2 player,
        CameraCache user, UserCamerasApiRepository camerasRepository, Gson gson,
        PermissionHelper2 device, ActivityContextHolder stream, CameraRepository archive,
        FeedbackInteractor alarm, CameraQueries event, CameraTypeRepository settings,
        FragmentsInteractor network, CameraImageRequestFactory location,
        GlideImageLoader notification, CameraBroadcastReceiver broadcastReceiver) {
        return new VideoViewModel(session, player, user, camerasRepository, gson, device, stream, archive, alarm, event, settings, network, location, notification, broadcastReceiver);
    }
}
