/*
 * Name and title pair; unlike the other types here, not Serializable.
 */
package io.swagger.server.network.models

data class PresetInfoType(
  val name: String?,
  val title: String?
)
