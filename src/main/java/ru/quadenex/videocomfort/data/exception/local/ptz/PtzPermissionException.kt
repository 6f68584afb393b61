/*
 * IllegalStateException subtype with an optional message supplied by overriding the property.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class PtzPermissionException(override val message: String? = null) : IllegalStateException()
