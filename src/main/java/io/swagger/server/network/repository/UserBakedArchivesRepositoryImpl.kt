/*
 * Fetches baked-archive limits through the API and converts the response's limits into the app's
 * limits type as a Single.
 */
package io.swagger.server.network.repository

import io.swagger.server.network.models.UserBakedArchivesLimitsType
import io.swagger.server.network.models.toUserBakedArchivesLimitsType
import io.swagger.server.rxapi.UserbakedArchivesApi

import javax.inject.Inject

import io.reactivex.Single

class UserBakedArchivesRepositoryImpl @Inject constructor(
    val api: UserbakedArchivesApi
) : UserBakedArchivesRepository {
    override fun bakedArchivesLimits(): Single<UserBakedArchivesLimitsType> {
        // Only the first emitted response is used; firstOrError turns a stream that ends with no
        // item into an error instead of a value.
        return api.userBakedArchivesLimits().map {
            it.limits.toUserBakedArchivesLimitsType()
        }.firstOrError()
    }

}
