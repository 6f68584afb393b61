/*
 * Carries no message or cause; callers recognise it only by type.
 */
package ru.quadenex.videocomfort.data.exception.local.ptz

class LockedByIsNullException : IllegalStateException()
