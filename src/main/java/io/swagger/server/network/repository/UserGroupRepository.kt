package io.swagger.server.network.repository

import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserUserGroupGetResponseType
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType

import io.reactivex.Observable

/**
 * User group access has one read and one IP put, each returning Observable of a network model.
 */
interface UserGroupRepository {

    fun userUserGroupGet(): Observable<UserUserGroupGetResponseType>

    fun userUserGroupUserGroupIpsPut(body: UserUserGroupUserGroupIpsPutParamsType): Observable<ResponseOkType>

}
