package io.swagger.server.network.repository

import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserUserGroupGetResponseType
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType

import unnamed.z21

/**
 * User group access has one read and one IP put, each returning z21 of a network model.
 */
interface UserGroupRepository {

    fun userUserGroupGet(): z21<UserUserGroupGetResponseType>

    fun userUserGroupUserGroupIpsPut(body: UserUserGroupUserGroupIpsPutParamsType): z21<ResponseOkType>

}
