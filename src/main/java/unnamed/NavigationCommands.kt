package unnamed

import android.os.Bundle

import androidx.navigation.NavDirections

/**
 * Команды для навигации
 */
interface NavigationCommands {

    /**
     * Переход на экран по идентификатору
     * @param destination идентификатор экрана
     */
    fun navigateTo(destination: Int)

    /**
     * Удаляет из backStack все экраны до экрана, указанного в параметре destination
     * @param destination до какого элемента backStack удалить экраны
     * @param inclusive удалить ли из backStack по указанного в destination
     */
    fun popUpTo(destination: Int, inclusive: Boolean)

    /**
     * Возврат назад
     */
    fun popBackStack2()

    /**
     * Переход на экран по идентификатору и параметрами
     * @param destination идентификатор экрана
     */
    fun navigateToWithArgs(destination: Int, bundle: Bundle?)

    /**
     * Переход на граф по его идентификатору
     * @param graphId идентификатор графа (корневого экрана)
     */
    fun navigateToGraph(graphId: Int)

    /**
     * Переход по [NavDirections]
     */
    fun navigateToDirections(directions: NavDirections)

    /**
     * Заменяет текущий экран в стеке
     * @param destination идентификатор экрана
     * @param bundle параметры для экрана
     */
    fun navigateReplacing(destination: Int, bundle: Bundle?)
}
