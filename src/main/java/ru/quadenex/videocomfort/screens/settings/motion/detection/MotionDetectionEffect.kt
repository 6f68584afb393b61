package ru.quadenex.videocomfort.screens.settings.motion.detection

import com.bumptech.glide.load.model.GlideUrl as fk0
import com.bumptech.glide.request.RequestOptions as de1

sealed class MotionDetectionEffect {

    /**
     * The message may be null when the error has none.
     */
    data class ErrorMessage(val message: String?) : MotionDetectionEffect()

    data class LoadScreenshot(
        val glideUrl: fk0,
        val requestOptions: de1
    ) : MotionDetectionEffect()

    /**
     * Sent when sensor settings are unavailable.
     */
    object Idle : MotionDetectionEffect()
}
