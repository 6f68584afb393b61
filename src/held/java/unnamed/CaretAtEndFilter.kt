/*
 * Treats the cursor as at its end while index is at most caretString.b().
 */
package unnamed

import com.redmadrobot.inputmask5.model.CaretString

class CaretAtEndFilter(caretString: CaretString) : CaretCursor(caretString) {

    override fun isAtEnd(): Boolean = index <= caretString.b()
}
