/*
 * Domain record of a tenant key with id, name, code and three count fields.
 */
package unnamed

data class TenantKeyDomain(
    val id: Int,
    val name: String,
    val code: String,
    val greenCount: Int,
    val redCount: Int,
    val greyCount: Int,
)
