/*
 * Normalizes an input-mask format string so that equivalent masks are written the same way.
 * normalizeFormat first validates bracket nesting. tokenize then cuts the string into literal runs
 * and bracketed blocks, and splitCharacterClasses breaks any square block that mixes digit, letter
 * and '-'/'_' markers into one block per kind. sortCharacterClasses orders the characters inside
 * each square block, and the pieces are joined back without separators. Curly blocks and literal
 * runs pass through unchanged.
 */
package unnamed

import com.redmadrobot.inputmask5.helper.Compiler

class MaskFormatter {
    // Rejects nested unescaped square or curly brackets.
    @Throws(Compiler.FormatError::class)
    private fun validateFormat(string: String) {
        // Tracks whether the current char is escaped, while the next two flags track whether a
        // square or a curly block is open.
        var previousIsBackslash = false
        var previousCharIsOpenBrace = false
        var previousCharIsOpenCurl = false
        string.toCharArray().forEach { char ->
            if ('\\' == char) {
                // Toggling makes two backslashes in a row cancel out, so a '[' after them still
                // opens a block. Returning early keeps the flag from being reset at the end of the
                // loop.
                previousIsBackslash = previousIsBackslash xor true
                return@forEach
            }

            if ('[' == char) {
                // Any '[' met while a square block is open throws, e.g. "[0[9]]".
                if (previousCharIsOpenBrace) {
                    throw Compiler.FormatError()
                }
                // An escaped '[' leaves the flag false, so it opens no block.
                previousCharIsOpenBrace = previousIsBackslash xor true
            }
            // Only an unescaped ']' closes the block, and curly braces follow the same rules
            // below.
            if (']' == char && !previousIsBackslash) {
                previousCharIsOpenBrace = false
            }

            if ('{' == char) {
                if (previousCharIsOpenCurl) {
                    throw Compiler.FormatError()
                }
                previousCharIsOpenCurl = previousIsBackslash xor true
            }
            if ('}' == char && !previousIsBackslash) {
                previousCharIsOpenCurl = false
            }

            previousIsBackslash = false
        }

    }

    private fun splitCharacterClasses(blocks: List<String>): List<String> {
        val result = mutableListOf<String>()

        blocks.forEach { block ->
            if (block.startsWith("[")) {
                var tmpBlock = ""
                for (ch in block) {

                    when {
                        ch == '[' -> {
                            tmpBlock += ch
                            continue
                        }

                        // A ']' preceded by a backslash stays inside the class as a literal.
                        ch == ']' && !tmpBlock.endsWith("\\") -> {
                            result.add("$tmpBlock$ch")
                            break
                        }

                        (ch == '0' || ch == '9') && (tmpBlock.contains("A") || tmpBlock.contains("a") || tmpBlock.contains("-") || tmpBlock.contains(
                            "_"
                        )) -> {
                            // Closes the current class and starts a new one with this char. For
                            // example, in "[9a]" the 'a' meets "[9", so "[9]" is emitted and "[a"
                            // continues until ']' emits "[a]".
                            result.add("$tmpBlock]")
                            tmpBlock = "[$ch"
                            continue
                        }

                        (ch == 'A' || ch == 'a') && (tmpBlock.contains("0") || tmpBlock.contains("9") || tmpBlock.contains(
                            "-"
                        ) || tmpBlock.contains(
                            "_"
                        )) -> {
                            result.add("$tmpBlock]")
                            tmpBlock = "[$ch"
                            continue
                        }

                        (ch == '-' || ch == '_') && (tmpBlock.contains("0") || tmpBlock.contains("9") || tmpBlock.contains(
                            "A"
                        ) || tmpBlock.contains(
                            "a"
                        )) -> {
                            result.add("$tmpBlock]")
                            tmpBlock = "[$ch"
                            continue
                        }

                        else -> tmpBlock += ch
                    }
                }

            } else {
                // Literal runs and curly blocks are copied unchanged.
                result.add(block)
            }
        }
        return result
    }

    /**
     * Splits the format into literal runs and whole bracket blocks, e.g. "+7 [000]{-}" yields "+7
     * ", "[000]" and "{-}".
     */
    private fun tokenize(formatString: String): List<String> {
        var token = ""
        var preserve = false
        val result: MutableList<String> = mutableListOf()

        formatString.toCharArray().forEach { char ->

            if ('\\' == char && !preserve) {
                // The backslash stays in the token and preserve makes the next char literal, so an
                // escaped bracket neither starts nor ends a block.
                token += char
                preserve = true
                return@forEach
            }

            if (('[' == char || '{' == char) && !preserve) {
                // An opening bracket flushes the pending literal run, so the block becomes its own
                // token.
                if (token.isNotEmpty()) result.add(token)
                token = ""
            }

            token += char

            if ((']' == char || '}' == char) && !preserve) {
                result.add(token)
                token = ""
            }

            preserve = false
        }

        // Keeps a trailing literal run, or an unclosed block, as the last token.
        if (token.isNotEmpty()) {
            result.add(token)
        }

        return result
    }

    /**
     * Sorts the characters inside square blocks only. The last branch runs only for blocks with no
     * 'A' or 'a', because the earlier branches catch those, so mapping '_' and '-' to them and
     * back loses nothing. Since 'A' sorts before 'a', "[-_]" becomes "[_-]".
     */
    private fun sortCharacterClasses(blocks: List<String>): List<String> {
        val result = mutableListOf<String>()

        blocks.forEach { block ->
            var tmpBlock = block
            // Digit classes are checked first, then letter classes. Each class holds one kind
            // after splitting, e.g. "[90]" becomes "[09]".
            if (block.startsWith("[") && (block.contains("0") || block.contains("9"))) {
                tmpBlock = "[" + block
                    .replace("[", "")
                    .replace("]", "")
                    .toCharArray()
                    .sorted()
                    .joinToString("") + "]"
            } else if (block.startsWith("[") && (block.contains("a") || block.contains("A"))) {
                tmpBlock = "[" + block
                    .replace("[", "")
                    .replace("]", "")
                    .toCharArray()
                    .sorted()
                    .joinToString("") + "]"

            } else if (block.startsWith("[")) {
                // '_' and '-' are sorted as 'A' and 'a', then mapped back
                tmpBlock = ("[" + block
                    .replace("[", "")
                    .replace("]", "")
                    .replace("_", "A")
                    .replace("-", "a")
                    .toCharArray()
                    .sorted()
                    .joinToString("") + "]")
                    .replace("A", "_")
                    .replace("a", "-")

            }

            result.add(tmpBlock)
        }

        return result
    }

    @Throws(Compiler.FormatError::class)
    fun normalizeFormat(formatString: String): String {
        // Validation runs first, so bad nesting throws Compiler.FormatError before any tokenizing.
        validateFormat(formatString)
        return sortCharacterClasses(
            splitCharacterClasses(tokenize(formatString))
        ).joinToString("")
    }

}
