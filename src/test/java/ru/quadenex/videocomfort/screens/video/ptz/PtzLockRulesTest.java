/*
 * Tests PtzInteractor's lock rules by building it either over the real generated API client,
 * logged in as a given user against a fresh server, or over an in-memory CamerasService whose
 * single overridden call fails. Lock commands return Boolean or Completable streams that the tests
 * block on. assertLockError accepts a LockException anywhere in the thrown cause chain and
 * compares its message with the app's lock string. A server is started before and stopped after
 * every test, so a lock taken in one test is gone in the next.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.swagger.server.ApiClient;
import io.swagger.server.model.UserCamerasPtzPositionPutParams;
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType;
import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType;
import io.swagger.server.network.models.UserCamerasPtzLockStatusGetResponseType;
import io.swagger.server.network.models.UserCamerasPtzPositions;
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType;
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType;
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException;
import unnamed.AndroidResourceProvider;
import unnamed.CamerasService;
import unnamed.PtzInteractor;
import unnamed.UserCamerasServiceImpl;

/**
 * PTZ lock handling against the stand-in server: a free lock is taken before a command, a lock
 * held by another user stops every command with the lock message, and the server's 422 is turned
 * into that message too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PtzLockRulesTest {

    /**
     * Every test uses this one camera, so locks taken by different accounts compete for the same
     * PTZ.
     */
    private static final String CAMERA = "cam-porch";

    private StubServer server;
    /**
     * Resolves the app's strings for the interactor, including the lock message the tests expect.
     */
    private AndroidResourceProvider resources;

    @Before
    public void setUp() {
        // A new server per test starts with no lock held.
        server = StubServer.start(0);
        resources = new AndroidResourceProvider(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PtzInteractor interactorFor(String email, String password) throws Exception {
        // Logging in through the API gives a session token, and the client built from it makes
        // every call as that user.
        ApiClient client = AppUnderTest.apiClient(server, AppUnderTest.sessionToken(server, email, password));
        UserCamerasApiRepositoryImpl repository = new UserCamerasApiRepositoryImpl(
                client.createService(io.swagger.server.rxapi.UsercamerasApi.class));
        // The real repository and service sit between the interactor and the HTTP client, so lock
        // checks and commands go over the network to the server.
        return new PtzInteractor(new UserCamerasServiceImpl(repository), resources, true);
    }

    private static UserCamerasPtzSimplePutParamsType up() {
        // One step upward: a minimal simple-PTZ command to send through the interactor.
        UserCamerasPtzSimplePutParamsType body = new UserCamerasPtzSimplePutParamsType();
        body.setPtzAction(UserCamerasPtzSimplePutParamsType.PtzActionEnum.UP);
        body.setStep(1);
        return body;
    }

    @Test
    public void freeLockIsTakenOnceAndCommandsGoThrough() throws Exception {
        PtzInteractor demo = interactorFor("demo@example.com", "demo1234");

        // The first command takes the free lock (true), the next finds it already ours (false).
        assertEquals(Boolean.TRUE, demo.putPtzSettings(CAMERA, up()).blockingFirst());
        // The check returns false here because the lock is already held by this user and is not
        // taken again.
        assertEquals(Boolean.FALSE, demo.checkPtzAvailable(CAMERA).blockingFirst());
        // Stopping movement must complete while this user holds the lock.
        demo.stopMovement(CAMERA).blockingAwait();

        // Unlocking frees it: the next check takes it again.
        demo.resetPtz(CAMERA).blockingAwait();
        assertEquals(Boolean.TRUE, demo.checkPtzAvailable(CAMERA).blockingFirst());
    }

    @Test
    public void lockHeldByAnotherUserStopsEveryCommandWithTheLockMessage() throws Exception {
        PtzInteractor anna = interactorFor("anna@example.com", "anna1234");
        // The second account takes the free lock first, so demo finds it held by someone else.
        assertEquals(Boolean.TRUE, anna.checkPtzAvailable(CAMERA).blockingFirst());

        PtzInteractor demo = interactorFor("demo@example.com", "demo1234");
        String message = RuntimeEnvironment.getApplication().getString(R.string.ptz_lock_exception_message);

        // All four kinds of call (step move, speed move, stop and a bare availability check) must
        // fail with the same lock message.
        assertLockError(message, () -> demo.putPtzSettings(CAMERA, up()).blockingFirst());
        assertLockError(message, () -> demo.moveWithSpeed(CAMERA, 1, null, 2).blockingFirst());
        assertLockError(message, () -> demo.stopMovement(CAMERA).blockingAwait());
        assertLockError(message, () -> demo.checkPtzAvailable(CAMERA).blockingFirst());
    }

    @Test
    public void serverRefusalWith422BecomesTheLockMessage() {
        // The lock status says free and locking succeeds, but the command itself is refused with
        // 422 (someone took the lock in between).
        CamerasService refusing = new FakeCamerasService() {
            @Override
            public Completable userCamerasPtzSimplePut(String cameraUid, UserCamerasPtzSimplePutParamsType body) {
                return Completable.error(new HttpException(Response.error(422,
                        ResponseBody.create(MediaType.parse("application/json"), "{\"status\":\"error\"}"))));
            }
        };
        // This interactor uses the fake service in place of the network repository.
        PtzInteractor interactor = new PtzInteractor(refusing, resources, true);
        String message = RuntimeEnvironment.getApplication().getString(R.string.ptz_lock_exception_message);

        assertLockError(message, () -> interactor.putPtzSettings(CAMERA, up()).blockingFirst());

        // Any other failure passes through as it is.
        CamerasService failing = new FakeCamerasService() {
            @Override
            public Completable userCamerasPtzSimplePut(String cameraUid, UserCamerasPtzSimplePutParamsType body) {
                return Completable.error(new HttpException(Response.error(500,
                        ResponseBody.create(MediaType.parse("application/json"), "{}"))));
            }
        };
        List<Throwable> errors = new java.util.ArrayList<>();
        // Subscribing with an error consumer keeps the raw error instead of having a blocking call
        // rethrow it.
        new PtzInteractor(failing, resources, true).putPtzSettings(CAMERA, up())
                .subscribe(x -> { }, errors::add);
        // The check right after subscribe relies on the error having been delivered by the time
        // subscribe returns.
        assertTrue(errors.get(0) instanceof HttpException);
        // The 500 keeps its status code, showing that only 422 is mapped to the lock message.
        assertEquals(500, ((HttpException) errors.get(0)).code());
    }

    /**
     * Unlike Runnable, this allows lambdas that throw checked exceptions, such as the blocking
     * calls.
     */
    private interface Call {
        void run() throws Exception;
    }

    private static void assertLockError(String message, Call call) {
        // The failure assertion stays outside the try, so the catch cannot swallow it when the
        // call does not throw.
        try {
            call.run();
        } catch (Throwable t) {
            Throwable cause = t;
            // Blocking calls may wrap the error, so the chain is walked until a LockException is
            // found; the self-cause check keeps a self-referencing cause from looping forever.
            while (!(cause instanceof LockException) && cause.getCause() != null && cause.getCause() != cause) {
                cause = cause.getCause();
            }
            // If the chain ends without a LockException, the message names the original throwable
            // for diagnosis.
            assertTrue("expected LockException, got " + t, cause instanceof LockException);
            assertEquals(message, cause.getMessage());
            return;
        }
        throw new AssertionError("expected LockException");
    }

    /** Lock free, every call succeeds; tests override the call they fail. */
    private static class FakeCamerasService implements CamerasService {
        @Override
        public Observable<GetUserCamerasFocusSettingsResponseType> getUserCamerasFocusSettings(String cameraUid) {
            return Observable.empty();
        }

        @Override
        public Observable<GetUserCamerasImageSettingsResponseType> getUserCamerasImageSettings(String cameraUid) {
            return Observable.empty();
        }

        @Override
        public Completable userCamerasPtzFocusPut(String cameraUid, UserCamerasPtzFocusPutParamsType params) {
            return Completable.complete();
        }

        @Override
        public Completable userCamerasPtzLockPut(String cameraUid, UserCamerasPtzLockPutParamsType body) {
            return Completable.complete();
        }

        @Override
        public Observable<UserCamerasPtzLockStatusGetResponseType> userCamerasPtzLockStatusGet(String cameraUid) {
            // A default-built status object is what this fake returns for the lock status, which
            // the class comment treats as a free lock.
            return Observable.just(new UserCamerasPtzLockStatusGetResponseType());
        }

        @Override
        public Completable userCamerasPtzPositionPut(String cameraUid, UserCamerasPtzPositionPutParams params) {
            return Completable.complete();
        }

        @Override
        public Completable userCamerasPtzPositionsCreate(String cameraUid, UserCamerasPtzPositionsCreateParamsType body) {
            return Completable.complete();
        }

        @Override
        public Completable userCamerasPtzPositionsDelete(String cameraUid, int posId) {
            return Completable.complete();
        }

        @Override
        public Observable<UserCamerasPtzPositions> userCamerasPtzPositionsIndex(String cameraUid) {
            return Observable.empty();
        }

        @Override
        public Completable userCamerasPtzSimplePut(String cameraUid, UserCamerasPtzSimplePutParamsType body) {
            // The call both tests override to return their HTTP error, the 422 or the 500.
            return Completable.complete();
        }
    }
}
