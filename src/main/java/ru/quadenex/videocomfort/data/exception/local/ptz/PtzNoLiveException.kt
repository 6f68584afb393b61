/*
 * Messageless IllegalStateException subtype; handlers distinguish it solely by its class.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class PtzNoLiveException : IllegalStateException()
