/*
 * Maps a UserSet model to a UserSetType, passing description and name through unchanged and
 * converting the id with SafeUnbox.unboxInt.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.UserSet
import io.swagger.dmh.network.SafeUnbox

fun UserSet.toUserSetType(): UserSetType {
    val description = this.description
    val id = SafeUnbox.unboxInt(this.id)
    val name = this.name
    return UserSetType(description = description, id = id, name = name)
}
