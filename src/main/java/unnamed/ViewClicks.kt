package unnamed

import android.view.View
import io.reactivex.Observable

/** A view's taps as a stream (RxBinding's `clicks`): the listener is set on subscribe, removed on dispose. */
object ViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = Observable.create { emitter ->
        view.setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}

fun View.observe(): Observable<Unit> = ViewClicks.clicks(this)
