/*
 * Parcelable request body for a notification to one user, tagged with a platform, an app version
 * and a type.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateNotificationType(
        var appVersion: String? = null,
        var body: String? = null,
        var platform: PlatformEnum? = null,
        var title: String? = null,
        var type: TypeEnum? = null,
        var userId: Int = 0
) : Parcelable {

    /**
     * Each platform keeps its lowercase string in value, such as ANDROID to "android".
     */
    enum class PlatformEnum(val value: String) {

        IOS("ios"),
        ANDROID("android");

        companion object
    }

    /**
     * Each type keeps its snake-case string in value, such as BLOCKING_UPDATE to
     * "blocking_update".
     */
    enum class TypeEnum(val value: String) {

        REGULAR("regular"),
        IMPORTANT("important"),
        BLOCKING_TECH_ISSUE("blocking_tech_issue"),
        BLOCKING_UPDATE("blocking_update");

        companion object
    }
}
