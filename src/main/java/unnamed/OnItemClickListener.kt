package unnamed

import android.view.View

/**
 * Callback for a tap on a list item; v may be null.
 */
interface OnItemClickListener {
    /**
     * Обработчик нажатия на элемент списка
     *
     * @param v - нажатый view
     * @param position - позиция нажатого элемента
     * @param id - id отображаемого элемента
     */
    fun onItemClick(v: View?, position: Int, id: Long)
}
