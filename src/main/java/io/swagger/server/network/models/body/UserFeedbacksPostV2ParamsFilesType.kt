/*
 * Describes one attached feedback file by its optional name.
 */
package io.swagger.server.network.models.body

class UserFeedbacksPostV2ParamsFilesType(
        var filename: String? = null // File name
)
