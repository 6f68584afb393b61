package unnamed

import com.redmadrobot.inputmask5.model.CaretString

/**
 * Вспомогательный класс для обхода строки [CaretString] с учётом положения каретки.
 * Перемещается по символам текста и мутабелен.
 */
open class CaretCursor(protected val caretString: CaretString, protected var currentIndex: Int = 0) {
    /**
     * Проверяет положение курсора относительно каретки с учётом гравитации.
     *
     * @return возвращает **true**, если курсор ещё не прошёл каретку.
     */
    fun isAtGravityBoundary(): Boolean {
        // Example with caret at 2: BACKWARD gives true for indices 0 and 1, FORWARD gives true for
        // indices 0 to 2, so FORWARD also includes the character at the caret.
        return when (caretString.a()) {
            CaretString.CaretGravity.BACKWARD ->
                    when {
                        // Идем назад и дошли до каретки
                        currentIndex >= caretString.b() -> false
                        else -> true
                    }
            CaretString.CaretGravity.FORWARD ->
                    when {
                        // Идем вперед и прошли каретку,
                        // но не оба индекса нулевые
                        currentIndex > caretString.b() &&
                                (currentIndex != 0 || caretString.b() !=
                                0) -> false
                        else -> true
                    }
        }
    }

    /**
     * Возвращает следующий символ (terminal).
     *
     * @return Следующий terminal или null если достигли конца строки.
     */
    fun nextChar(): Char? {
        if (currentIndex >= caretString.c().length) {
            return null
        }
        // Post-increment returns the current character, then advances the cursor by one.
        return caretString.c().toCharArray()[currentIndex++]
    }

    /**
     * This compares against the caret position, not the text length, so nextChar can still return
     * characters after this is false.
     */
    fun hasNext(): Boolean {
        return currentIndex < caretString.b()
    }
}
