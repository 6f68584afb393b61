package ru.quadenex.videocomfort.gap

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.swagger.server.network.models.RoleType
import io.swagger.server.network.models.UserProfileGetResponseType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.activity.main.AppUnderTest
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsKeysFragment

/**
 * The intercom screens from the app's start against the stand-in server: the intercom graph
 * opens on the town search; a town opens its houses; a house opens its tenants and keys pager
 * (with a tenant permission) or its keys alone (without).
 */
@RunWith(RobolectricTestRunner::class)
class IntercomScreensTest {

    private fun start(): MainActivity {
        val server = AppUnderTest.server()
        AppUnderTest.pointAppAt(server)
        AppUnderTest.logIn(server)
        val activity = AppUnderTest.launch()
        activity.navigateToWithArgs(R.id.nav_intercom, null)
        return activity
    }

    private fun MainActivity.shows(text: String) = AppUnderTest.visibleTexts(this).contains(text)

    /** Taps the row showing [text] (the nearest view with a click listener). */
    private fun MainActivity.tap(text: String) {
        var view: View? = find(window.decorView, text) ?: throw AssertionError("no $text in ${AppUnderTest.visibleTexts(this)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun MainActivity.openHouse(): MainActivity {
        AppUnderTest.waitUntil("the towns") { shows("Moscow") && shows("Tver") }
        tap("Moscow")
        AppUnderTest.waitUntil("the houses of Moscow") { shows("Lenina 1") }
        assertTrue(AppUnderTest.visibleTexts(this).none { it.startsWith("Sovetskaya") })
        tap("Lenina 1")
        return this
    }

    @Test
    fun townThenHouseOpensTheHouseKeys() {
        val activity = start().openHouse()
        AppUnderTest.waitUntil("the keys of the house") { activity.shows("Petrov's key fob") }
        assertTrue(AppUnderTest.currentScreen(activity) is TenantsKeysFragment)
        val texts = AppUnderTest.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Moscow, Lenina", "Flat 1", "Demo's key fob", "Flat 15")))
    }

    @Test
    fun withTenantPermissionTheHouseOpensTheTenantsPager() {
        val activity = start()
        App.inject.getEventBus().setProfile(UserProfileGetResponseType(
            email = "demo@example.com",
            role = RoleType(1, "owner", listOf("key.b2b.tenants.read"))))
        activity.openHouse()
        AppUnderTest.waitUntil("the tenants of the house") { activity.shows("demo@example.com") }
        assertTrue(AppUnderTest.currentScreen(activity) is TenantsFragment)
        val texts = AppUnderTest.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Moscow, Lenina", "Tenants", "Keys", "Flat 1, +70000000000", "1 key")))
    }
}
