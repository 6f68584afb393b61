package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * @param codec Кодек сжатия звука
 * @param bitRate Битрейт
 * @param sampleRate Частота дискретизации
 * @param channels Количество каналов
 */
data class UserCamerasPushToTalkPostParams(
    @field:SerializedName("bit_rate")
    private val bitRate: Int?,
    @field:SerializedName("channels")
    private val channels: Int?,
    @field:SerializedName("codec")
    private val codec: String?,
    @field:SerializedName("sample_rate")
    private val sampleRate: Int?
)
{

}
