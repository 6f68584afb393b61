/*
 * Immutable tenant-edit form state; each with-method returns a copy with only that one field
 * changed.
 */
package unnamed

/**
 * Defaults give an empty, invalid, idle form.
 */
data class TenantEditViewState(
  val phone: String = "",
  val isFormValid: Boolean = false,
  val isLoading: Boolean = false,
  val address: String =""
){
  fun withAddress(address: String) = copy(address = address)
  fun withFormValid(isFormValid: Boolean) = copy(isFormValid = isFormValid)
  fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
  fun withPhone(phone: String) = copy(phone = phone)
}
