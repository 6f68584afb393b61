/*
 * Keeps one formatter per parsed format in a shared cache, and passes caret extraction and
 * formatting through helper calls.
 */
package unnamed

import com.redmadrobot.inputmask5.model.CaretString

class CachedMask(format: String, customNotations: List<CustomNotation>)
    : InputMaskFormatter(MaskParser.parse(format), customNotations){
    companion object Factory {
        private val cache: MutableMap<String, CachedMask> = HashMap()

        fun getOrCreate(format: String, customNotations: List<CustomNotation>): CachedMask {
            // The key is the parsed format only, so a later call with the same format returns the
            // first instance and ignores its custom notations.
            return cache[MaskParser.parse(format)] ?: CachedMask(format, customNotations).also { newMask ->
                cache[MaskParser.parse(format)] = newMask
            }
        }
    }



    override fun extract(text: CaretString): CaretCursor {
        return CaretAtEndFilter(text)
    }

    /**
     * The input is passed through d() before the inherited formatting, and the result then through
     * reverse().
     */
    override fun format(text: CaretString, autocomplete: Boolean): InputMaskFormatter.MaskResult {
        return super.format(text.d(), autocomplete).reverse()

    }

}
