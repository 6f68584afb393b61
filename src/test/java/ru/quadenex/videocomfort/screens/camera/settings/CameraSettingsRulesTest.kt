/*
 * Tests the camera-settings data layer against the stub session's services and cache. acl builds
 * an access list that grants just the named permissions. settings wires CameraSettingsImpl to a
 * loader, a repository and a proxied CameraRepository that reads cameras from the session cache.
 * The tests cover which rows load for each permission and how the cached access list reads the
 * role in the current profile. They also cover the loader's fixed slot list and a time offset
 * write that touches one cached camera.
 */
package ru.quadenex.videocomfort.screens.camera.settings

import io.swagger.server.network.models.RoleType
import io.swagger.server.network.models.UserProfileGetResponseType
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.videocomfort.exceptions.CameraNotFoundError
import ru.quadenex.videocomfort.model.AccessControlListWrapper
import ru.quadenex.videocomfort.model.AccessControlListWrapper.AccessControl
import ru.quadenex.videocomfort.mycameras.StubSession
import unnamed.CachedAccessControlList
import unnamed.CameraRepository
import unnamed.CameraSettingsImpl
import unnamed.CameraSettingsLoader
import unnamed.CameraSettingsRepository

/** Rules of the camera-settings data layer against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsRulesTest {

    /**
     * One session per test instance, closed by tearDown after each test.
     */
    private val session = StubSession()

    @After
    fun tearDown() = session.close()

    /**
     * With no arguments nothing is granted; membership in the vararg array decides each check.
     */
    private fun acl(vararg granted: AccessControl) = object : AccessControlListWrapper {
        override fun hasAccess(accessControl: AccessControl) = accessControl in granted
    }

    private fun settings(acl: AccessControlListWrapper): CameraSettingsImpl {
        val repository = CameraSettingsRepository(session.cameras, session.user, session.cache)
        // The proxy answers only getCamera, with the cached camera whose uid equals the first
        // argument, or null. Any other call fails with "not used here", so an unexpected
        // dependency shows at once.
        val cameras = Proxy.newProxyInstance(CameraRepository::class.java.classLoader, arrayOf(CameraRepository::class.java)) { _, m, args ->
            if (m.name == "getCamera") session.cache.cameras.firstOrNull { it.uid == args[0] } else error("not used here: ${m.name}")
        } as CameraRepository
        return CameraSettingsImpl(cameras, CameraSettingsLoader(acl, repository, session.cameras), repository, session.cameras)
    }

    @Test
    fun permissionGatedRowsAreLoadedOnlyWhenTheRoleGrantsThem() {
        // No manage_camera_* permission: only ownership (VIOLET, not gated) is fetched; the name row is off.
        val bare = settings(acl()).getCameraSettings("cam-porch").blockingFirst()
        // This row is loaded without any grant, while the gated rows stay null.
        assertNotNull(bare.cameraOwnershipType)
        assertNull(bare.imageSettingsStructType)
        assertNull(bare.microphoneModeParamsType)
        assertNull(bare.translationMode)
        assertNull(bare.timeOffsetList)
        assertFalse(bare.isChangeNameAvailable)

        // Name and transmission granted: the name row opens and the mode comes from the server.
        val named = settings(acl(AccessControl.MANAGE_CAMERA_NAME, AccessControl.MANAGE_CAMERA_TRANSMISSION))
            .getCameraSettings("cam-porch").blockingFirst()
        assertTrue(named.isChangeNameAvailable)
        assertNotNull(named.translationMode)
        // Image settings stay null because their permission was not granted.
        assertNull(named.imageSettingsStructType)

        // An unknown camera is an error in the stream, not a throw.
        settings(acl()).getCameraSettings("no-such-cam").test().assertError(CameraNotFoundError::class.java)
    }

    @Test
    fun cachedAccessListDeniesWithoutProfileAndFollowsTheRolePermissions() {
        val list = CachedAccessControlList(session.cache)
        // With no profile in the cache, every check is denied.
        assertFalse("no profile loaded yet", list.hasAccess(AccessControl.MANAGE_CAMERA_NAME))

        val profile = session.user.userProfileGet().blockingFirst()
        // The list reads the cache on each call, so swapping the profile changes the answer
        // without building a new list.
        session.cache.setProfile(profile)
        // The demo owner's role lists every permission the app checks; a viewer's lists no manage_camera_* key.
        assertTrue(list.hasAccess(AccessControl.MANAGE_CAMERA_NAME))
        // A viewer role whose permissions hold no manage_camera_* key.
        session.cache.setProfile(UserProfileGetResponseType(role = RoleType(3, "viewer", listOf("watch_live", "watch_archive"))))
        assertFalse(list.hasAccess(AccessControl.MANAGE_CAMERA_NAME))

        session.cache.setProfile(UserProfileGetResponseType())
        assertTrue("a profile without a role sets no limits", list.hasAccess(AccessControl.MANAGE_CAMERA_NAME))
    }

    @Test
    fun loaderKeepsThirteenSlotsInOrderWithPlaceholders() {
        val repository = CameraSettingsRepository(session.cameras, session.user, session.cache)
        val loader = CameraSettingsLoader(acl(AccessControl.MANAGE_CAMERA_NAME), repository, session.cameras)
        val slots = loader.buildSettingsList(session.cache.cameras.first { it.uid == "cam-porch" })
        // The slot count and order stay fixed: slots that are not loaded hold the
        // FakeSettingHolder placeholder instead of being dropped.
        assertEquals(13, slots.size)
        val placeholders = slots.indices.filter { slots[it].blockingFirst() === CameraSettingsLoader.FakeSettingHolder }
        // Only slots 3 and 12 carry real values here, and slot 12 emits true because the name
        // permission is granted.
        assertEquals(listOf(0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11), placeholders)
        assertEquals(true, slots[12].blockingFirst())
    }

    @Test
    fun timeOffsetEditUpdatesOnlyTheCachedCamera() {
        val saved = settings(acl()).setTimeOffset("cam-porch", 120).blockingFirst()
        assertEquals(120, saved.offset)
        assertEquals(120, session.cache.cameras.first { it.uid == "cam-porch" }.utcOffset)
        // The other camera keeps its own offset, which shows that only the edited entry changed.
        assertEquals(180, session.cache.cameras.first { it.uid == "cam-yard" }.utcOffset)
    }
}
