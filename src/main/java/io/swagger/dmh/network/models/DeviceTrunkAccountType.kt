/*
 * Parcelable trunk account settings for a device: number, host, port, credentials and an optional
 * trunk kind.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceTrunkAccountType (
    val abcNumber: String? = null,
    val host: String? = null,
    val login: String? = null,
    val password: String? = null,
    val port: Int = 0,
    val type: TypeEnum? = null
) : Parcelable {
    
    /**
     * Each constant carries its lowercase string form in value.
     */
    enum class TypeEnum(val value: String){
        VIMS("vims"),
        NGN("ngn");

        companion object
    }
    
}
