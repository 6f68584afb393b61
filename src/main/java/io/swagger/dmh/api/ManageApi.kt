package io.swagger.dmh.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.swagger.dmh.model.CreateCompanyDeviceKey
import io.swagger.dmh.model.CreateTenant
import io.swagger.dmh.model.DeviceKeyData
import io.swagger.dmh.model.House
import io.swagger.dmh.model.Houses
import io.swagger.dmh.model.InlineResponse2001
import io.swagger.dmh.model.InlineResponse2002
import io.swagger.dmh.model.InlineResponse2003
import io.swagger.dmh.model.TenantRegistrationResponse
import io.swagger.dmh.model.UpdateCompanyDeviceKey
import io.swagger.dmh.model.UpdateTenant
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Intercom management (the company side of the intercom server): houses with their devices and
 * keys, tenants, and company device keys. Paths are relative to the intercom base URL.
 */
interface ManageApi {
    /** Houses of the company, one page: `{page, per_page, total, houses}`. */
    @Headers("Content-Type:application/json")
    @GET("v1/manage/houses.json")
    fun listHouses(): Observable<Houses>

    /** One house with its flats. */
    @Headers("Content-Type:application/json")
    @GET("v1/manage/houses/{house_id}.json")
    fun getHouse(@Path("house_id") houseId: String?): Observable<House>

    /** Intercom devices of a house: `{devices}`. */
    @Headers("Content-Type:application/json")
    @GET("v1/manage/houses/{house_id}/devices.json")
    fun listHouseDevices(@Path("house_id") houseId: String?): Observable<InlineResponse2002>

    /** Keys that open the devices of a house: `{keys}`. */
    @Headers("Content-Type:application/json")
    @GET("v1/manage/houses/{house_id}/keys.json")
    fun listHouseKeys(@Path("house_id") houseId: String?): Observable<InlineResponse2003>

    /** Tenants with their houses and subgroups: `{user_houses, user_subgroups, users}`. */
    @Headers("Content-Type:application/json")
    @GET("v1/manage/tenants.json")
    fun listTenants(): Observable<InlineResponse2001>

    /** Registers a tenant in a flat: `{data: user}`. */
    @Headers("Content-Type:application/json")
    @POST("v1/manage/tenants.json")
    fun createTenant(@Body body: CreateTenant?): Observable<TenantRegistrationResponse>

    /** Changes a tenant; the reply holds the tenant's fields as stored. */
    @Headers("Content-Type:application/json")
    @PUT("v1/manage/tenants/{tenant_id}.json")
    fun updateTenant(@Path("tenant_id") tenantId: String?, @Body body: UpdateTenant?): Observable<UpdateTenant>

    @Headers("Content-Type:application/json")
    @DELETE("v1/manage/tenants/{tenant_id}.json")
    fun deleteTenant(@Path("tenant_id") tenantId: String?): Completable

    /** Issues a company key for a flat and devices: `{data: key}`. */
    @Headers("Content-Type:application/json")
    @POST("v1/manage/device_keys.json")
    fun createCompanyDeviceKey(@Body body: CreateCompanyDeviceKey?): Observable<DeviceKeyData>

    @Headers("Content-Type:application/json")
    @PUT("v1/manage/device_keys/{key_id}.json")
    fun updateCompanyDeviceKey(@Path("key_id") keyId: String?, @Body body: UpdateCompanyDeviceKey?): Observable<DeviceKeyData>

    /** Withdraws an intercom key (a company key or one a tenant made). */
    @Headers("Content-Type:application/json")
    @DELETE("v1/manage/intercom_keys/{key_id}.json")
    fun deleteIntercomKey(@Path("key_id") keyId: String?): Completable
}
