package ru.quadenex.videocomfort.gap

import io.swagger.server.network.models.RoleType
import io.swagger.server.network.models.UserProfileGetResponseType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.dmh.IntercomTestEnv
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.permission.GapAccessMode
import ru.quadenex.videocomfort.screens.search.homes.SearchHomeViewModel
import unnamed.AppPreferences2
import unnamed.CameraCache
import unnamed.CloseSearchDirections

/**
 * Where a chosen house leads (SearchHomeViewModel.saveHouse): from the profile, the tenants pager
 * with a tenant permission, else the keys in view mode; the single-town variants when the town
 * list has one town; back to the pager (same tab) when the search was opened from it; the house
 * is stored in every case.
 */
@RunWith(RobolectricTestRunner::class)
class HouseChoiceRulesTest {
    private lateinit var env: IntercomTestEnv
    private val cache = CameraCache()

    @Before
    fun setUp() {
        TrampolineRx.install()
        env = IntercomTestEnv()
        AppPreferences2.setToken(env.token)
    }

    @After
    fun tearDown() {
        env.close()
        TrampolineRx.reset()
    }

    private fun choose(refer: ScreenRefer, tab: Int = 0): Any {
        val vm = SearchHomeViewModel(env.houseSearch, env.resources, env.prefs, env.towns, cache)
        vm.resetState()
        vm.setScreenArgs(refer, "Moscow", tab)
        val routes = ArrayList<BaseMviViewModel.Route>()
        vm.routes.observeForever { routes.add(it) }
        vm.saveHouse(1)
        return (routes.single() as BaseMviViewModel.Route.NavigateToDirection).direction
    }

    private fun permit(vararg permissions: String) =
        cache.setProfile(UserProfileGetResponseType(role = RoleType(1, "owner", permissions.toList())))

    @Test
    fun houseChoiceRoutesByReferPermissionAndTownCount() {
        env.prefs.setHouseId(-1)
        // no profile cached: no tenant permission, keys in view mode
        val keys = choose(ScreenRefer.PROFILE) as CloseSearchDirections.CloseSearchAndRouteToKeysAction
        assertEquals(GapAccessMode.VIEW, keys.viewMode)
        assertEquals(1, env.prefs.getHouseId())

        permit("key.b2b.tenants.read")
        assertEquals(CloseSearchDirections.CloseSearchAndRouteToTenantsAction::class.java, choose(ScreenRefer.PROFILE).javaClass)
        permit("key.b2b.tenants")  // the whole key only, no prefix match
        assertEquals(CloseSearchDirections.CloseSearchAndRouteToKeysAction::class.java, choose(ScreenRefer.PROFILE).javaClass)

        val back = choose(ScreenRefer.TENANT, tab = 1) as CloseSearchDirections.CloseSearchAndReplaceTenantsAction
        assertEquals(1, back.tabPosition)

        // one town only
        env.houses.findHousesInCity("Moscow").blockingGet()
        env.database.openHelper.writableDatabase.execSQL("DELETE FROM table_houses WHERE column_city = 'Tver'")
        permit("key.b2b.tenants.manage")
        assertEquals(CloseSearchDirections.CloseSingleSearchAndRouteToTenantsAction::class.java, choose(ScreenRefer.PROFILE).javaClass)
        permit()
        val singleKeys = choose(ScreenRefer.PROFILE) as CloseSearchDirections.CloseSingleSearchAndRouteToKeysAction
        assertEquals(GapAccessMode.VIEW, singleKeys.viewMode)
    }
}
