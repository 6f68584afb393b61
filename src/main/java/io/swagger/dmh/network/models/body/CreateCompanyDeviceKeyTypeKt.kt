/*
 * Maps a CreateCompanyDeviceKeyType onto the CreateCompanyDeviceKey model; JvmName fixes the class
 * name that Java callers see for this function.
 */
@file:JvmName("CreateCompanyDeviceKeyTypeKt")

package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.CreateCompanyDeviceKey

/**
 * A fresh default instance is filled inside also, which then returns it.
 */
fun CreateCompanyDeviceKeyType.toCreateCompanyDeviceKey() =
        CreateCompanyDeviceKey().also {
            it.code = code
            it.description = description
            it.deviceIds = deviceIds
            it.flatId = flatId
            it.ownerType = ownerType
        }
