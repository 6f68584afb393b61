package ru.quadenex.dmh.app.wiget.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout

/**
 * The frame of a speech-bubble hint: a rounded box of [setBubbleColor] holding the content; the
 * look (the pointer towards the tapped view) is kept as its size only.
 */
class BubbleLayout(context: Context) : FrameLayout(context) {

    private val shape = GradientDrawable()
    var lookLength = 0
        private set
    var lookWidth = 0
        private set

    init {
        background = shape
    }

    fun setBubbleColor(color: Int) = shape.setColor(color)

    fun setShadowColor(color: Int) {
        if (color != Color.TRANSPARENT) elevation = 4f else elevation = 0f
    }

    fun setLookLength(length: Int) {
        lookLength = length
    }

    fun setLookWidth(width: Int) {
        lookWidth = width
    }

    fun setBubbleRadius(radius: Int) {
        shape.cornerRadius = radius.toFloat()
    }
}
