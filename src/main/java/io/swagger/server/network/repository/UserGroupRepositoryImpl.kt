/*
 * Implements the user group repository by calling the injected UseruserGroupApi and converting
 * each emitted item with a to-extension into a network model type. Every method makes one api call
 * followed by one map, and nothing is stored beyond the api reference.
 */
package io.swagger.server.network.repository

import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.UserUserGroupGetResponseType
import io.swagger.server.network.models.toUserUserGroupGetResponseType
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType
import io.swagger.server.network.models.body.toUserUserGroupUserGroupIpsPutParams
import io.swagger.server.rxapi.UseruserGroupApi

import javax.inject.Inject

import io.reactivex.Observable

class UserGroupRepositoryImpl @Inject constructor(
    val api: UseruserGroupApi
) : UserGroupRepository {

    override fun userUserGroupUserGroupIpsPut(body: UserUserGroupUserGroupIpsPutParamsType): Observable<ResponseOkType> {
        // The body is converted into the API parameter type before the call and each response
        // converted back, so callers see only network model types.
        return api.userUserGroupUserGroupIpsPut(body.toUserUserGroupUserGroupIpsPutParams())
            .map { it.toResponseOkType() }
    }

    override fun userUserGroupGet(): Observable<UserUserGroupGetResponseType> {
        return api.userUserGroupGet()
            .map { it.toUserUserGroupGetResponseType() }
    }

}
