/*
 * Drives the intercom screens of the running app. Each test starts the app against its own
 * StubServer, logs in and navigates to the intercom graph; most then tap visible texts to go from
 * a town to a house and on to keys or tenants. A view is found by walking the view tree for a
 * shown TextView with the exact text, then climbing to the nearest ancestor with a click listener.
 * Changes made through the screens are confirmed by reading the server's intercom endpoints over
 * HTTP with the app's stored token. The demo account reaches the tenants pager, and the other
 * account reaches the house's keys alone.
 */
package ru.quadenex.videocomfort.gap

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.quadenex.stubs.server.StubServer
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.activity.main.AppUnderTest
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.gap.screens.key.edit.GapKeyEditFragment
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterFragment
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewFragment
import ru.quadenex.videocomfort.gap.screens.tenant.edit.TenantEditFragment
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationFragment
import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewFragment
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsKeysFragment
import unnamed.AppPreferences2

/**
 * The intercom screens from the app's start against the stand-in server: the intercom graph
 * opens on the town search; a town opens its houses; a house opens its tenants and keys pager
 * (with a tenant permission) or its keys alone (without).
 */
@RunWith(RobolectricTestRunner::class)
class IntercomScreensTest {

    // each test changes the intercom data, so each has its own stand-in server
    private val server = StubServer.start(0)

    /**
     * The server is made in a field initialiser, once per test instance, so it is stopped after
     * every test.
     */
    @After
    fun stopServer() = server.stop()

    /** The intercom graph for that account (the demo owner has the tenant permissions, anna none). */
    private fun start(email: String = "demo@example.com", password: String = "demo1234"): MainActivity {
        // The app is pointed at the server and logged in before launch, so the activity starts
        // with this server and a session.
        AppUnderTest.pointAppAt(server)
        AppUnderTest.logIn(server, email, password)
        val activity = AppUnderTest.launch()
        activity.navigateToWithArgs(R.id.nav_intercom, null)
        return activity
    }

    /**
     * Matches whole texts, as visibleTexts returns them.
     */
    private fun MainActivity.shows(text: String) = AppUnderTest.visibleTexts(this).contains(text)

    /** Taps the row showing [text] (the nearest view with a click listener). */
    private fun MainActivity.tap(text: String) {
        // The search starts at the activity window's decor view, so dialogs in their own windows
        // need tapIn instead.
        var view: View? = find(window.decorView, text) ?: throw AssertionError("no $text in ${AppUnderTest.visibleTexts(this)}")
        // The text view itself is often not clickable, so climbing parents reaches the row that
        // has the listener. With no such ancestor, view ends null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? {
        // Only shown views match, and only with the exact full text.
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        // Depth-first, so the first match in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun MainActivity.openHouse(): MainActivity {
        // Both towns must be listed before one is chosen.
        AppUnderTest.waitUntil("the towns") { shows("Moscow") && shows("Tver") }
        tap("Moscow")
        AppUnderTest.waitUntil("the houses of Moscow") { shows("Lenina 1") }
        // No house starting with Sovetskaya may be listed for Moscow.
        assertTrue(AppUnderTest.visibleTexts(this).none { it.startsWith("Sovetskaya") })
        tap("Lenina 1")
        return this
    }

    @Test
    fun townThenHouseOpensTheHouseKeys() {
        val activity = start("anna@example.com", "anna1234").openHouse()
        // This account lacks the tenant permissions, so the house must open the keys screen alone.
        AppUnderTest.waitUntil("the keys of the house") { activity.shows("Petrov's key fob") }
        assertTrue(AppUnderTest.currentScreen(activity) is TenantsKeysFragment)
        val texts = AppUnderTest.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Moscow, Lenina", "Flat 1", "Demo's key fob", "Flat 15")))
    }

    @Test
    fun theHouseSearchKeepsTheHousesWithAWordStartingWithTheTypedText() {
        val activity = start()
        AppUnderTest.waitUntil("the towns") { activity.shows("Moscow") }
        activity.tap("Moscow")
        AppUnderTest.waitUntil("the houses of Moscow") { activity.shows("Lenina 1") }
        val search = activity.findViewById<EditText>(R.id.searchEditText)
        // "sov" must hide Lenina 1, and "LEN" in upper case must show it again, so case is
        // ignored.
        search.setText("sov")
        // The not-found text is required besides the missing row, so the wait ends only once the
        // search has answered.
        AppUnderTest.waitUntil("no house matches") { !activity.shows("Lenina 1") && activity.shows(activity.getString(R.string.search_not_found)) }
        search.setText("LEN")
        AppUnderTest.waitUntil("the house matches again") { activity.shows("Lenina 1") }
    }

