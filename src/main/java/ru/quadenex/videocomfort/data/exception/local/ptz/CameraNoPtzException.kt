/*
 * IllegalStateException subtype for PTZ errors; its optional message overrides the inherited
 * property.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class CameraNoPtzException(override val message: String? = null) : IllegalStateException()
