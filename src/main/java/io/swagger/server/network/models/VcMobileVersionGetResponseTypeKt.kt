/*
 * Copies the model's mobile version response field by field into its network type, without
 * converting any value.
 */
package io.swagger.server.network.models

fun io.swagger.server.model.VcMobileVersionGetResponse.toVcMobileVersionGetResponseType(): io.swagger.server.network.models.VcMobileVersionGetResponseType {
    // All four strings pass through unchanged, so nulls and the deadline's format stay as the
    // model holds them.
    return io.swagger.server.network.models.VcMobileVersionGetResponseType(
            status = this@toVcMobileVersionGetResponseType.status,
            minimalVersion = this@toVcMobileVersionGetResponseType.minimalVersion,
            latestVersion = this@toVcMobileVersionGetResponseType.latestVersion,
            deadline = this@toVcMobileVersionGetResponseType.deadline
    )
}