    @Test
    fun aKeyOpensItsCardWithTheIntercomStatuses() {
        val activity = start("anna@example.com", "anna1234").openHouse()
        AppUnderTest.waitUntil("the keys of the house") { activity.shows("Petrov's key fob") }
        activity.tap("Petrov's key fob")
        // The card must show the key code and the intercom status text.
        AppUnderTest.waitUntil("the key card") { activity.shows("E5F60718") }
        assertTrue(AppUnderTest.currentScreen(activity) is GapKeyViewFragment)
        val texts = AppUnderTest.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Petrov's key fob", "Online")))
    }

    @Test
    fun editThenDeleteAKeyFromItsCard() {
        val activity = start("anna@example.com", "anna1234").openHouse()
        AppUnderTest.waitUntil("the keys of the house") { activity.shows("Demo's key fob") }
        activity.tap("Demo's key fob")
        AppUnderTest.waitUntil("the key card") { activity.shows("A1B2C3D4") }
        // The edit item is triggered through the menu of the fragment's own toolbar.
        AppUnderTest.currentScreen(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.itemKeyEdit, 0)
        AppUnderTest.waitUntil("key editing") { AppUnderTest.currentScreen(activity) is GapKeyEditFragment }
        // The loaded name is waited for before setText, so the new name goes into an already
        // filled form.
        AppUnderTest.waitUntil("the key's name") { activity.findViewById<EditText>(R.id.gapKeyEditNameEditText).text.toString() == "Demo's key fob" }
        activity.findViewById<EditText>(R.id.gapKeyEditNameEditText).setText("Front door fob")
        activity.findViewById<Button>(R.id.gapKeyEditApplyButton).performClick()
        // keys() reads the server until the new name appears.
        AppUnderTest.waitUntil("the new name at the server") { keys().contains("Front door fob") }

        // The delete is started from the same edit screen.
        activity.findViewById<Button>(R.id.gapKeyEditDeleteButton).performClick()
        val confirm = activity.getString(R.string.gapKeyDeleteConfirm)
        AppUnderTest.waitUntil("the delete dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirm button lives in the dialog's own window, so it is searched from that
        // window's decor view rather than the activity's.
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, confirm)
        // The key's code is checked rather than its name, which changed above.
        AppUnderTest.waitUntil("the key gone at the server") { !keys().contains("A1B2C3D4") }
        AppUnderTest.waitUntil("back on the keys screen") { AppUnderTest.currentScreen(activity) is TenantsKeysFragment }
    }

    /**
     * The key list of house 1 as raw JSON text.
     */
    private fun keys() = http(server.intercomUrl() + "v1/manage/houses/1/keys.json")

    private fun tapIn(root: View, text: String) {
        var button: View? = find(root, text) ?: throw AssertionError("no $text")
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View
        button!!.performClick()
    }

