/*
 * Parcelable body carrying a single optional log level, which is null by default.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LogLevelType(
    var level: LevelEnum? = null,
) : Parcelable {

    /**
     * Each log level is paired with its lowercase string form in value.
     */
    enum class LevelEnum(val value: String) {
        INFO("info"),
        DEBUG("debug"),
        WARNING("warning"),
        ERROR("error"),
        PANIC("panic"),
        FATAL("fatal");

        companion object
    }
}
