/*
 * Checks the hex keyboard at three levels: the key layout of KeyboardView, BasicKeyboardController
 * acting on an InputConnection, and CustomKeyboardView showing its panel for a focused field. Most
 * tests take the InputConnection from their own EditText, so typed keys land in that field's text.
 * The keys helper finds buttons by their label by walking the view tree. The controller is also
 * run against a connection that reports no text around the cursor. The panel test idles the main
 * looper between steps so that posted work runs before each check.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.quadenex.dmh.app.wiget.keyboard.controller.BasicKeyboardController
import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey
import unnamed.KeyboardView

/** The hex keyboard of the key registration form (KeyboardView with BasicKeyboardController). */
@RunWith(RobolectricTestRunner::class)
class HexKeyboardTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Maps each TextView's label to its view, depth first. A later view with the same label
     * replaces an earlier one, and labels must match exactly.
     */
    private fun keys(view: KeyboardView): Map<String, TextView> {
        val found = HashMap<String, TextView>()
        fun walk(v: android.view.View) {
            if (v is TextView) found[v.text.toString()] = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /**
     * Starts with empty text and the cursor at 0, so typing begins at the start of the field.
     */
    private fun field(): EditText = EditText(context).also { it.setText(""); it.setSelection(0) }

    @Test
    fun onlyHexDigitsCanBeTypedAndTheyGoToTheField() {
        val edit = field()
        val keyboard = KeyboardView(context, keyboardController = BasicKeyboardController(edit.onCreateInputConnection(EditorInfo())))
        val keys = keys(keyboard)

        // The set must be exactly the 16 hex digits plus G to M, so an extra or missing label
        // fails. G to M are present but must be disabled.
        assertEquals(("1234567890ABCDEF" + "GHIJKLM").map { it.toString() }.toSet(), keys.keys)
        "GHIJKLM".forEach { assertFalse("$it enabled", keys[it.toString()]!!.isEnabled) }
        "0123456789ABCDEF".forEach { assertTrue("$it disabled", keys[it.toString()]!!.isEnabled) }

        "A1B2".forEach { keys[it.toString()]!!.performClick() }
        assertEquals("A1B2", edit.text.toString())
    }

    @Test
    fun backspaceClearAndCursorKeysEditAroundTheCursor() {
        val edit = field()
        val controller = BasicKeyboardController(edit.onCreateInputConnection(EditorInfo()))
        "ABCD".forEach { controller.onCharKey(it) }
        // Puts the cursor between B and C. Typing 9 gives AB9CD. BACKSPACE removes the 9 before
        // the cursor, DELETE removes the C after it, leaving ABD, and CLEAR empties the field.
        edit.setSelection(2)
        controller.onCharKey('9')
        assertEquals("AB9CD", edit.text.toString())
        controller.onSpecialKey(SpecialKey.BACKSPACE)
        assertEquals("ABCD", edit.text.toString())
        controller.onSpecialKey(SpecialKey.DELETE)
        assertEquals("ABD", edit.text.toString())
        controller.onSpecialKey(SpecialKey.CLEAR)
        assertEquals("", edit.text.toString())
    }

    @Test
    fun aConnectionWithoutTextIsTreatedAsEmpty() {
        val typed = StringBuilder()
        // Reports null on both sides of the cursor, records only committed text, and fails the
        // test if anything asks to delete.
        val connection = object : BaseInputConnection(EditText(context), true) {
            override fun getTextBeforeCursor(n: Int, flags: Int): CharSequence? = null
            override fun getTextAfterCursor(n: Int, flags: Int): CharSequence? = null
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                typed.append(text); return true
            }
            override fun deleteSurroundingText(before: Int, after: Int): Boolean {
                throw AssertionError("nothing to delete")
            }
        }
        val controller = BasicKeyboardController(connection)
        // BACKSPACE and CLEAR with nothing around the cursor must not call deleteSurroundingText,
        // or the override throws. Only F reaches the record.
        controller.onSpecialKey(SpecialKey.BACKSPACE)
        controller.onSpecialKey(SpecialKey.CLEAR)
        controller.onCharKey('F')
        assertEquals("F", typed.toString())
    }

    @Test
    fun attachedFieldOpensThePanelAndTypesThroughIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val root = LinearLayout(activity)
        val edit = EditText(activity)
        val panel = CustomKeyboardView(activity, Robolectric.buildAttributeSet().build())
        root.addView(edit)
        root.addView(panel)
        activity.setContentView(root)

        // inflated from a layout, the panel collapses itself in onFinishInflate; built here, it
        // is collapsed the same way
        panel.toggle()
        // Idles the main looper for a second so that whatever toggle started has run before the
        // field is attached.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        panel.attachField(CustomKeyboardView.KeyboardType.HEX, edit)
        // Attaching the field alone does not show the panel; only focus on the field does.
        assertFalse(panel.isKeyboardShown())
        edit.requestFocus()
        // The panel shows only after the looper has run the focus change.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(panel.isKeyboardShown())

        // The panel must hold exactly one KeyboardView among its direct children, because single
        // throws otherwise.
        val keyboard = (0 until panel.childCount).map { panel.getChildAt(it) }.filterIsInstance<KeyboardView>().single()
        keys(keyboard)["E"]!!.performClick()
        assertEquals("E", edit.text.toString())
        panel.hideKeyboard()
        // hideKeyboard takes effect only once the looper has run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(panel.isKeyboardShown())
    }
}
