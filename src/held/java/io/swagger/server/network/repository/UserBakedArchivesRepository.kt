package io.swagger.server.network.repository

import io.swagger.server.network.models.UserBakedArchivesLimitsType

import unnamed.er1

interface UserBakedArchivesRepository {

    /**
     * Fetches the limits on baked archives for the user.
     */
    fun bakedArchivesLimits(): er1<UserBakedArchivesLimitsType>
}
