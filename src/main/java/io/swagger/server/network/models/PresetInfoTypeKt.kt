/*
 * Maps preset info both ways; both functions are named mapTo and differ only by receiver.
 */
@file:JvmName("PresetInfoTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.PresetInfo

fun PresetInfo.mapTo(): PresetInfoType {
  return PresetInfoType(
    name = this.name,
    title = this.title
  )
}

fun PresetInfoType.mapTo(): PresetInfo {
  return PresetInfo(
    this.name,
    this.title
  )
}
