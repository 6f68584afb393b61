/*
 * Another bare exception type with no message, cause or data.
 */
package ru.quadenex.videocomfort.network

class UnauthorizedException : Exception()
