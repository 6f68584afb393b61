package ru.quadenex.videocomfort.utility

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import unnamed.db0
import unnamed.dq1
import unnamed.kp1
import unnamed.z21

class RxRetryWithDelay<T>(
    private val maxRetries: Int,
    private val retryDelay: Long,
    private val timeUnit: TimeUnit,
    private val incremental: Boolean
) : dq1<T, T> {
    /**
     * One counter shared by every subscription and never reset, so retries spent by one subscriber
     * are gone for the next.
     */
    private val retryCount: AtomicInteger = AtomicInteger()
    private var filter: (Throwable) -> Boolean = { true }

    override fun a(upstream: kp1<T>): kp1<T> = upstream
        .B(createRetryFunction())

    fun setFilter(filter: (Throwable) -> Boolean): RxRetryWithDelay<T> = apply { this.filter = filter }

    private fun <R> retryOrElse(throwable: Throwable, retry: (Long, TimeUnit) -> R, otherwise: (Throwable) -> R): R {
        // Errors the filter rejects go straight to otherwise without using an attempt.
        if (filter(throwable)) {
            val attempt = retryCount.incrementAndGet()
            // The first error is attempt 1, so at most maxRetries - 1 retries run. With
            // incremental, 2500 ms on attempt 3 waits 2500 shl 2 = 10000 ms.
            if (attempt < maxRetries) {
                // Exponential back-off: retryDelay * 2^(attempt - 1)
                val delay = if (incremental) retryDelay shl (attempt - 1) else retryDelay
                return retry(delay, timeUnit)
            }
        }
        return otherwise(throwable)
    }

    private fun createRetryFunction(): (db0<Throwable>) -> db0<Long> = mayOperateOnNotifications@{ notifications ->
        return@mayOperateOnNotifications notifications
            .n { throwable ->
                retryOrElse<db0<Long>>(throwable, { delay, unit -> db0.I(delay, unit) }, { db0.l(it) })
            }
    }

    // Observable counterpart of createRetryFunction
    private fun createObservableRetryFunction(): (z21<Throwable>) -> z21<Long> = { attempts ->
        attempts.A { throwable ->
            retryOrElse<z21<Long>>(throwable, { delay, unit -> z21.r0(delay, unit) }, { z21.w(it) })
        }
    }
}

fun <T> kp1<T>.retryWithDelay(
    maxRetries: Int = Int.MAX_VALUE,
    delay: Long = 2500L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    incremental: Boolean = false,
    filter: (Throwable) -> Boolean = { true }
): kp1<T> = d(RxRetryWithDelay<T>(maxRetries, delay, timeUnit, incremental)
    .setFilter(filter))
