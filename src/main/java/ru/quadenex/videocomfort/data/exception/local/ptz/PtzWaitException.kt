/*
 * Messageless IllegalStateException subtype, identified only by its type when caught.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class PtzWaitException : IllegalStateException()
