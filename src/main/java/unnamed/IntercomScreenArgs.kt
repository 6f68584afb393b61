package unnamed

import android.os.Bundle
import ru.quadenex.videocomfort.navigation.ScreenRefer

/** Arguments of the town search (`refer`, `tabPosition`); opened with none, it serves the profile. */
data class SearchTownFragmentArgs(val refer: ScreenRefer = ScreenRefer.PROFILE, val tabPosition: Int = 0) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SearchTownFragmentArgs(
            bundle.getSerializable("refer") as? ScreenRefer ?: ScreenRefer.PROFILE,
            bundle.getInt("tabPosition", 0)
        )
    }
}

/** Arguments of the house search, as [SearchNavDirections] puts them. */
data class SearchHomeArgs(val city: String, val refer: ScreenRefer, val tabPosition: Int = 0) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchHomeArgs {
            val city = requireNotNull(bundle.getString("city")) { "Required argument \"city\" is missing" }
            val refer = requireNotNull(bundle.getSerializable("refer") as? ScreenRefer) { "Required argument \"refer\" is missing" }
            return SearchHomeArgs(city, refer, bundle.getInt("tabPosition", 0))
        }
    }
}

/** Arguments of the tenants and keys pager, as [CloseSearchDirections] puts them. */
data class TenantsFragmentArgs(val tabPosition: Int = 0) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TenantsFragmentArgs(bundle.getInt("tabPosition", 0))
    }
}

/** Arguments of the key card, as [TenantsFragmentDirections] puts them. */
data class GapKeyViewArgs(val idKey: Int, val idFlat: Int, val flatNumber: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GapKeyViewArgs(
            bundle.getInt("idKey"), bundle.getInt("idFlat"), bundle.getInt("flatNumber"))
    }
}
