/*
 * Builds request keys from a path and optional parameters, compared by data-class equality.
 */
package unnamed

data class RequestKey(private val key: String) {

    companion object {

        fun create(path: String, params: Map<String, Any?>? = null): RequestKey {
            val stringBuilder = StringBuilder()

            stringBuilder.append(path)

            if (params != null) {
                stringBuilder.append("?")
                // Sorting makes {b=1, a=2} and {a=2, b=1} produce identical key text.
                stringBuilder.append(params.toSortedMap())
            }

            return RequestKey(stringBuilder.toString())
        }

    }
}
