/*
 * Declares a parcelable class with no properties or members.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ResultsType : Parcelable {}
