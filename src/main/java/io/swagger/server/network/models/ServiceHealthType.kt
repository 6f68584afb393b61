/*
 * Carries a service's health status and message text, both optional.
 */
package io.swagger.server.network.models

data class ServiceHealthType (

    val status: String? = null,

    val message: String? = null

)
