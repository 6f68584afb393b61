// Stand-in for input-mask's com.redmadrobot.inputmask5.model.CaretString (not served here): a text
// with a caret position and gravity, under the accessor names CaretCursor and the mask classes call.
package com.redmadrobot.inputmask5.model

data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {

    enum class CaretGravity { FORWARD, BACKWARD }

    /** The caret gravity. */
    fun a(): CaretGravity = caretGravity

    /** The caret position. */
    fun b(): Int = caretPosition

    /** The text. */
    fun c(): String = string

    /** reversed(): the text backwards, the caret at the mirrored position. */
    fun d(): CaretString = CaretString(string.reversed(), string.length - caretPosition, caretGravity)
}
