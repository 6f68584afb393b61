/*
 * Keeps tab ids newest first with no duplicates: pushing an existing id moves it to the top and
 * returns false, and popPrevious drops the top to return the id below it.
 */
package ru.quadenex.videocomfort.navigation

import java.io.Serializable
import java.util.LinkedList

class TabHistory : Serializable {
    private val stack = LinkedList<Int>()

    fun getLast(): Int {
        return stack.first
    }

    fun push(entry: Int): Boolean {
        if (!stack.contains(entry)) {
            stack.push(entry)
            return true
        } else {
            stack.remove(entry)
            stack.push(entry)
        }
        return false
    }

    fun getSize(): Int = stack.size
    fun clear() = stack.clear()
    fun popPrevious(): Int {
        stack.pop()
        return stack.peek()
    }
}
