/*
 * Holds the latest non-null value and forwards each accepted value to every current subscription,
 * so a new subscriber first gets the stored value and then live ones. Subscriptions live in a
 * copy-on-write array that add and remove swap with compare-and-set retry loops. setValue bumps a
 * version counter under the write lock, and replayInitial reads the version and value together
 * under the read lock. emitValue uses that version to drop a live value the replay already
 * delivered. It also queues live values that arrive while the replay is still being delivered, so
 * order is kept.
 */
package unnamed;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Emits the latest item to new subscribers and continues to relay any subsequent items.
 * @param <T> the item type
 */
public final class BehaviorSubject<T> extends SerializableObservable<T> {

    /**
     * Create a new subject.
     * @param <T> the subject item type
     * @return the new subject
     */
    @CheckReturnValue
    @NonNull
    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<>();
    }

    /**
     * Shared zero-length array, used both as the starting value and whenever the last subscription
     * is removed.
     */
    @SuppressWarnings("rawtypes")
    static final SubjectSubscription[] EMPTY_SUBSCRIPTIONS = new SubjectSubscription[0];

    /**
     * Published arrays are never modified; add and remove build a new array and swap it in, so
     * accept can iterate a snapshot without locking.
     */
    final AtomicReference<SubjectSubscription<T>[]> subscribers;

    /**
     * Taken by replayInitial so version and value are read as a matching pair.
     */
    final Lock readLock;

    final Lock writeLock;

    /**
     * Null means no value has been accepted yet, which is why accept rejects null.
     */
    final AtomicReference<T> value;

    private static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Incremented once per setValue; after three accepted values it is 3.
     */
    long version;

    BehaviorSubject() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();

        this.subscribers = new AtomicReference<SubjectSubscription<T>[]>(EMPTY_SUBSCRIPTIONS);

        this.value = new AtomicReference<T>();
    }

    /**
     * Copies the current array with the new subscription appended, for example [s1] becomes [s1,
     * s2]; if another thread swapped the array first, the loop rebuilds from the newer one.
     */
    void add(SubjectSubscription<T> subscription) {
        for (; ; ) {
            SubjectSubscription<T>[] a = subscribers.get();
            int len = a.length;

            @SuppressWarnings("unchecked")
            SubjectSubscription<T>[] b = new SubjectSubscription[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = subscription;

            if (subscribers.compareAndSet(a, b)) {
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void remove(SubjectSubscription<T> subscription) {
        for (; ; ) {
            SubjectSubscription<T>[] a = subscribers.get();
            int len = a.length;
            if (len == 0) {
                return;
            }

            // Matches by identity, and only the first occurrence is removed.
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (a[i] == subscription) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            SubjectSubscription<T>[] b;

            if (len == 1) {
                b = EMPTY_SUBSCRIPTIONS;
            } else {
                b = new SubjectSubscription[len - 1];
                // With len 3 and j 1, a[0] goes to b[0] and a[2] to b[1].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

            // A failed swap means the array changed concurrently; the search repeats on the fresh
            // array.
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    void setValue(T value) {
        writeLock.lock();
        // Version and value change under one write lock, so a reader holding the read lock never
        // pairs a new version with an old value.
        version++;
        this.value.lazySet(value);
        writeLock.unlock();
    }

    @Override
    public void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }

        setValue(value);
        for (SubjectSubscription<T> subscription: subscribers.get()) {
            // Version is read after setValue; a subscription whose replay captured this same
            // version skips it as a duplicate.
            subscription.emitValue(value, version);
        }
    }

    @Override
    protected void subscribeActual(FlowableSubscriber<? super T> s) {
        SubjectSubscription<T> subscription =
                new SubjectSubscription<T>(s, this);
        // onSubscribe runs before add, so downstream may dispose at once; that dispose's remove
        // found nothing, hence the disposed check and second remove below.
        s.onSubscribe(subscription);

        add(subscription);
        if (subscription.disposed) {
            remove(subscription);
        } else {
            subscription.replayInitial();
        }
    }

    static final class SubjectSubscription<T> implements Disposable, ValueBuffer.BufferPredicate<T> {

        final FlowableSubscriber<? super T> downstream;

        final BehaviorSubject<T> subject;

        boolean fastPath;
        volatile boolean disposed;
        boolean hasValue;
        /**
         * Version seen by replayInitial; a live emission carrying this version is the value
         * already replayed.
         */
        long index;
        /**
         * Also set by emitValue: add happens before replayInitial, so a live value can arrive
         * first (index still 0, hasValue false), and then the later replay is skipped.
         */
        boolean started;

        /**
         * Live values that arrive while the replayed value is being delivered, created lazily with
         * room for 4.
         */
        ValueBuffer<T> queue;

        SubjectSubscription(FlowableSubscriber<? super T> actual, BehaviorSubject<T> subject) {
            this.downstream = actual;
            this.subject = subject;
        }

        void replayInitial() {
            if (disposed) {
                return;
            }
            T value;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                if (started) {
                    return;
                }

                BehaviorSubject<T> state = subject;

                Lock lock = state.readLock;

                lock.lock();
                index = state.version;
                value = state.value.get();
                lock.unlock();
                // With no stored value, hasValue stays false, so live values bypass the queue.
                hasValue = (value != null);
                started = true;
            }

            if (value != null) {
                test(value);
                drainQueue();
            }
        }

        /**
         * Takes the whole queue under the lock and delivers it outside the lock, repeating because
         * more values can be queued meanwhile. hasValue is cleared only when the queue is empty,
         * under the same lock emitValue checks, so no value is left stuck in a queue.
         */
        void drainQueue() {
            while (!disposed) {
                ValueBuffer<T> portion;

                synchronized (this) {
                    portion = queue;
                    if (portion == null) {
                        hasValue = false;
                        return;
                    }
                    queue = null;
                }

                portion.forEachWhile(this);
            }
        }

        void emitValue(T value, long version) {
            if (disposed) {
                return;
            }
            if (!fastPath) {
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    if (index == version) {
                        return;
                    }
                    // A replay is in progress, so the value waits in the queue behind the replayed
                    // one.
                    if (hasValue) {
                        ValueBuffer<T> q = queue;
                        if (q == null) {
                            q = new ValueBuffer<T>(4);
                            queue = q;
                        }
                        q.add(value);
                        return;
                    }
                    started = true;
                }

                // After the first live value that passes the checks, later emissions skip the lock
                // entirely.
                fastPath = true;
            }

            test(value);
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                // Later accept snapshots no longer include this subscription.
                subject.remove(this);
            }
        }

        @Override
        public boolean test(T t) {
            if (!disposed) {
                downstream.onNext(t);
            }
            // Always returns false; a value reaches onNext only while not disposed.
            return false;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
