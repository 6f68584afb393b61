package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt

import java.text.Normalizer
import java.util.Locale

/**
 * Подсвечивает в исходной строке слова, начинающиеся с одной из строк [search], с помощью
 * [ForegroundColorSpan] цвета [color].
 * Если все строки [search] пустые, возвращается исходная строка без изменений.
 *
 * @param search строки поиска
 * @param color цвет вхождений
 * @param shadowColor цвет всего текста (подсветка)
 * @param regexDelimiter регекс для разделения строки на слова
 * @return подсвеченная строка или исходная строка
 * @see Regex - регулярные выражения в Kotlin
 * @see Normalizer - приведение строки в NFD
 * @see Locale - регистр локали
 */
@Suppress("NestedBlockDepth")
fun String.highlightMatches(
    @ColorInt color: Int,
    @ColorInt shadowColor: Int? = null,
    regexDelimiter: Regex = Regex("\\s+"),
    vararg search: String?
): CharSequence {
    // Null and empty queries are dropped, because an empty prefix would match every word.
    val searchList = search
        .mapNotNull {
            if (it.isNullOrEmpty()) {
                null
            } else {
                it
            }
        }
    // With no usable query, the original string is returned without any spans.
    if (searchList.isEmpty()) return this

    // Приводим к единому регистру
    val strNormalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
        .trim { it <= ' ' }
        .lowercase(Locale.getDefault())

    // Приводим поисковые запросы к единому виду
    val searchesNormalized = searchList
        .map {
            // Queries get the same NFD, mark-stripping, trim and lowercase steps as the text, so
            // "É" and "e" compare equal.
            Normalizer.normalize(it, Normalizer.Form.NFD)
                .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
                .trim { char -> char <= ' ' }
                .lowercase(Locale.getDefault())
        }

    // Находим все слова в строке, в которой ищем
    val words = strNormalized.split(regexDelimiter).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Создаем span
    val spannable = SpannableString(this)
    // Устанавливаем цвет всего текста
    shadowColor?.also {
        // The base color covers the full text length and is set once, before any match spans are
        // added.
        spannable.setSpan(
            ForegroundColorSpan(it),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Количество поисковых строк
    val totalToFind = searchesNormalized.size
    // Указатель на место в строке для поиска следующего слова
    val lead = this.length - this.trimStart { it <= ' ' }.length
    var offset = lead
    // Цикл по всем найденным словам для поиска
    for (word in words) {
        val wordL = word.lowercase(Locale.getDefault())
        offset = lead + strNormalized.indexOf(word, offset - lead)
        // Цикл по всем заданным словам для поиска
        run searches@{
            // The first query that matches wins for a word, and return@searches skips the
            // remaining queries.
            searchesNormalized.forEachIndexed { index, search ->
                // Если слово начинается на заданное для поиска
                if (wordL.trim().startsWith(search, ignoreCase = true)) {
                    // Находим индекс начала вхождения
                    val start = wordL.indexOf(search)
                    if (start >= 0) {
                        // Both ends are clamped to the original length so setSpan never gets an
                        // end past the text. With offset 6 and search "ab", the span is [6, 8).
                        val startIndex = (start + offset).coerceAtMost(this.length)
                        val endIndex = (start + search.length + offset).coerceAtMost(this.length)
                        runCatching { }
                        // Устанавливаем цвет найденным символам
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The offset moves past the word, and the next word's start is then
                        // looked up in the text from there.
                        offset += wordL.length
                        return@searches
                    } else {
                        // If the last query matched by prefix but indexOf found nothing, the
                        // unspanned original string is returned.
                        if (index == totalToFind - 1) return this
                    }
                } else {
                    // A word with no match moves the offset only once, after the last query has
                    // been tried.
                    if (index == totalToFind - 1) {
                        offset += wordL.length
                    }
                }
            }
        }
    }
    return spannable
}

/**
 * Подсвечивает в исходной строке слова, начинающиеся со строки [search], с помощью
 * [ForegroundColorSpan] цвета [color].
 * Если [search] пустая, возвращается исходная строка без изменений.
 *
 * @param search строка поиска
 * @param color цвет вхождений
 * @param shadowColor цвет всего текста (подсветка)
 * @return подсвеченная строка или исходная строка
 */
fun CharSequence.highlightSearch(
    search: String?,
    @ColorInt color: Int,
    @ColorInt shadowColor: Int?
): CharSequence = toString().highlightMatches(
    color = color,
    shadowColor = shadowColor,
    search = arrayOf(search)
)
