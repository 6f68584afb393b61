package unnamed

import androidx.annotation.WorkerThread

class TimestampedCache<T>(

    //Элементы кеша
    private val cacheData: BaseDao<T>,

    // время создания кеша
    private val cacheTimeDao: CacheTimeDao,

    //Наименование таблицы
    private val tableName: String
) {

    /**
     * Items go in first; if that insert throws, no new cache time is recorded.
     */
    @WorkerThread
    // время создания кеша
    private fun insertCacheTime(tableName: String): Long {
        // Stored in whole seconds, with milliseconds truncated.
        val cacheTimeEntity = CacheTimeEntity(lastTime = System.currentTimeMillis() / 1000, tabName = tableName)
        return cacheTimeDao.insert(cacheTimeEntity)
    }



    @WorkerThread
    fun store(list: List<T>){
        cacheData.insert(list)
        insertCacheTime(tableName)
    }
}
