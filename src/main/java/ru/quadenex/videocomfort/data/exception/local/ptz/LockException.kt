package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * The camera's PTZ control is held by another user (the server answers 422, or the lock status
 * names someone else); the message is the one shown to the user.
 */
class LockException(override val message: String? = null) : IllegalStateException()
