/*
 * Implements PublicRepository by forwarding each call to the injected PublicApi and mapping every
 * emitted response through a to...Type extension into the model type the interface promises.
 * Errors from the api stream pass through map unchanged, and an exception thrown by a mapper also
 * ends the stream as an error.
 */
package io.swagger.server.network.repository

import io.swagger.server.network.models.ServiceHealthType
import io.swagger.server.network.models.VcFeedbackTopicsGetType
import io.swagger.server.network.models.toServiceHealthType
import io.swagger.server.network.models.toVcFeedbackTopicsGetType
import io.swagger.server.rxapi.PublicApi

import javax.inject.Inject

import io.reactivex.Observable

class PublicRepositoryImpl @Inject constructor(val api: PublicApi) : PublicRepository {

    override fun requestServiceHealth(): Observable<ServiceHealthType> {
        return api.requestServiceHealth().map { it.toServiceHealthType() }
    }

    override fun vcFeedbackTopicsGet(source: String): Observable<VcFeedbackTopicsGetType> {
        return api.vcFeedbackTopicsGet(source).map { it.toVcFeedbackTopicsGetType() }
    }

}
