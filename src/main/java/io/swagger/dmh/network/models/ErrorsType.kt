/*
 * Parcelable class with no properties, so its parcel carries no data.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ErrorsType() : Parcelable
