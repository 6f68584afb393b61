/*
 * Resubscribes a failed Single after a delay, up to a limit. apply installs retryWhen with a
 * function that resets the shared counter and routes each error through retryOrElse. retryOrElse
 * either emits a timer, which triggers resubscription, or re-emits the error to end the stream.
 */
package ru.quadenex.videocomfort.utility

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer

class RxRetryWithDelay<T>(
    private val maxRetries: Int,
    private val retryDelay: Long,
    private val timeUnit: TimeUnit,
    private val incremental: Boolean
) : SingleTransformer<T, T> {
    /**
     * One counter shared by every subscription, reset when each new subscription starts
     * its retry handling.
     */
    private val retryCount: AtomicInteger = AtomicInteger()
    /**
     * Errors this predicate rejects fail at once and don't advance the counter.
     */
    private var filter: (Throwable) -> Boolean = { true }

    override fun apply(upstream: Single<T>): Single<T> = upstream
        .retryWhen(createRetryFunction())

    fun setFilter(filter: (Throwable) -> Boolean): RxRetryWithDelay<T> = apply { this.filter = filter }

    private fun <R> retryOrElse(throwable: Throwable, retry: (Long, TimeUnit) -> R, otherwise: (Throwable) -> R): R {
        if (filter(throwable)) {
            val attempt = retryCount.incrementAndGet()
            // With maxRetries = 3, attempts 1 and 2 resubscribe and the third failure passes
            // downstream, so at most maxRetries - 1 retries happen; with incremental on and 2500
            // ms, the waits are 2500 then 5000.
            if (attempt < maxRetries) {
                // Exponential back-off: retryDelay * 2^(attempt - 1)
                val delay = if (incremental) retryDelay shl (attempt - 1) else retryDelay
                return retry(delay, timeUnit)
            }
        }
        return otherwise(throwable)
    }

    /**
     * The timer's emission resubscribes upstream, while an error Flowable ends it with that error.
     */
    private fun createRetryFunction(): (Flowable<Throwable>) -> Flowable<Long> = mayOperateOnNotifications@{ notifications ->
        retryCount.set(0)
        return@mayOperateOnNotifications notifications
            .flatMap { throwable ->
                retryOrElse<Flowable<Long>>(throwable, { delay, unit -> Flowable.timer(delay, unit) }, { Flowable.error(it) })
            }
    }

    // Observable counterpart of createRetryFunction
    private fun createObservableRetryFunction(): (Observable<Throwable>) -> Observable<Long> = { attempts ->
        attempts.flatMap { throwable ->
            retryOrElse<Observable<Long>>(throwable, { delay, unit -> Observable.timer(delay, unit) }, { Observable.error(it) })
        }
    }
}

/**
 * The defaults give a fixed 2.5 s delay, retry every error, and allow practically unlimited
 * retries.
 */
fun <T> Single<T>.retryWithDelay(
    maxRetries: Int = Int.MAX_VALUE,
    delay: Long = 2500L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    incremental: Boolean = false,
    filter: (Throwable) -> Boolean = { true }
): Single<T> = compose(RxRetryWithDelay<T>(maxRetries, delay, timeUnit, incremental)
    .setFilter(filter))
