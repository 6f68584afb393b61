/*
 * IllegalStateException subtype whose optional message overrides the inherited message property.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class EmptyCameraPositionNameException(override val message: String? = null) : IllegalStateException()
