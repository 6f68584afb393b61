/*
 * Decodes JSON with the client's Gson and checks how replies map to app types. It covers missing
 * lists becoming empty, nested groups being walked, permission modes, enum wire values in both
 * directions, unknown enum values dropping out, and the UTC offset range.
 */
package io.swagger.server.network.models

import io.swagger.server.JSON
import io.swagger.server.model.Camera
import io.swagger.server.model.CameraGroup
import io.swagger.server.model.CameraMemoryCardState
import io.swagger.server.model.ImageCapsWhiteBalanceStruct
import io.swagger.server.model.PirTriggerSettings
import io.swagger.server.model.UserCameraGroupsIndexResponseV2
import io.swagger.server.model.VcFeedbackTopicsGetResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the jobs rest on when server replies become the app's *Type objects: replies read
 * with the client's Gson, then mapped.
 */
class MappingRulesTest {

    private val gson = JSON().gson

    private inline fun <reified T> read(json: String): T = gson.fromJson(json, T::class.java)

    @Test
    fun missingListsBecomeEmptyLists() {
        // The reply carries only status, yet each list must map to an empty list and not null.
        val groups = read<UserCameraGroupsIndexResponseV2>("""{"status":"ok"}""").toUserCameraGroupsIndexResponseType()
        assertTrue(groups.cameras.isEmpty() && groups.dvrs.isEmpty() && groups.cameraGroups.isEmpty())

        val topics = read<VcFeedbackTopicsGetResponse>("""{"status":"ok"}""").toVcFeedbackTopicsGetType()
        assertEquals(emptyList<FeedbackTopicType>(), topics.feedbackTopics)

        // Camera a sits only in nested group 8, so getAllCameras must walk subgroups, and
        // countCameras counts it once.
        val group = read<CameraGroup>("""{"id":7,"camera_groups":[{"id":8,"cameras":[{"uid":"a"}]}]}""").toCameraGroupType()
        assertEquals(listOf("a"), group.getAllCameras().map { it.uid })
        assertEquals(1, group.countCameras())
    }

    @Test
    fun permissionModesMapToPermission() {
        fun permissionOf(permissions: String) =
            read<Camera>("""{"uid":"c"$permissions}""").toCameraType().permission

        assertEquals(CameraType.Permission.OWNER, permissionOf(""","permissions":{"mode":"full"}"""))
        // Only the viewer_live slug gives VIEWER; another set slug, such as operator, gives OTHER.
        assertEquals(CameraType.Permission.VIEWER, permissionOf(""","permissions":{"mode":"set","set_slug":"viewer_live"}"""))
        assertEquals(CameraType.Permission.OTHER, permissionOf(""","permissions":{"mode":"set","set_slug":"operator"}"""))
        // A camera with no permissions object maps to OWNER, the same as mode full.
        assertEquals(CameraType.Permission.OWNER, permissionOf(""))
    }

    @Test
    fun enumsCrossByWireValue() {
        val card = read<CameraMemoryCardState>("""{"state":"CardNotFound","capacity":64000000000}""")
            .toCameraMemoryCardStateType()
        assertEquals(CameraMemoryCardState.StateEnum.CARDNOTFOUND, card.state)
        // 64000000000 is beyond Int range, so capacity must come through as a Long.
        assertEquals(64000000000L, card.capacity)

        // A mode the app doesn't know is left out instead of failing the whole reply.
        val whiteBalance = read<ImageCapsWhiteBalanceStruct>("""{"modes":["AUTO","FLUORESCENT"]}""")
            .toImageCapsWhiteBalanceStructType()
        assertEquals(listOf(ImageCapsWhiteBalanceStructType.ModesEnumType.AUTO), whiteBalance.modes)

        val camera = read<Camera>("""{"uid":"c","mode":"sometimes","transmission_mode":"always_on"}""").toCameraType()
        // An unknown camera mode becomes null while the rest of the camera still maps.
        assertEquals(null, camera.mode)
        assertEquals(CameraType.TransmissionModeEnumType.ALWAYS_ON, camera.transmissionMode)

        // In the outbound direction, the app enum is written as its lowercase wire value and reads
        // back as the same constant.
        val body = gson.toJson(PirTriggerSettingsType(mode = PirTriggerSettingsType.ModeEnum.ALWAYS_ON).toPirTriggerSettings())
        assertTrue(body, body.contains("\"mode\":\"always_on\""))
        assertEquals(PirTriggerSettingsType.ModeEnum.ALWAYS_ON, read<PirTriggerSettings>(body).toPirTriggerSettingsType().mode)
    }

    @Test
    fun utcOffsetCheck() {
        fun camera(offset: Int) = CameraType(uid = "c", utcOffset = offset)

        assertTrue(camera(1439).isUtcOffsetValid())
        assertTrue(camera(-1439).isUtcOffsetValid())
        // 1439 and -1439 minutes pass, and a full day of 1440 fails.
        assertFalse(camera(1440).isUtcOffsetValid())
        // 71583 minutes overflow an Int count of milliseconds into the valid range.
        assertFalse(camera(71583).isUtcOffsetValid())

        assertEquals(-300, camera(-300).getUtcOffset())
        // A zero offset gives the default, just as an invalid offset does.
        assertEquals(CameraType.DEFAULT_OFFSET_MIN, camera(0).getUtcOffset())
        assertEquals(CameraType.DEFAULT_OFFSET_MIN, camera(71583).getUtcOffset())
    }
}
