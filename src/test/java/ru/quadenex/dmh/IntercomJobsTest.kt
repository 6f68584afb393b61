/*
 * Drives each intercom job end to end through the IntercomTestEnv built for each test instance. A
 * test calls the env's repositories or interactors, blocks on the Rx result with blockingGet,
 * blockingFirst or blockingAwait, and checks what came back from the server. JUnit makes a fresh
 * instance for every test method, so each test gets its own server, login and database, and
 * tearDown closes them. Some tests first store house 1 in prefs or load the house's keys before
 * the call under test, and that order is part of each test's setup.
 */
package ru.quadenex.dmh

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType.Companion.ActiveType

/**
 * One test per intercom job, through the app's repositories and interactors
 * against the stand-in server: houses 1 (Moscow, Lenina 1: flats 1, 2, 15; tenants in flats 1
 * and 15; keys A1B2C3D4 and E5F60718) and 2 (Tver).
 */
@RunWith(RobolectricTestRunner::class)
class IntercomJobsTest {
    /**
     * Built per test instance, so the server port, token and in-memory database are never shared
     * between tests.
     */
    private val env = IntercomTestEnv()

    /**
     * Closes the database and stops the server after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = env.close()

    @Test
    fun searchTown() {
        // Names are compared as an ordered list, so the order of the towns is part of the check.
        val towns = env.towns.getTowns(false).blockingGet().map { it.name.toString() }
        assertEquals(listOf("Moscow", "Tver"), towns)
    }

    @Test
    fun searchHouse() {
        val houses = env.houseSearch.getHouses("Moscow", false).blockingGet()
        assertEquals(listOf(1), houses.map { it.idHouse })
        assertEquals("Lenina 1", houses.single().name.toString())
    }

    @Test
    fun tenantsAndKeysOfAHouse() {
        env.prefs.setHouseId(1)
        // blockingFirst takes only the first emission of the list, and flat 2 is absent because it
        // has no tenant.
        val tenants = env.tenantList.getHouseItems(1).blockingFirst()
        assertEquals(listOf(1, 15), tenants.map { it.flatNumber })
        assertEquals("Flat 1, +70000000000", tenants[0].title.toString())
        assertEquals("demo@example.com", tenants[0].description.toString())
        assertEquals("1 key", tenants[0].keysLabel)

        // getHouseInfo for house 1 must complete before the key groups are read, and the test
        // keeps that order.
        env.keyList.getHouseInfo(1).blockingAwait()
        val keyGroups = env.keyList.getTenants(1).blockingFirst()
        assertEquals(listOf("Flat 1", "Flat 15"), keyGroups.map { it.flatNumber.toString() })
        // Index 1 is the flat 15 group, so this checks that key E5F60718 is filed under flat 15
        // and under no other flat.
        assertEquals(listOf("E5F60718"), keyGroups[1].keyList.map { it.code })
    }

    @Test
    fun viewRegisterEditDeleteTenant() {
        env.prefs.setHouseId(1)
        // The returned id is the handle for every later step. The flat is passed by id: id 2 reads
        // back as flat 2.
        val id = env.tenants.createTenant("new@example.com", 2, "+70000000009").blockingGet()

        val created = env.tenantView.fetchTenant(1, id, 2).blockingGet()
        assertEquals(2, created.flatNumber)
        assertEquals("+70000000009", created.phone)
        // fetchHouse yields the street alone, without the house number that the house name
        // carries.
        assertEquals("Lenina", env.tenantView.fetchHouse(1).blockingGet())

        // Flat id 3 reads back as flat 15, so the update moves the tenant and changes the phone in
        // one call.
        env.tenants.updateTenant(id, 3, "+70000000010").blockingGet()
        val moved = env.tenants.getTenant(1, id, 3).blockingGet()
        assertEquals(15, moved.flatNumber)
        assertEquals("+70000000010", moved.phone)

        env.tenants.deleteTenant(id).blockingGet()
        // test().await() waits for the terminal event, so errors() is complete. A search by the
        // email prefix after the delete fails with EmptyException rather than giving an empty
        // list.
        val error = env.tenants.getTenantFlatTypes(1, "new@").test().await().errors()
        assertTrue(error.single() is EmptyException)
    }

    @Test
    fun viewKeyWithIntercomStatuses() {
        // The house's keys are loaded first. The arguments 2 and 1 then pick the key coded
        // E5F60718 in house 1.
        env.keys.loadHouseKeys(1).blockingFirst()
        val key = env.keyView.getKeyInfo(2, 1).blockingGet()
        assertEquals("E5F60718", key.code)
        assertEquals("Petrov's key fob", key.name)
        // device 1 is online and holds the key; device 2 is offline, the key waits for it
        assertEquals(listOf(ActiveType.ACTIVE, ActiveType.INACTIVE), key.intercomList.map { it.status })
        assertEquals(listOf("Entrance 1 door", "Entrance 2 door"), key.intercomList.map { it.description })
        assertEquals(listOf(true, false), key.intercomList.map { it.isOnline })
    }

    @Test
    fun editAndDeleteKey() {
        env.prefs.setHouseId(1)
        env.keys.loadHouseKeys(1).blockingFirst()
        val keys = env.keyEdit

        // The reply already carries the new description and flat 2, and the next line reads key 1
        // again through getKeysForHouse, so the name must be stored and not just echoed back.
        val changed = keys.createKey(1, 1, 2, "Spare fob").blockingFirst()
        assertEquals("Spare fob", changed.description)
        assertEquals(2, changed.flatNumber)
        assertEquals("Spare fob", keys.getKeysForHouse(1, 1).blockingGet().name)

        keys.deleteKey(1).blockingAwait()
        // Right after the delete, findKeys(1, "2") ends in EmptyException. After the reload, the
        // empty query lists only key 2, so key 1 is gone from the reloaded data.
        assertTrue(env.keys.findKeys(1, "2").test().await().errors().single() is EmptyException)
        env.keys.loadHouseKeys(1).blockingFirst()
        assertEquals(listOf(2), env.keys.findKeys(1, "").blockingGet().map { it.id })
    }
}
