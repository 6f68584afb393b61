/*
 * Plain IllegalStateException subtype with no message, matched by type alone.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class PtzNoPlayException : IllegalStateException()
