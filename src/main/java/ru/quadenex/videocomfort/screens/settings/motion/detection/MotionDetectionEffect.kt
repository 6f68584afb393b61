/*
 * One-off events the motion detection view model posts to the screen: an error text, a Glide
 * screenshot request, or an idle signal.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

sealed class MotionDetectionEffect {

    data class ErrorMessage(val message: String?) : MotionDetectionEffect()

    data class LoadScreenshot(
        val glideUrl: GlideUrl,
        val requestOptions: RequestOptions
    ) : MotionDetectionEffect()

    object Idle : MotionDetectionEffect()
}
