package unnamed

import io.reactivex.Observable
import io.reactivex.Single

import io.swagger.server.model.UserTariffPlan
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.UserProfileGetResponseType

/**
 * Провайдер профиля пользователя.
 */
interface UserProfileProvider {
    /**
     * Получение профиля авторизованного пользователя.
     *
     * @param checkCache Флаг, указывающий необходимо ли сначала проверить профиль в кеше.
     */
    fun getUserProfile(checkCache: Boolean): Observable<UserProfileGetResponseType>

    /**
     * Получение списка тарифов.
     *
     * @param tryFromCache Флаг, указывающий нужно ли получать данные из кеш в первую очередь.
     */
    fun getUserTariffPlans(tryFromCache: Boolean): Single<List<UserTariffPlan>>

    /**
     * Получение списка прав доступа  клиента.
     *
     * @param checkCache Флаг, указывающий необходимо ли сначала проверить список прав в кеше.
     */
    fun getUserRolesPermissions(checkCache: Boolean): Observable<UserRolesPermissionsGetResponseType>

    /**
     * Получение профиля авторизованного пользователя из кеша.
     */
    fun getCachedUserProfile(): UserProfileGetResponseType?
}
