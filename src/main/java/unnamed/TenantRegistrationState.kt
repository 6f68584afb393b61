package unnamed

/**
 * The tenant registration form (TenantRegistrationFragment): the house's address as [title], the
 * fields as typed, an error text per field (null: none), and whether "register" may be pressed.
 */
data class TenantRegistrationState(
    val title: String = "",
    val apartment: String = "",
    val email: String = "",
    val phone: String = "",
    val apartmentError: String? = null,
    val emailError: String? = null,
    val phoneError: String? = null,
    val isSubmitEnabled: Boolean = false,
    val isLoading: Boolean = false
) {
    fun withTitle(title: String) = copy(title = title)
    fun withApartment(apartment: String) = copy(apartment = apartment)
    fun withApartmentError(error: String?) = copy(apartmentError = error)
    fun withEmail(email: String) = copy(email = email)
    fun withEmailError(error: String?) = copy(emailError = error)
    fun withPhone(phone: String) = copy(phone = phone)
    fun withPhoneError(error: String?) = copy(phoneError = error)
    fun withSubmitEnabled(enabled: Boolean) = copy(isSubmitEnabled = enabled)
    fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
