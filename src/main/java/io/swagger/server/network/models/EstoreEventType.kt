package io.swagger.server.network.models

import io.swagger.server.model.EstoreEvent
import java.io.Serializable

/**
 *
 * @param id Идентификатор
 * @param uuid UUID события
 * @param kind Тип события
 * @param properties Дополнительные параметры события
 * @param begin Дата и время начала события
 * @param end Дата и время окончания события
 */
data class EstoreEventType(
    var id: Long? = null,
    var uuid: String? = null,
    var kind: Int? = null,
    val source: Int? = null,
    var properties: Any? = null,
    var begin: Double? = null,
    var end: Double? = null,
    var cameraUid: String? = null
) : Serializable {
     companion object {
         @JvmStatic
         fun from(estoreEvent: EstoreEvent): EstoreEventType {
             return estoreEvent.toEstoreEventType()
         }
    }
}
