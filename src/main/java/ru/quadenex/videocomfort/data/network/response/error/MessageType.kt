/*
 * Source-only marker annotation, discarded at compile time and invisible at runtime.
 */
package ru.quadenex.videocomfort.data.network.response.error

@Retention(AnnotationRetention.SOURCE)
annotation class MessageType
