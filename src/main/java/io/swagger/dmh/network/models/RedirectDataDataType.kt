/*
 * Parcelable holder of one optional RedirectType; @JvmOverloads adds a no-argument Java
 * constructor.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectDataDataType @JvmOverloads constructor(
    private val redirect: RedirectType? = null
) : Parcelable
