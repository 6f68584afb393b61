/*
 * Exercises the tenant registration view model against one IntercomTestEnv, with Moscow's houses
 * cached and house 1 selected before the view model is built. setUp wires actions and routes into
 * the class lists and passes the length of PHONE to loadHouseAndFlats as the length a phone entry
 * must reach. Each test fills the three fields through fill, whose defaults make a valid entry,
 * and overrides one field. isSubmitEnabled follows the fields at once, while an error appears only
 * after the matching focus-lost or validate call.
 */
package ru.quadenex.videocomfort.gap

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.dmh.IntercomTestEnv
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationViewModel
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationViewModel.Effect
import unnamed.TenantRegistrationDirections

/**
 * Registering a tenant in a flat of the chosen house (Lenina 1: flats 1, 2, 15), and the checks
 * of the form: flat of the house, email, phone as long as its mask "+7 (XXX) XXX-XX-XX".
 */
@RunWith(RobolectricTestRunner::class)
class TenantRegistrationFormTest {
    private lateinit var env: IntercomTestEnv
    private lateinit var vm: TenantRegistrationViewModel
    private val actions = ArrayList<Effect>()
    private val routes = ArrayList<BaseMviViewModel.Route>()

    @Before
    fun setUp() {
        TrampolineRx.install()
        env = IntercomTestEnv()
        // the user came through the house search, which cached the houses
        env.houses.findHousesInCity("Moscow").blockingGet()
        env.prefs.setHouseId(1)
        vm = TenantRegistrationViewModel(env.flats, env.tenants, env.resources, env.houses, env.prefs, Gson())
        vm.resetState()
        vm.actions.observeForever { actions.add(it) }
        vm.routes.observeForever { routes.add(it) }
        // PHONE has 18 characters, so "+7 (999) 123-45", at 15 characters, falls short.
        vm.loadHouseAndFlats(PHONE.length)
    }

    @After
    fun tearDown() {
        env.close()
        TrampolineRx.reset()
    }

    private val state get() = vm.state.value!!

    /**
     * fill calls the change handlers in the order apartment, email, phone. The defaults give flat
     * 15, an email the server does not hold yet, and the full phone.
     */
    private fun fill(apartment: String = "15", email: String = "new@example.com", phone: String = PHONE) {
        vm.onApartmentChanged(apartment)
        vm.onEmailChanged(email)
        vm.onPhoneChanged(phone)
    }

    @Test
    fun registerTenantInAFlat() {
        assertEquals("Lenina", state.title)
        fill()
        assertTrue(state.isSubmitEnabled)

        vm.register()
        // Registration navigates with the flat id, which is 3 for flat number 15. The direction
        // also carries the new tenant id, used below to read the stored record back.
        val direction = (routes.single() as BaseMviViewModel.Route.NavigateToDirection).direction
            as TenantRegistrationDirections.ActionTenantRegistration
        assertEquals(3, direction.idFlat)
        assertEquals(Effect.Message("Tenant registered"), actions.single())
        val stored = env.tenants.getTenant(1, direction.idTenant, 3).blockingGet()
        assertEquals("new@example.com", stored.email)
        assertEquals(PHONE, stored.phone)
    }

    @Test
    fun apartmentMustBeANumberedFlatOfTheHouse() {
        fill(apartment = "7") // house 2's flat
        assertFalse(state.isSubmitEnabled)
        vm.validateFlat() // the field lost focus
        assertEquals("No such apartment in this house", state.apartmentError)

        fill(apartment = "12a")
        assertFalse(state.isSubmitEnabled)
        vm.validateFlat()
        assertNotNull(state.apartmentError)

        // With an invalid flat, register sends nothing and emits no route.
        vm.register() // no request for a flat that isn't there
        assertTrue(routes.isEmpty())

        fill(apartment = "2")
        // Typing a valid flat clears the error to null without a validate call.
        assertNull(state.apartmentError)
        assertTrue(state.isSubmitEnabled)
    }

    @Test
    fun emailMustLookLikeAnAddress() {
        fill(email = "new@example")
        assertFalse(state.isSubmitEnabled)
        vm.validateEmail()
        assertEquals("Enter a valid email", state.emailError)
        fill(email = "")
        vm.validateEmail()
        assertNull(state.emailError) // an untouched field is not flagged
        assertFalse(state.isSubmitEnabled)
    }

    @Test
    fun phoneMustFillItsMask() {
        fill(phone = "+7 (999) 123-45")
        assertFalse(state.isSubmitEnabled)
        // The argument is the country-code prefix of the phone field. Leaving the field with an
        // incomplete number sets the whole-number error.
        vm.onPhoneCodeFocusLost("+7 ")
        assertEquals("Enter the whole phone number", state.phoneError)

        // leaving the field with just the country code empties it, and that is not flagged
        vm.onPhoneCodeChanged("+7 ")
        vm.onPhoneCodeFocusLost("+7 ")
        assertEquals("", state.phone)
        assertNull(state.phoneError)
    }

    @Test
    fun anEmailTheServerAlreadyHasIsReported() {
        // The server already holds this email. The outcome is a generic Error effect and no
        // navigation.
        fill(email = "demo@example.com")
        vm.register()
        assertTrue(routes.isEmpty())
        assertEquals(Effect.Error("Could not register the tenant"), actions.single())
    }

    private companion object {
        const val PHONE = "+7 (999) 123-45-67"
    }
}
