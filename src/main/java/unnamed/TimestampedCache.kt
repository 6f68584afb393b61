/*
 * Writes a list of rows through one DAO, then records the current time in seconds under the table
 * name through another; both calls must run off the main thread.
 */
package unnamed

import androidx.annotation.WorkerThread

class TimestampedCache<T>(

    //Элементы кеша
    private val cachedDao: BaseDao<T>,

    // время создания кеша
    private val timestampDao: CacheTimeDao,

    //Наименование таблицы
    private val tableName: String
) {

    @WorkerThread
    // время создания кеша
    private fun insertCacheTime(tableName: String): Long {
        // Integer division drops milliseconds, so 5999 ms is stored as 5 s.
        val cacheTimeEntity = CacheTimeEntity(lastTime = System.currentTimeMillis() / 1000, tabName = tableName)
        return timestampDao.insert(cacheTimeEntity)
    }



    @WorkerThread
    fun store(list: List<T>){
        cachedDao.insert(list)
        // Runs after the rows, so the time is written only if insert returns without throwing.
        insertCacheTime(tableName)
    }
}
