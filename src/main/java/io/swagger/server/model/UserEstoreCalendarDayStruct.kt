package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate
import java.io.Serializable

/**
 * @param eventKindIdList Список ID видов событий, по которым есть записи в этот день.
 * @param isBookmarks Признак наличия отметок в этот день.
 * @param isArchive Признак наличия видео-архива в этот день.
 */
data class UserEstoreCalendarDayStruct(
    @field:SerializedName("day")
    val day: LocalDate?,
    @field:SerializedName("events")
    val eventKindIdList: List<Int>?,
    @field:SerializedName("bookmarks")
    val isBookmarks: Boolean? = null,
    @field:SerializedName("archive")
    val isArchive: Boolean? = null
): Serializable
{

}
