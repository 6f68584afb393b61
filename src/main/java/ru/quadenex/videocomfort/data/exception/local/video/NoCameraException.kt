/*
 * IllegalStateException subtype without message or cause, recognised by class alone.
 */
package ru.quadenex.videocomfort.data.exception.local.video

class NoCameraException : IllegalStateException()
