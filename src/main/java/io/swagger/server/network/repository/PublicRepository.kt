/*
 * Declares two calls, service health and feedback topics for a given source, and each returns an
 * RxJava Observable of a model type.
 */
package io.swagger.server.network.repository

import io.swagger.server.network.models.ServiceHealthType
import io.swagger.server.network.models.VcFeedbackTopicsGetType

import io.reactivex.Observable

interface PublicRepository {

    fun requestServiceHealth(): Observable<ServiceHealthType>

    fun vcFeedbackTopicsGet(source: String): Observable<VcFeedbackTopicsGetType>
}
