package io.swagger.server.network.repository

import io.swagger.server.network.models.ServiceHealthType
import io.swagger.server.network.models.VcFeedbackTopicsGetType

import unnamed.z21

/**
 * Public calls. The implementation hands back repository types, not the raw PublicApi models.
 */
interface PublicRepository {

    fun requestServiceHealth(): z21<ServiceHealthType>

    fun vcFeedbackTopicsGet(source: String): z21<VcFeedbackTopicsGetType>
}
