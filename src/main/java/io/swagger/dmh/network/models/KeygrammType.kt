package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty, so callers can iterate without null checks; status stays null when
 * absent.
 */
@Parcelize
data class KeygrammType (

    val errors: List<ErrorsType> = emptyList(),

    val results: List<ResultsType> = emptyList(),

    /* working - процесс обработки запроса не завершен, можно попробовать запросить позже; done - статус обработки запроса * - завершен. */
    val status: KeygrammType.StatusEnum? = null

) : Parcelable {

    /**
    * working - процесс обработки запроса не завершен, можно попробовать запросить позже; done - статус обработки запроса * - завершен.
    * Values: WORKING,DONE
    */
    enum class StatusEnum(val value: kotlin.String) {
        /**
         * Match against value, the lowercase wire string, not the constant name.
         */
        WORKING("working"),
        DONE("done");

        /**
         * Empty companion lets extension functions be declared on StatusEnum.Companion.
         */
        companion object
    }
}
