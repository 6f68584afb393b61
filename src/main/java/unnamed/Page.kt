/*
 * Holds one page of results with its 1-based page number and optional totals, where -1 means the
 * total is unknown. The companion object converts between offset/limit pairs and page numbers.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor

class Page<T>(
    val data: List<T>,
    private val page: Int,
    val totalPages: Int = UNSPECIFIED_TOTAL_PAGES,
    private val totalCount: Int = UNSPECIFIED_TOTAL_COUNT) {

    companion object {
        private const val UNSPECIFIED_TOTAL_PAGES = -1
        private const val UNSPECIFIED_TOTAL_COUNT = -1

        /**
         * totalPages is rounded up, so a total of 25 with a limit of 10 gives 3. totalCount is
         * left unspecified.
         */
        fun <T> of(data: List<T>, offset: Int, limit: Int, total: Int): Page<T> {
            return Page(
                data = data,
                page = pageNumberOf(offset = offset, limit = limit),
                totalPages = ceil(total / limit.toDouble()).toInt()
            )
        }

        /**
         * Returns pageSize unchanged; pageNumber does not affect the result.
         */
        fun pageSizeOf(pageNumber: Int, pageSize: Int): Int {
            return pageSize
        }

        fun offsetOf(pageNumber: Int, pageSize: Int): Int {
            // For example, page 3 with a page size of 20 starts at offset 40.
            return (pageNumber - 1) * pageSize
        }

        fun pageNumberOf(offset: Int, limit: Int): Int {
            // For example, offset 40 with a limit of 20 gives page 3, and offset 0 gives page 1.
            return floor(offset / limit.toDouble()).toInt() + 1
        }
    }
}
