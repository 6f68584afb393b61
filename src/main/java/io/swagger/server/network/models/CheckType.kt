/*
 * A serializable holder for a single capability check flag, which defaults to false.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CheckType(
	val canAttachRoseCamera: Boolean = false

) : Serializable
