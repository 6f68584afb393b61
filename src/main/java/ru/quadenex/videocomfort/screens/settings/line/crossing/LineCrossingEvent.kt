/*
 * One-off signals from the line-crossing view model: a screenshot URL with its Glide options, a
 * save error, or an unavailable camera.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

sealed class LineCrossingEvent {
    data class LoadScreenshot(val glideUrl: GlideUrl, val requestOptions: RequestOptions) : LineCrossingEvent()
    object ErrorEvent : LineCrossingEvent()
    object DisabledEvent : LineCrossingEvent()
}
