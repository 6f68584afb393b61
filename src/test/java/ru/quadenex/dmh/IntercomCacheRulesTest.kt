package ru.quadenex.dmh

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quadenex.dmh.data.exceptions.EmptyException

/**
 * The rules of the intercom cache (Room, table_cache_time): rows are read only while their
 * table's stamp is under an hour old, for the house they were loaded for, and a reload replaces
 * what the server no longer has.
 */
@RunWith(RobolectricTestRunner::class)
class IntercomCacheRulesTest {
    private val env = IntercomTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun housesComeFromTheCacheForAnHourThenFromTheServer() {
        env.houses.findHousesInCity("Moscow").blockingGet()
        env.server.stop()

        // a few seconds short of the hour: stopping the server may itself take a second
        env.ageCaches(3590)
        assertEquals(listOf(1), env.houses.findHousesInCity("Moscow").blockingGet().map { it.id })
        assertEquals(listOf("Moscow", "Tver"), env.towns.getTowns(false).blockingGet().map { it.name.toString() })

        env.ageCaches(10)
        // stale: the repository goes back to the (now stopped) server
        assertTrue(env.houses.findHousesInCity("Moscow").test().await().errorCount() == 1)
        assertTrue(env.towns.getTowns(false).test().await().errorCount() == 1)
    }

    @Test
    fun updatingTheCacheAsksTheServerEvenWhenFresh() {
        env.towns.getTowns(false).blockingGet()
        env.server.stop()
        assertTrue(env.towns.getTowns(true).test().await().errorCount() == 1)
        assertTrue(env.houseSearch.getHouses("Moscow", true).test().await().errorCount() == 1)
    }

    @Test
    fun flatsCachedForOneHouseAreNotReadForAnother() {
        assertEquals(listOf(1, 2, 15), env.flats.observeFlats(1).blockingGet().map { it.number })
        assertEquals(listOf(7), env.flats.observeFlats(2).blockingGet().map { it.number })
        // the flat number now names house 2's flat, not a flat of house 1
        assertEquals(4L, env.flats.countFlats(7).blockingGet())
        assertTrue(env.flats.countFlats(15).test().await().errors().single() is NoSuchElementException)
    }

    @Test
    fun reloadingKeysDropsKeysAndDevicesTheServerNoLongerHas() {
        env.keys.loadHouseKeys(1).blockingFirst()
        assertEquals(2, env.keys.getKeyDetails(2, 1).blockingGet().devices.size)

        env.api.deleteDeviceKey("2").blockingAwait()
        env.keys.loadHouseKeys(1).blockingFirst()

        assertEquals(listOf(1), env.keys.findKeys(1, "").blockingGet().map { it.id })
        val devices = env.database.query("SELECT * FROM table_devices", null).use { it.count }
        assertEquals(1, devices)
    }

    @Test
    fun keysOfAStaleCacheAreNotShown() {
        env.keys.loadHouseKeys(1).blockingFirst()
        assertEquals(2, env.keys.getStoredKeys(1).blockingFirst().size)
        env.ageCaches(3600)
        assertTrue(env.keys.getStoredKeys(1).toList().blockingGet().isEmpty())
    }

    @Test
    fun aHouseWithoutKeysIsAnEmptyResultAndLeavesTheCacheAlone() {
        env.keys.loadHouseKeys(1).blockingFirst()
        // house 2's only key has no flat, yet its device is house 2's: the list is not empty
        assertEquals(listOf(3), env.keys.loadHouseKeys(2).blockingFirst().map { it.id })
        env.api.deleteDeviceKey("3").blockingAwait()
        assertTrue(env.keys.loadHouseKeys(2).test().await().errors().single() is EmptyException)
        // the empty answer did not wipe what was cached
        assertEquals(1, env.database.query("SELECT * FROM table_keys WHERE id = 3", null).use { it.count })
    }

    @Test
    fun firstOpeningOfAHouseSyncsTenantsAndShowsThem() {
        env.prefs.setHouseId(2)
        val rows = env.tenants.observeTenants(2).blockingFirst()
        assertEquals(listOf("sidorova@example.com"), rows.map { it.email })
        assertEquals(listOf(7), rows.map { it.flatNumber })
    }

    @Test
    fun tenantSearchMatchesFlatPhoneWithOrWithoutPlusAndEmailPrefixes() {
        env.tenants.syncHouseTenants(1).blockingAwait()
        fun search(text: String) = env.tenants.getTenantFlatTypes(1, text).blockingGet().map { it.idTenant }.sorted()
        assertEquals(listOf(2), search("15"))
        assertEquals(listOf(1, 2), search("7000"))
        assertEquals(listOf(2), search("+70000000002"))
        assertEquals(listOf(1), search("demo"))
        assertTrue(env.tenants.getTenantFlatTypes(1, "nobody").test().await().errors().single() is EmptyException)
    }
}
