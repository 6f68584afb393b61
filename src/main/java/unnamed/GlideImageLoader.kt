/*
 * Loads images from a GlideUrl through the injected Context, either straight into an ImageView or
 * as an Observable of Bitmap. loadBitmap wraps a CustomTarget: a ready bitmap goes to onNext, a
 * failure becomes onError, and disposing clears the request.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class GlideImageLoader @Inject constructor(private val context: Context) {

    fun loadInto(
        glideUrl: GlideUrl, imageView: ImageView, requestOptions: RequestOptions
    ) {
        Glide.with(context).load(glideUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadBitmap(
        glideUrl: GlideUrl, requestOptions: RequestOptions
    ): Observable<Bitmap?> = Observable.create { emitter ->
        val target = Glide.with(context).asBitmap().load(glideUrl).apply(requestOptions)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Only onNext is called, never onComplete, so this Observable does not
                    // complete on its own.
                    emitter.onNext(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    emitter.onError(IllegalStateException("Bitmap load failed"))
                }

                // Clearing emits nothing to the subscriber.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        // Disposing the subscription clears the target, which cancels or releases the Glide
        // request.
        emitter.setCancellable { Glide.with(context).clear(target) }
    }
}
