package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * intercode is Any?, so parcelling needs a runtime value that Parcel can write.
 */
@Parcelize
data class CommonTemporaryCodeDataType(
    val intercode: Any? = null
) : Parcelable
