/*
 * Defines integer clip status codes, numbered from 0 to 3.
 */
package io.swagger.server.network.models

object ClipStatus {

    const val NEW = 0
    const val ENQUEUED = 1
    const val ERROR = 2
    const val DONE = 3

}
