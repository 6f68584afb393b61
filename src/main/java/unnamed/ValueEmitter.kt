package unnamed

/** Интерфейс, задающий поведение функции эмиттера для отправки элемента */
interface ValueEmitter<in T> {

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun emit(value: T)
}
