package io.swagger.server.network.repository

import io.swagger.server.network.models.ServiceHealthType
import io.swagger.server.network.models.VcFeedbackTopicsGetType
import io.swagger.server.network.models.toServiceHealthType
import io.swagger.server.network.models.toVcFeedbackTopicsGetType
import io.swagger.server.rxapi.PublicApi

import javax.inject.Inject

import unnamed.z21

/**
 * Thin wrapper over PublicApi. Each call converts the API model with its to...Type extension, so
 * callers never depend on PublicApi's own models.
 */
class PublicRepositoryImpl @Inject constructor(val api: PublicApi) : PublicRepository {

    override fun requestServiceHealth(): z21<ServiceHealthType> {
        return api.requestServiceHealth().O { it.toServiceHealthType() }
    }

    override fun vcFeedbackTopicsGet(source: String): z21<VcFeedbackTopicsGetType> {
        // source is passed through unchanged.
        return api.vcFeedbackTopicsGet(source).O { it.toVcFeedbackTopicsGetType() }
    }

}
