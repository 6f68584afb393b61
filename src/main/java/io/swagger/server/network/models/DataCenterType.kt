/*
 * Serializable holder for a data center's id, name and baker, all of them optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class DataCenterType (

    val id: Int? = null,

    val name: String? = null,

    val baker: String? = null

) : Serializable
