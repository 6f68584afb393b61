/*
 * Adapts a RoleType for display: nullable id, name or empty text.
 */
package unnamed

import io.swagger.server.network.models.RoleType

class RoleViewModel(private val role: RoleType) {
    fun getId(): Int? = role.id

    override fun toString(): String = role.name.orEmpty()
}
