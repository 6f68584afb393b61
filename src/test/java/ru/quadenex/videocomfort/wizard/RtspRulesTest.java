/*
 * Plain JUnit tests of RtspInteractorImpl.downloadFile over FakeRepository, with RxJava's
 * computation scheduler routed to a TestScheduler so poll timing is stepped by hand.
 * FakeRepository answers each readCheck subscription from a queue of statuses or errors and counts
 * the reads. It also records each camera-creation body and answers with a uid made from the number
 * of creations so far. The tests count reads at chosen instants, check that an error stops polling
 * and creates no camera, and check the name, URL, empty group and UTC offset of the created
 * camera. The default JDK and Joda time zones are saved before each test and restored after.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.LinkedList;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.RtspCheckType;
import io.swagger.server.network.models.UserRoseCamerasPostParamsType;
import io.swagger.server.network.models.UserRtspChecksPostParamsType;

import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractorImpl;
import unnamed.RtspRepository;

/** The RTSP step's rules: poll the last check every 3 s until "ok", then create the camera once. */
public class RtspRulesTest {

    /** Answers readCheck from a queue of statuses (or errors); records what is created. */
    static class FakeRepository implements RtspRepository {
        /**
         * A queued null is handed out as a null status, since isEmpty is checked before poll.
         */
        final Deque<Object> answers = new LinkedList<>();
        final List<UserRoseCamerasPostParamsType> created = new ArrayList<>();
        int reads;

        @Override
        public Observable<ResponseOkType> createCheck(UserRtspChecksPostParamsType body) {
            return Observable.just(new ResponseOkType("ok"));
        }

        @Override
        public Observable<RtspCheckType> readCheck(String url) {
            // defer moves the read into each subscription, so every poll counts once and takes the
            // next answer.
            return Observable.defer(() -> {
                reads++;
                // Once the queue is empty, every further read reports "pending".
                Object next = answers.isEmpty() ? "pending" : answers.poll();
                if (next instanceof Throwable) return Observable.error((Throwable) next);
                return Observable.just(new RtspCheckType(1, url, (String) next, null, null, null));
            });
        }

        @Override
        public Observable<String> createCamera(UserRoseCamerasPostParamsType body) {
            created.add(body);
            // The first created camera answers "uid-1", the second "uid-2".
            return Observable.just("uid-" + created.size());
        }
    }

    private final TestScheduler time = new TestScheduler();
    private final FakeRepository repository = new FakeRepository();
    private TimeZone savedZone;

    @Before
    public void useTestTime() {
        // Work scheduled on the computation scheduler now runs on time, so a timed poll only moves
        // when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // The zone test changes the defaults, so the old one is kept for reset.
        savedZone = TimeZone.getDefault();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        TimeZone.setDefault(savedZone);
        // Joda keeps its own default zone, so it is restored beside the JDK one.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(savedZone));
    }

    @Test
    public void pollsEveryThreeSecondsUntilTheStatusIsExactlyOk() {
        repository.answers.add("pending");
        repository.answers.add("OK");
        repository.answers.add(null);
        repository.answers.add("ok");
        // Trace: the first read happens on subscribe and gets "pending". At 3 s the second gets
        // "OK", which is not exactly "ok". At 6 s the third gets null, and at 9 s the fourth gets
        // "ok". That makes four reads and one creation.
        TestObserver<String> result = new RtspInteractorImpl(repository).downloadFile("Gate", "rtsp://h/s").test();
        assertEquals(1, repository.reads);
        // 2999 ms is one short of the 3 s period, so no second read yet.
        time.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        assertEquals(1, repository.reads);
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, repository.reads);
        time.advanceTimeBy(6, TimeUnit.SECONDS);
        assertEquals(4, repository.reads);
        result.assertValue("uid-1").assertComplete();
        assertEquals(1, repository.created.size());
        // A further minute gives no read, so polling stopped with the "ok".
        time.advanceTimeBy(1, TimeUnit.MINUTES);
        assertEquals(4, repository.reads);
    }

    @Test
    public void aFailedReadEndsThePollWithoutCreatingACamera() {
        repository.answers.add("pending");
        repository.answers.add(new IOException("422 url"));
        TestObserver<String> result = new RtspInteractorImpl(repository).downloadFile("Gate", "rtsp://h/s").test();
        // The second read, due at 3 s, fails and the error reaches the observer.
        time.advanceTimeBy(3, TimeUnit.SECONDS);
        result.assertError(IOException.class);
        time.advanceTimeBy(1, TimeUnit.MINUTES);
        // Two reads in all, so a failed read is not retried.
        assertEquals(2, repository.reads);
        assertEquals(0, repository.created.size());
    }

    @Test
    public void theCameraGetsItsNameUrlAndTheZoneOffsetInMinutes() {
        // Asia/Kolkata is UTC+5:30, which is 5 × 60 + 30 = 330 minutes; both the JDK and the Joda
        // defaults are set.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kolkata"));
        // The first read is already "ok", so the value arrives without advancing time.
        repository.answers.add("ok");
        new RtspInteractorImpl(repository).downloadFile("Gate", "rtsp://h/s").test().assertValue("uid-1");
        UserRoseCamerasPostParamsType body = repository.created.get(0);
        assertEquals("Gate", body.getName());
        assertEquals("rtsp://h/s", body.getUrl());
        // No camera group is given.
        assertNull(body.getCameraGroupUid());
        assertEquals(Integer.valueOf(330), body.getUtcOffset());
    }
}
