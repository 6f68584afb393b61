/*
 * Declares one source of baked-archive limits, delivered as a single RxJava Single.
 */
package io.swagger.server.network.repository

import io.swagger.server.network.models.UserBakedArchivesLimitsType

import io.reactivex.Single

interface UserBakedArchivesRepository {

    fun bakedArchivesLimits(): Single<UserBakedArchivesLimitsType>
}
