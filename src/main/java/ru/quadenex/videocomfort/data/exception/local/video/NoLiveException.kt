/*
 * Plain marker exception extending IllegalStateException, carrying no message or cause.
 */
package ru.quadenex.videocomfort.data.exception.local.video

class NoLiveException : IllegalStateException()
