// Stand-in for room-rxjava2's androidx.room.RxRoom (room-rxjava2 2.2.x is not served here): the two
// factories the DAOs (and Room's generated DAOs) call.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /** A Single that runs the query on each subscription; a failing query (also
     *  EmptyResultSetException) is its error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }

    /** A Flowable that runs the query now and again each time one of the tables changes. Runs on
     *  the database's transaction executor (inTransaction) or query executor. */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            if (!emitter.isCancelled()) emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes
                .observeOn(Schedulers.from(inTransaction ? database.getTransactionExecutor()
                        : database.getQueryExecutor()))
                .concatMapMaybe(signal -> io.reactivex.Maybe.fromCallable(callable));
    }

    private RxRoom() {
    }
}