    @Test
    fun registerAKeyFromTheKeysScreen() {
        val activity = start("anna@example.com", "anna1234").openHouse()
        AppUnderTest.waitUntil("the keys of the house") { activity.shows("Petrov's key fob") }
        activity.tap("Register a key")
        AppUnderTest.waitUntil("key registration") { AppUnderTest.currentScreen(activity) is GapKeyRegisterFragment }
        activity.findViewById<EditText>(R.id.gapKeyRegisterApartmentEditText).setText("2")
        activity.findViewById<EditText>(R.id.gapKeyRegisterNameEditText).setText("Hall fob")
        // the code is typed with the hex keyboard open; the screen still closes after the dialog
        activity.findViewById<EditText>(R.id.gapKeyRegisterCodeEditText).performClick()
        activity.findViewById<EditText>(R.id.gapKeyRegisterCodeEditText).setText("0a0b0c0d")
        // The wait comes before the click, so the submit button is enabled by the time it is
        // clicked.
        AppUnderTest.waitUntil("submit allowed") { activity.findViewById<Button>(R.id.submitButton).isEnabled }
        activity.findViewById<Button>(R.id.submitButton).performClick()
        // one device of the house is offline: the key waits to be written, the dialog tells so
        val ok = activity.getString(R.string.ok)
        // The dialog is recognised by its OK text among the visible texts.
        AppUnderTest.waitUntil("the not-loaded dialog") { AppUnderTest.visibleTexts(activity).contains(ok) }
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, ok)
        AppUnderTest.waitUntil("back on the keys screen") { AppUnderTest.currentScreen(activity) is TenantsKeysFragment }
        val keys = http(server.intercomUrl() + "v1/manage/houses/1/keys.json")
        // The code typed in lower case must be stored in upper case at the server.
        assertTrue(keys, keys.contains("0A0B0C0D") && keys.contains("Hall fob"))
    }

    private fun http(url: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        // The token the app stored at login authorises the direct request.
        c.setRequestProperty("Authorization", "Bearer " + AppPreferences2.getToken())
        // The whole body is read as text, and the tests only search it for substrings.
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun withTenantPermissionTheHouseOpensTheTenantsPager() {
        val activity = tenants()
        assertTrue(AppUnderTest.currentScreen(activity) is TenantsFragment)
        val texts = AppUnderTest.visibleTexts(activity)
        // The pager's tab titles and the tenant row must all be visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("Moscow, Lenina", "Tenants", "Keys", "Flat 1, +70000000000", "1 key")))
    }

    /** The tenants pager of Lenina 1 for the demo owner (who may read and manage tenants). */
    private fun tenants(): MainActivity {
        val activity = start()
        activity.openHouse()
        AppUnderTest.waitUntil("the tenants of the house") { activity.shows("Flat 1, +70000000000") }
        return activity
    }

    /**
     * The tenant list as raw JSON text.
     */
    private fun serverTenants() = http(server.intercomUrl() + "v1/manage/tenants.json")

    @Test
    fun aTenantOpensItsCard() {
        val activity = tenants()
        activity.tap("Flat 1, +70000000000")
        // The card must show the tenant's email and street.
        AppUnderTest.waitUntil("the tenant card") { activity.shows("demo@example.com") && activity.shows("Lenina") }
        assertTrue(AppUnderTest.currentScreen(activity) is GapTenantViewFragment)
    }

    @Test
    fun registerATenantWithAMaskedPhone() {
        val activity = tenants()
        activity.tap(activity.getString(R.string.tenant_add))
        AppUnderTest.waitUntil("tenant registration") { AppUnderTest.currentScreen(activity) is TenantRegistrationFragment }
        activity.findViewById<EditText>(R.id.apartmentSearchClearEditText).setText("2")
        activity.findViewById<EditText>(R.id.phoneSearchClearEditText).setText("9161234567")
        activity.findViewById<EditText>(R.id.emailSearchClearEditText).setText("new@example.com")
        // Ten digits typed into the phone field must show masked, e.g. 9161234567 as +7 916 123 45
        // 67, and the masked form is what the server receives below.
        assertTrue(activity.findViewById<EditText>(R.id.phoneSearchClearEditText).text.toString() == "+7 916 123 45 67")
        AppUnderTest.waitUntil("register allowed") { activity.findViewById<Button>(R.id.registerButton).isEnabled }
        activity.findViewById<Button>(R.id.registerButton).performClick()
        AppUnderTest.waitUntil("the tenant at the server") { serverTenants().contains("new@example.com") }
        assertTrue(serverTenants().contains("+7 916 123 45 67"))
        // After registration the app must open the new tenant's card.
        AppUnderTest.waitUntil("the new tenant's card") { AppUnderTest.currentScreen(activity) is GapTenantViewFragment }
    }

    @Test
    fun editThenDeleteATenantFromItsCard() {
        val activity = tenants()
        activity.tap("Flat 1, +70000000000")
        AppUnderTest.waitUntil("the tenant card") { activity.shows("demo@example.com") }
        // The edit item sits in the card toolbar's menu; the helper is used twice, once to change
        // the phone and once to reach the delete action.
        fun edit() {
            AppUnderTest.currentScreen(activity)!!.requireView().findViewById<Toolbar>(R.id.tbToolbar)
                .menu.performIdentifierAction(R.id.menuEditTenant, 0)
            AppUnderTest.waitUntil("tenant editing") { AppUnderTest.currentScreen(activity) is TenantEditFragment }
        }
        edit()
        // 9990001122 must reach the server as +7 999 000 11 22, the same mask as in registration.
        activity.findViewById<EditText>(R.id.phoneSearchClearEditText).setText("9990001122")
        AppUnderTest.waitUntil("save allowed") { activity.findViewById<Button>(R.id.btnSave).isEnabled }
        activity.findViewById<Button>(R.id.btnSave).performClick()
        AppUnderTest.waitUntil("the new phone at the server") { serverTenants().contains("+7 999 000 11 22") }
        // Saving must return to the card, from where edit() starts again.
        AppUnderTest.waitUntil("back on the card") { AppUnderTest.currentScreen(activity) is GapTenantViewFragment }

        edit()
        // Delete is reached from the edit screen, not from the card.
        activity.findViewById<View>(R.id.tvDelete).performClick()
        AppUnderTest.waitUntil("the delete dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.delete))
        // The tenant's email must no longer appear in the server's tenant list.
        AppUnderTest.waitUntil("the tenant gone at the server") { !serverTenants().contains("demo@example.com") }
        AppUnderTest.waitUntil("back on the tenants") { AppUnderTest.currentScreen(activity) is TenantsFragment }
    }
}
