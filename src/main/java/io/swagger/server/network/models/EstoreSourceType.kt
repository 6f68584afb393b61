/*
 * Holder for an event source's number, name and description; every field defaults to null.
 */
package io.swagger.server.network.models

data class EstoreSourceType (
   val source: Int? = null,
   val name: String? = null,
   val description: String? = null
)
