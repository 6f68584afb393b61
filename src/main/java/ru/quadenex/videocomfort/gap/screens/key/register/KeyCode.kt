package ru.quadenex.videocomfort.gap.screens.key.register

/**
 * An intercom key code as the hex keyboard types it: whole bytes of hex digits, 4 to 8 bytes
 * (8 to 16 digits; the key fobs' 4-byte and 7-byte serials, 8-byte Dallas keys), any case.
 */
object KeyCode {
    const val MIN_LENGTH = 8
    const val MAX_LENGTH = 16

    private val HEX = Regex("[0-9A-Fa-f]+")

    fun isValid(code: String): Boolean =
        code.length in MIN_LENGTH..MAX_LENGTH && code.length % 2 == 0 && HEX.matches(code)

    /** What is stored and sent: upper case, without spaces. */
    fun normalize(code: String): String = code.filterNot { it.isWhitespace() }.uppercase()
}
