/*
 * Builds the object graph the intercom tests use. It starts a StubServer in this process, logs in
 * to it, opens an in-memory Room database and wires repositories and interactors on top. Property
 * initializers run top to bottom, so the server exists before login, and the token exists before
 * manageApi puts it on every request. Each repository gets its own TimestampedCache under a
 * distinct table name, and the interactors share those repository instances rather than making
 * their own. ageCaches lets a test make cached data look old, and close releases the database and
 * the server.
 */
package ru.quadenex.dmh

import android.content.Context
import androidx.room.Room
import io.swagger.dmh.ApiClient
import io.swagger.dmh.api.ManageApi
import io.swagger.dmh.network.repository.ManageApiRepository
import io.swagger.dmh.network.repository.ManageApiRepositoryImpl
import org.robolectric.RuntimeEnvironment
import ru.quadenex.dmh.data.persistence.DmhDatabase
import ru.quadenex.dmh.data.repository.HouseRepositoryImpl
import ru.quadenex.stubs.server.StubServer
import ru.quadenex.videocomfort.activity.main.AppUnderTest
import unnamed.AndroidResourceProvider
import unnamed.DeviceKeysProvider
import unnamed.FlatRepositoryImpl
import unnamed.HouseIdPreferences
import unnamed.HouseInteractorImpl
import unnamed.HouseKeyRepositoryImpl
import unnamed.HouseTenantsApi
import unnamed.DoorKeyApi
import unnamed.KeysInteractorImpl
import unnamed.KeyRepositoryImpl
import unnamed.TenantEditInteractorImpl
import unnamed.TenantListMapper
import unnamed.TenantsRepositoryImpl
import unnamed.TimestampedCache
import unnamed.TownRepository
import unnamed.TownsInteractor

/**
 * The intercom part of the app wired as the app's modules wire it (DmhApiModule, HouseModule,
 * FlatCacheModule, KeysModule, TenantModule, TownSourceModule), against the stand-in server in
 * this process and an in-memory DmhDatabase. Logs in as the demo account first, as the app does.
 */
class IntercomTestEnv : AutoCloseable {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the server take a free port, so tests running side by side do not collide.
     */
    val server: StubServer = StubServer.start(0)
    /**
     * Must stay after server, because logging in posts to it while the object is being built.
     */
    val token: String = login()

    /**
     * allowMainThreadQueries lets the blocking calls from the test thread reach Room without its
     * main-thread check failing.
     */
    val database: DmhDatabase = Room.inMemoryDatabaseBuilder(context, DmhDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    val api: ManageApiRepository = ManageApiRepositoryImpl(manageApi())
    val resources = AndroidResourceProvider(context)
    val prefs = HouseIdPreferences(context)

    /**
     * Each TimestampedCache pairs the repository's own DAO with the shared flat DAO under its own
     * table name.
     */
    val houses = HouseRepositoryImpl(api, TimestampedCache(database.getNotificationDao(), database.getFlatDao(), "table_houses"), database.getNotificationDao())
    val flats = FlatRepositoryImpl(api, TimestampedCache(database.getSettingsDao(), database.getFlatDao(), "table_flats"), database.getSettingsDao())
    val keys = KeyRepositoryImpl(api, TimestampedCache(database.getAccessDao(), database.getFlatDao(), "table_keys"), database.getAccessDao())
    /**
     * Tenants are built on the same keys and flats instances as the rest of the graph, and they
     * are also given prefs.
     */
    val tenants = TenantsRepositoryImpl(api, keys, flats, TimestampedCache(database.getProfileDao(), database.getFlatDao(), "table_tenants"), database.getProfileDao(), prefs)

    val towns = TownsInteractor(TownRepository(database.getDeviceDao()), houses)
    val houseSearch = HouseInteractorImpl(houses)
    val tenantList = TenantListMapper(tenants, resources)
    val keyList = DeviceKeysProvider(keys, resources)
    val keyView = HouseKeyRepositoryImpl(keys, houses, resources)
    /**
     * Typed as HouseTenantsApi and DoorKeyApi, so the tests reach these interactors only through
     * those interfaces.
     */
    val tenantView: HouseTenantsApi = TenantEditInteractorImpl(tenants, houses, keys)
    val keyEdit: DoorKeyApi = KeysInteractorImpl(keys, resources, houses, prefs)

    /**
     * Returns only the token. Unlike AppUnderTest.logIn, it stores nothing in the app's
     * preferences.
     */
    private fun login(): String = AppUnderTest.sessionToken(server, "demo@example.com", "demo1234")

    /** As DmhApiModule builds it: intercom base URL, `Authorization: Bearer <token>`. */
    private fun manageApi(): ManageApi {
        val client = ApiClient()
        client.adapterBuilder.baseUrl(server.intercomUrl())
        // Every request made through this client gets the header on a rebuilt copy of the request,
        // added by an OkHttp interceptor.
        client.okBuilder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        return client.createService(ManageApi::class.java)
    }

    /** Makes every cache stamp look [seconds] old. */
    fun ageCaches(seconds: Long) {
        // Example: with seconds = 3600, a stamp of 10000 becomes 6400, so a cache refreshed just
        // now looks an hour old. Runs raw SQL through Room's helper, past the DAOs.
        database.openHelper.writableDatabase.execSQL("UPDATE table_cache_time SET last_time = last_time - $seconds")
    }

    override fun close() {
        database.close()
        server.stop()
    }
}
