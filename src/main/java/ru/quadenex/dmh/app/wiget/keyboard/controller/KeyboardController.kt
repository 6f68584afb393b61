package ru.quadenex.dmh.app.wiget.keyboard.controller

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import unnamed.KeyboardListener

/**
 * Basic class, intended for keyboard to work properly
 * Text and cursor are kept locally and refreshed from the InputConnection on every key
 * The helper functions below rely on that snapshot, so keys should go through onCharKey and onSpecialKey
 */
abstract class KeyboardController(private val inputConnection: InputConnection) {
    /**
     * Listeners run in the order added, after the subclass has handled the key.
     */
    private val listeners = ArrayList<KeyboardListener>()

    /**
     * Snapshot of the text around the cursor
     */
    private var text = ""

    /**
     * Index into text. Only up to 100 chars are read on each side, so this is the cursor's offset
     * within that window.
     */
    private var cursor = 0


    abstract fun handleSpecialKey(key: SpecialKey);

    /**
     * There is max input length
     * @return Max input length
     */
    abstract fun maxLength(): Int

    /**
     * Here you can configure your own char input behaviour
     * @param char Char, which was pressed
     */
    abstract fun insertChar(char: Char)

    /**
     * Called when some char was typed
     * UPDATES text and cursor
     */
    @Synchronized
    fun onCharKey(char: Char) {
        // The snapshot is refreshed before the subclass runs, so the helpers see the field as it
        // is now. The user may have moved the cursor or edited between keys.
        refreshSnapshot()
        insertChar(char)

        listeners.forEach { it.onCharacter(char) }
    }

    /**
     * Called when some special char was typed
     */
    @Synchronized
    fun onSpecialKey(key: SpecialKey) {
        refreshSnapshot()
        handleSpecialKey(key)

        listeners.forEach { it.onSpecialKey(key) }
    }

    /**
     * Type char
     * @param char Char that will be entered at the cursor
     */
    fun typeChar(char: Char) {
        if (cursor >= maxLength())
            return
        inputConnection.commitText(char.toString(), 1)
        // The post-increment compares the old cursor. Example: text "ab", cursor 1, typing 'x'
        // gives "axb" with cursor 2.
        text = if (cursor++ >= text.length) text + char
        else text.insert(char, cursor - 1)
    }

    /**
     * Clears pass aka deletes all symbols
     */
    fun clearText() {
        // Chars after the cursor are removed first, then chars before it. Each call keeps text and
        // cursor in step.
        do {
            while (cursor < text.length) {
                deleteForward()
            }

            while (cursor > 0) {
                deleteBackward()
            }
            // The snapshot holds at most 100 chars on each side, so read again for any text beyond it.
            refreshSnapshot()
        } while (text.isNotEmpty())
    }

    /**
     * Removes char after cursor
     * Cursor pos not changed!
     */
    fun deleteForward() {
        // Without this guard, text.delete(cursor) would throw at the end of the snapshot.
        if (cursor >= text.length) return

        inputConnection.deleteSurroundingText(0, 1)
        text = text.delete(cursor)
    }

    /**
     * Removes char before cursor
     * Cursor pos moves back by one!
     */
    fun deleteBackward() {
        if (cursor == 0) return

        inputConnection.deleteSurroundingText(1, 0)
        // The cursor is decremented first, so the char just before the old cursor is removed.
        text = text.delete(--cursor)
    }

    /**
     * Moves cursor left by pressing left arrow key
     * Cursor pos changes!
     */
    fun moveCursorLeft() {
        if (cursor == 0) return

        // A down/up pair makes one arrow press. The cursor field is left as is, and the next key's
        // refresh reads the new position.
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
    }

    /**
     * Moves cursor right by pressing right arrow key
     * Cursor pos changes!
     */
    fun moveCursorRight() {
        if (cursor >= text.length) return
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
    }

    /**
     * Refresh text and cursor from the input connection
     */
    private fun refreshSnapshot() {
        val stringBeforeCursor = textBeforeCursor()
        val stringAfterCursor = textAfterCursor()
        cursor = stringBeforeCursor.length
        text = stringBeforeCursor + stringAfterCursor
    }

    private fun textBeforeCursor(): String {
        // Reads at most 100 chars. A connection that answers null (no text, or no longer valid)
        // counts as empty text.
        return inputConnection.getTextBeforeCursor(100, 0)?.toString().orEmpty()
    }

    private fun textAfterCursor(): String {
        return inputConnection.getTextAfterCursor(100, 0)?.toString().orEmpty()
    }

    /**
     * Adds a listener notified about every typed key
     */
    fun addListener(listener: KeyboardListener) {
        listeners.add(listener)
    }

    enum class SpecialKey {
        DELETE, BACKSPACE, CLEAR, FORWARD, BACK, NEXT, CAPS, SYMBOL, ALPHA, DONE
    }


    companion object TextOps {
        /**
         * index must be in 0..length. At length, the char is appended.
         */
        private fun String.insert(addition: Char, index: Int): String {
            val head = substring(0, index)
            val tail = substring(index)
            return "$head$addition$tail"
        }

        /**
         * index must be below length, or deleteCharAt throws.
         */
        private fun String.delete(index: Int): String {
            return StringBuilder(this).deleteCharAt(index).toString()
        }
    }

}
