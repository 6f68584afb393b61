/*
 * A Throwable subclass without a message, which callers can match by type.
 */
package ru.quadenex.videocomfort.exceptions

class CameraNotFoundError : Throwable()
