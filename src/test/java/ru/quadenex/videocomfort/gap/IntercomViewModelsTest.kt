/*
 * Drives the town search, key register, key view and key edit view models under Robolectric, each
 * over one IntercomTestEnv whose repositories, prefs and resources are built fresh in setUp and
 * closed in tearDown. TrampolineRx runs every Rx chain the view models start on the test thread,
 * so state can be asserted right after each call. Results are read three ways: the state LiveData
 * value, actions and routes gathered by observeForever into lists, and the env repositories
 * queried with blockingGet afterwards. House 1 is the current house in every test.
 */
package ru.quadenex.videocomfort.gap

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.dmh.IntercomTestEnv
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterViewModel
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewViewModel
import ru.quadenex.videocomfort.gap.screens.key.edit.GapKeyEditViewModel
import unnamed.GapKeyViewFragmentDirections
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterViewModel.RegisterEffect
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.screens.search.towns.SearchTownViewModel
import unnamed.KeysManagerImpl
import unnamed.SearchNavDirections

/**
 * The intercom screens' view models over the app's repositories and the stand-in server: the
 * town search, and key registration with the hex code and apartment checks.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomViewModelsTest {
    private lateinit var env: IntercomTestEnv

    @Before
    fun setUp() {
        // Installed before IntercomTestEnv is built, so Rx work scheduled by the environment or a
        // view model constructor already runs on the calling thread.
        TrampolineRx.install()
        env = IntercomTestEnv()
        // The register view model checks apartments against this house's flats: flat 7 is refused
        // and flats 1, 2 and 15 are accepted in the tests below.
        env.prefs.setHouseId(1)
    }

    @After
    fun tearDown() {
        // Teardown undoes setUp in reverse order: the environment is closed first, then the Rx
        // hooks are cleared.
        env.close()
        TrampolineRx.reset()
    }

    /**
     * The observer is never removed. The list therefore gathers every action from this call to the
     * end of the test, and a test must call this before the actions it wants to see.
     */
    private fun <A> actionsOf(vm: BaseMviViewModel<*, A>): List<A> {
        val list = ArrayList<A>()
        vm.actions.observeForever { list.add(it) }
        return list
    }

    private fun routesOf(vm: BaseMviViewModel<*, *>): List<BaseMviViewModel.Route> {
        val list = ArrayList<BaseMviViewModel.Route>()
        vm.routes.observeForever { list.add(it) }
        return list
    }

    /**
     * KeysManagerImpl is built from the same env repositories the tests later query, so a key the
     * view model submits can be read back through env.keys.
     */
    private fun registerViewModel() = GapKeyRegisterViewModel(
        KeysManagerImpl(env.api, env.flats, env.keys, env.houses, env.prefs), Gson(), env.resources, env.flats, env.prefs
    )

    @Test
    fun searchTownListsTownsAndFiltersByWordStart() {
        val vm = SearchTownViewModel(env.towns, env.resources)
        vm.resetState()
        // The refer and tab set here are what a single-town navigation carries. Routes are
        // collected only after the state is reset and these arguments are set.
        vm.setScreenArgs(ScreenRefer.PROFILE, 0)
        val routes = routesOf(vm)

        // With both towns cached there is no single element, so the flag changes nothing and no
        // route is emitted.
        vm.loadData(handleListContainSingleElement = true)
        assertEquals(listOf("Moscow", "Tver"), vm.state.value!!.townList!!.map { it.name.toString() })
        assertTrue(routes.isEmpty())

        // The key "tv" matches "Tver" by the start of its name, with case ignored. The empty key
        // below brings both towns back.
        vm.submitSearchKey("tv")
        assertEquals(listOf("Tver"), vm.state.value!!.townList!!.map { it.name.toString() })
        vm.submitSearchKey("")
        assertEquals(2, vm.state.value!!.townList!!.size)
    }

    @Test
    fun searchTownOpensTheOnlyTownStraightAway() {
        // only Moscow's houses cached, so the town list has one town
        env.houses.findHousesInCity("Moscow").blockingGet()
        // Tver's rows are removed with raw SQL on the env database, which bypasses the
        // repositories. The direction asserted below carries the city together with the refer and
        // tab given to setScreenArgs.
        env.database.openHelper.writableDatabase.execSQL("DELETE FROM table_houses WHERE column_city = 'Tver'")
        val vm = SearchTownViewModel(env.towns, env.resources)
        vm.resetState()
        vm.setScreenArgs(ScreenRefer.PROFILE, 2)
        val routes = routesOf(vm)
        vm.loadData(handleListContainSingleElement = true)
        val direction = (routes.single() as BaseMviViewModel.Route.NavigateToDirection).direction
            as SearchNavDirections.NavToSearchHomeFragmentInclusiveDirection
        assertEquals("Moscow", direction.city)
        assertEquals(ScreenRefer.PROFILE, direction.refer)
        assertEquals(2, direction.tabPosition)
    }

    @Test
    fun registerKeyForAFlat() {
        val vm = registerViewModel()
        val routes = routesOf(vm)
        vm.setFlatNumber(2)
        vm.setName("Courier")
        // The input is normalised by dropping the space and upper-casing the letters. That leaves
        // eight hex digits, four whole bytes, which pass the code check. Flat number 2 appears in
        // state as the string "2".
        vm.setCode("0a1b 2c3d")
        val state = vm.state.value!!
        assertEquals("2", state.apartment)
        assertEquals("0A1B2C3D", state.code)
        assertTrue(state.isSubmitAllowed)

        vm.onSubmit()
        // device 2 of the house is offline, so the key is not on every intercom yet
        assertTrue(vm.state.value!!.isNotLoadedDialogShown)
        // Confirming the dialog pops the register fragment itself, since the inclusive flag is
        // true. The key is then found for house 1, flat "2", with the normalised code and with the
        // name stored as its description.
        vm.onNotLoadedDialogConfirm()
        assertEquals(BaseMviViewModel.Route.BackTo(ru.quadenex.videocomfort.R.id.Gap_Key_Register_Fragment, true), routes.last())

        val stored = env.keys.findKeys(1, "2").blockingGet().single()
        assertEquals("0A1B2C3D", stored.code)
        assertEquals("Courier", stored.description)
    }

    @Test
    fun keyCodeMustBeWholeBytesOfHexDigits() {
        val vm = registerViewModel()
        vm.setApartment("15")
        // Apartment 15 is valid, so isSubmitAllowed follows isCodeValid case by case, and the code
        // string serves as the assertion message. Lengths of 8 and 16 hex digits pass, while 6, 7
        // and 18 fail.
        fun check(code: String, valid: Boolean) {
            vm.setCode(code)
            val state = vm.state.value!!
            assertEquals(code, valid, state.isCodeValid)
            assertEquals(code, valid, state.isSubmitAllowed)
        }
        check("A1B2C3D4", true)
        check("A1B2C3D4E5F60718", true)
        check("A1B2C3D", false)          // half a byte
        check("A1B2C3", false)           // too short
        check("A1B2C3D4E5F6071829", false) // too long
        check("A1B2C3G4", false)         // not hex
        vm.onClear()
        assertTrue(vm.state.value!!.isCodeValid)   // an empty field is not flagged...
        assertFalse(vm.state.value!!.isSubmitAllowed) // ...but can't be sent
    }

    @Test
    fun apartmentMustBeAFlatOfTheHouse() {
        val vm = registerViewModel()
        // Ten hex digits make five whole bytes, so the code is valid and only the apartment
        // decides isSubmitAllowed.
        vm.setCode("A1B2C3D4E5")
        vm.setApartment("7") // house 2's flat
        assertEquals("No such apartment in this house", vm.state.value!!.apartmentError)
        assertFalse(vm.state.value!!.isSubmitAllowed)
        vm.setApartment("15")
        // Here a valid apartment clears the error to an empty string, not to null.
        assertEquals("", vm.state.value!!.apartmentError)
        assertTrue(vm.state.value!!.isSubmitAllowed)
    }

    @Test
    fun aCodeTheServerAlreadyHasShowsItsMessage() {
        val vm = registerViewModel()
        val actions = actionsOf(vm)
        // Flat 1 and the code are both valid, so submit reaches the server. The refusal comes back
        // as exactly one ShowError effect carrying the server's message.
        vm.setApartment("1")
        vm.setCode("a1b2c3d4")
        vm.onSubmit()
        assertEquals(RegisterEffect.ShowError("Key code is taken"), actions.single())
        assertFalse(vm.state.value!!.isNotLoadedDialogShown)
    }

    @Test
    fun viewKeyWithItsIntercomStatusesThenOpenItsEditing() {
        // The key and house caches are filled first, because the view model reads key 2 and the
        // house address from them. loadHouseKeys is an Observable, hence blockingFirst.
        env.keys.loadHouseKeys(1).blockingFirst()
        env.houses.findHousesInCity("Moscow").blockingGet()
        val vm = GapKeyViewViewModel(env.keyView, env.prefs, env.resources)
        vm.resetState()
        val routes = routesOf(vm)
        // These are key 2 in flat id 3, flat number 15. The three counts below split the house's
        // two intercoms by the key's status on each.
        vm.setIdKey(2)
        vm.setIdFlat(3)
        vm.setFlatNumber(15)
        vm.reload()

        val state = vm.state.value!!
        assertEquals("E5F60718", state.code)
        assertEquals("Petrov's key fob", state.name)
        assertEquals(1, state.activeIntercomsCount)   // device 1 holds it
        assertEquals(1, state.inactiveIntercomsCount) // device 2 is offline
        assertEquals(0, state.notSupportedIntercomsCount)
        assertEquals("Lenina, flat 15", state.address)

        // The edit direction carries the key id, flat id and flat number set above, unchanged.
        vm.navigateToKeyFragment()
        val edit = (routes.single() as BaseMviViewModel.Route.NavigateToDirection).direction
            as GapKeyViewFragmentDirections.ToGapKeyEditAction
        assertEquals(listOf(2, 3, 15), listOf(edit.idKey, edit.idFlat, edit.flatNumber))
    }

    @Test
    fun aKeyThatIsGoneClosesItsScreen() {
        val vm = GapKeyViewViewModel(env.keyView, env.prefs, env.resources)
        vm.resetState()
        val routes = routesOf(vm)
        // No keys are loaded in this test, so key 99 is not found and reload emits a bare Back
        // route.
        vm.setIdKey(99)
        vm.reload()
        assertEquals(BaseMviViewModel.Route.Back, routes.single())
    }

    @Test
    fun editThenDeleteKey() {
        env.keys.loadHouseKeys(1).blockingFirst()
        env.houses.findHousesInCity("Moscow").blockingGet()
        val vm = GapKeyEditViewModel(env.keyEdit, Gson(), env.resources, env.prefs)
        vm.resetState()
        val actions = actionsOf(vm)
        val routes = routesOf(vm)
        vm.setKeyId(1)
        vm.setKeyGroupId(2) // move it to flat 2
        // onInit and loadAddress fill the name and address from the caches loaded above.
        vm.onInit()
        vm.loadAddress()
        assertEquals("Demo's key fob", vm.state.value!!.name)
        assertEquals("Lenina", vm.state.value!!.address)

        vm.setName("Spare fob")
        // Saving emits the edited-snackbar effect and keeps the new name in state. Key 1 is then
        // listed under flat "2" of house 1.
        vm.saveKey()
        assertEquals(GapKeyEditViewModel.EditEffect.ShowMessageRes(ru.quadenex.videocomfort.R.string.key_edit_snackbar_edited), actions.last())
        assertEquals("Spare fob", vm.state.value!!.name)
        assertEquals(listOf(1), env.keys.findKeys(1, "2").blockingGet().map { it.id })

        // Deleting emits the deleted-snackbar effect and pops back to the keys list, inclusive.
        // After the house keys are reloaded, querying house 1 with an empty flat string returns
        // only key 2.
        vm.onDeleteClicked()
        assertEquals(GapKeyEditViewModel.EditEffect.ShowMessageRes(ru.quadenex.videocomfort.R.string.key_edit_snackbar_deleted), actions.last())
        assertEquals(BaseMviViewModel.Route.BackTo(ru.quadenex.videocomfort.R.id.gapKeysListFragment, true), routes.last())
        env.keys.loadHouseKeys(1).blockingFirst()
        assertEquals(listOf(2), env.keys.findKeys(1, "").blockingGet().map { it.id })
    }
}
