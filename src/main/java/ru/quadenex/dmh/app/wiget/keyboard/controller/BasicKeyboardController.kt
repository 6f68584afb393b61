/*
 * Routes each special key to one editing or cursor helper of KeyboardController and types chars
 * through typeChar. NEXT, CAPS, SYMBOL, ALPHA and DONE fall into the else branch and change
 * nothing here.
 */
package ru.quadenex.dmh.app.wiget.keyboard.controller

import android.view.inputmethod.InputConnection
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey

open class BasicKeyboardController(inputConnection: InputConnection) : KeyboardController(inputConnection) {
    override fun insertChar(char: Char) {
        typeChar(char)
    }

    override fun maxLength(): Int {
        // With Int.MAX_VALUE, typeChar's cursor >= maxLength() check never blocks a char.
        return Int.MAX_VALUE
    }

    override fun handleSpecialKey(key: SpecialKey) {
        when (key) {
            SpecialKey.BACKSPACE -> this.deleteBackward()
            SpecialKey.DELETE -> this.deleteForward()
            SpecialKey.BACK -> this.moveCursorLeft()
            SpecialKey.FORWARD -> this.moveCursorRight()
            SpecialKey.CLEAR -> this.clearText()
            else -> return
        }
    }

    companion object
}
