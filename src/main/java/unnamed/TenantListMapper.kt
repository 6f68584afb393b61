/*
 * Adapts TenantsRepository to HouseDataSource2. Sync is passed straight through. Observed tenants
 * become list items with a title built from flat and phone, the email as description, and a
 * key-count label. Search results get the same text plus highlighting of the trimmed search term
 * in title and email, and are then sorted by flat number.
 */
package unnamed

import io.reactivex.Observable
import ru.quadenex.videocomfort.R

import io.reactivex.Completable
import io.reactivex.Single

class TenantListMapper(
    private val tenantsRepository: TenantsRepository,
    private val resourcesProvider: ResourceProvider2
) : HouseDataSource2 {

    /**
     * The search text reaches the repository query unchanged. Here each returned row is only
     * formatted and highlighted, and an empty result arrives as the repository's error, not as an
     * empty list.
     */
    override fun searchHouseItems(idHouse: Int, search: String?): Single<List<TenantListItem>> =
        tenantsRepository.getTenantFlatTypes(idHouse, search)
            .map { sortByNumber(search, it) }

    override fun getHouseData(idHouse: Int): Completable =
        tenantsRepository.syncHouseTenants(idHouse)

    override fun getHouseItems(idHouse: Int): Observable<List<TenantListItem>> =
        tenantsRepository.observeTenants(idHouse)
            .map { it.mapToListItems() }

    private fun List<TenantFlatType>.mapToListItems(): List<TenantListItem> {
        return map {
            // The phone is appended after a comma only when present. With phone 555, the
            // template's second argument is ", 555"; with no phone it is an empty string.
            val formattedItem = if (it.phone.isNullOrEmpty()) "" else ", ${it.phone}"
            val fullItem =
                resourcesProvider.getFormattedString(R.string.tenant_number_phone_template, it.flatNumber, formattedItem)
            // Counts of zero or below use the fixed empty label. A positive count goes through
            // plurals and is passed twice, once to pick the plural form and once to fill the
            // placeholder.
            val keysLabel = if (it.keyCount > 0) {
                resourcesProvider.getQuantityString(R.plurals.tenant_number_of_keys_count, it.keyCount, it.keyCount)
            } else {
                resourcesProvider.getString(R.string.tenant_number_of_keys_empty)
            }

            TenantListItem(
                idTenant = it.idTenant,
                idFlat = it.idFlat,
                flatNumber = it.flatNumber,
                title = fullItem,
                description = it.email.orEmpty(),
                isAdmin = false,
                keyCount = it.keyCount,
                keysLabel = keysLabel
            )
        }
    }

    private fun sortByNumber(search: String?, list: List<TenantFlatType>): List<TenantListItem> =
        filterBySearch(search, list).sortedBy { it.flatNumber }

    private fun filterBySearch(search: String?, listTenantFlatType: List<TenantFlatType>): List<TenantListItem> {
        val tempList = mutableListOf<TenantListItem>()
        // Trimmed once so both highlights use the same term; a null search stays null.
        val searchValue = search?.trim()
        listTenantFlatType.map {
            val formattedItem = if (it.phone.isNullOrEmpty()) "" else ", ${it.phone}"
            val fullItem =
                resourcesProvider.getFormattedString(R.string.tenant_number_phone_template, it.flatNumber, formattedItem)
            val keysLabel = if (it.keyCount > 0) {
                resourcesProvider.getQuantityString(R.plurals.tenant_number_of_keys_count, it.keyCount, it.keyCount)
            } else {
                resourcesProvider.getString(R.string.tenant_number_of_keys_empty)
            }

            // The title gets two search terms and the comma regex as its delimiter, matching the
            // comma placed before the phone. For example, a search of " 7900 " yields "7900" and
            // "+7900". With a null or empty search, the second term is null.
            tempList.add(
                TenantListItem(
                    idTenant = it.idTenant,
                    idFlat = it.idFlat,
                    flatNumber = it.flatNumber,
                    title = fullItem.highlightMatches(
                        shadowColor = resourcesProvider.getColor(AppColors.colorTextPrimary),
                        color = resourcesProvider.getColor(AppColors.colorAccent),
                        regexDelimiter = "[,]".toRegex(),
                        search = *arrayOf(
                            searchValue,
                            "+$searchValue".takeIf { !searchValue.isNullOrEmpty() }
                        )
                    ),
                    description = it.email.orEmpty().highlightSearch(
                        search = searchValue,
                        shadowColor = resourcesProvider.getColor(AppColors.colorTextPrimary),
                        color = resourcesProvider.getColor(AppColors.colorAccent)
                    ),
                    isAdmin = false,
                    keyCount = it.keyCount,
                    keysLabel = keysLabel
                )
            )
        }

        return tempList
    }
}
