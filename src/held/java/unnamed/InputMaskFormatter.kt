package unnamed

import com.redmadrobot.inputmask5.helper.Compiler
import com.redmadrobot.inputmask5.model.CaretString
import java.util.HashMap

/**
 * Formats text according to a mask pattern.
 */
open class InputMaskFormatter(
    format: String,
    private val customNotations: List<CustomNotation>
) {
    companion object {
        private val cache: MutableMap<String, InputMaskFormatter> = HashMap()

        /**
         * Returns the cached formatter for [format], creating and caching it on first use.
         */
        fun get(format: String, customNotations: List<CustomNotation>): InputMaskFormatter {
            // The cache is keyed by format alone. A hit returns the formatter built with the first
            // call's customNotations, whatever is passed now.
            return cache[format] ?: InputMaskFormatter(
                format, customNotations
            ).also { result ->
                cache[format] = result
            }
        }
    }

    /**
     * The mask is compiled once per instance; format only walks the resulting states.
     */
    private val rootState = Compiler(customNotations).a(format)

    /**
     * The result of formatting.
     */
    class Result(

        /**
         * Formatted caret string.
         */
        val formattedText: CaretString,

        /**
         * Value extracted while formatting.
         */
        val extractedValue: String,

        /**
         * Affinity of the text to the mask.
         */
        val affinity: Int,

        /**
         * True when the state reached at the end is a complete one.
         */
        val complete: Boolean
    ) {

        /**
         * Returns a copy of this result reversed symmetrically.
         */
        fun reverse(): Result {
            return Result(
                formattedText = formattedText.d(),
                extractedValue = extractedValue.reversed(),
                affinity = affinity,
                complete = complete
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (formattedText != other.formattedText) return false
            if (extractedValue != other.extractedValue) return false
            if (affinity != other.affinity) return false
            if (complete != other.complete) return false

            return true
        }

        override fun hashCode(): Int {
            var result = formattedText.hashCode()
            result = 31 * result + extractedValue.hashCode()
            result = 31 * result + affinity
            result = 31 * result + if (complete) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Result(formattedText=$formattedText, extractedValue=$extractedValue, affinity=$affinity, " +
                    "complete=$complete)"
        }
    }

    /**
     * Recursively tests if the [state] is considered a final one.
     */
    private fun isComplete(state: PatternNode): Boolean {
        // Other node kinds are transparent, so completeness is decided by their child.
        return when (state) {
            is FinalState -> true
            is AcceptState -> state.isAccepting
            is CharacterNode -> false
            else -> isComplete(state.requireChild())
        }
    }

    /**
     * Applies the receiver formatter instance to the given string and returns a [Result] instance.
     *
     * @param text        The string to apply the formatter to.
     * @param autocomplete Defines whether autocompletion tail should be appended to the result.
     *
     * @see [Result]
     */
    open fun format(text: CaretString, autocomplete: Boolean): Result {
        val cursor = extract(text)

        var resultText = ""
        var extractedValue = ""
        // The caret starts where the input's caret is and shifts as characters are inserted or
        // dropped.
        var resultCaretPosition = text.b()

        var currentState = rootState
        var hasCursorMoved = cursor.hasMoved
        var hasValue = cursor.hasNext()
        var curChar = cursor.nextChar()
        // This becomes the affinity. For example, two consumed characters and one literal inserted
        // without consuming give 2 − 1 = 1.
        var remainingTailLength = 0

        while (curChar != null) {
            val nextState = currentState.transition(curChar)

            if (nextState != null) {
                currentState = nextState.nextState

                if (nextState.insertion != null) resultText += nextState.insertion
                if (nextState.extraction != null) extractedValue += nextState.extraction

                // With isSkipped the character is consumed and affinity goes up by one. Otherwise
                // the same character is retried against the new state, and affinity goes down by
                // one.
                if (nextState.isSkipped) {
                    hasCursorMoved = cursor.hasMoved
                    hasValue = cursor.hasNext()
                    curChar = cursor.nextChar()
                    remainingTailLength++

                    continue
                }

                // If we inserted something on the caret's position — move it forward,
                // since we know we don't have a skip transition:
                if (hasCursorMoved && nextState.insertion != null) resultCaretPosition++
            } else {
                // The character has no transition and is dropped, so the caret moves back
                if (hasValue) resultCaretPosition--

                hasCursorMoved = cursor.hasMoved

                hasValue = cursor.hasNext()
                curChar = cursor.nextChar()
            }

            // Reached for matched non-skip transitions and for dropped characters, but never for
            // skips.
            remainingTailLength--
        }

        // Autocompletion: follow the default transitions
        while (autocomplete && hasCursorMoved) {
            // Runs only when autocomplete is requested and hasCursorMoved holds. It stops at the
            // first state without a default transition.
            val nextState = currentState.defaultTransition ?: break
            currentState = nextState.nextState

            if (nextState.insertion != null) resultText += nextState.insertion
            if (nextState.extraction != null) extractedValue += nextState.extraction

            // Each autocompleted insertion moves the caret forward by one.
            if (nextState.insertion != null) resultCaretPosition++
        }

        return Result(
            formattedText = CaretString(
                string = resultText,
                caretPosition = resultCaretPosition,
                caretGravity = text.a()
            ),
            extractedValue = extractedValue,
            affinity = remainingTailLength,
            complete = isComplete(currentState)
        )
    }

    /**
     * Counts the number of slots for the mask character in the formatter instance.
     *
     * @return Number of slots for user input for the given format.
     */
    fun countMaskSlots(): Int {
        var result = 0
        var node: PatternNode? = rootState
        // Follows only the child chain up to the first FinalState or null, so each node is counted
        // at most once.
        while (node !is FinalState && node != null) {
            if (node is CharacterNode) result++
            if (node is CharMatchNode) result++
            if (node is AcceptState) result++
            if (node is SkipState) result++
            node = node.child
        }
        return result
    }

    /**
     * Counts the number of required characters to fill the mask.
     *
     * @return Number of required characters.
     */
    fun countRequiredSlots(): Int {
        var result = 0
        var node: PatternNode? = rootState
        while (node !is FinalState && node != null) {
            // Same walk as countMaskSlots, except that CharMatchNode does not count as required.
            if (node is CharacterNode) result++
            if (node is AcceptState) result++
            if (node is SkipState) result++
            node = node.child
        }
        return result
    }

    /**
     * Creates the cursor over [text] that [format] reads characters from.
     *
     * @param text The [CaretString] instance to read.
     */
    open fun extract(text: CaretString): CaretCursor {
        // Open so that subclasses can supply a different cursor. format reads hasMoved, hasNext
        // and nextChar from it.
        return CaretCursor(text)
    }
}
