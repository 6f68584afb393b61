package unnamed

/**
 * The key registration form. [apartmentError] is empty when there is none (the layout's error
 * text); [isCodeValid] is true for an empty code, so the field is not flagged before input.
 */
data class KeyRegisterState(
    val header: String = "",
    val isEditMode: Boolean = false,
    val apartment: String = "",
    val apartmentError: String = "",
    val name: String = "",
    val code: String = "",
    val isCodeValid: Boolean = true,
    val isSubmitAllowed: Boolean = false,
    val isLoading: Boolean = false,
    val isNotLoadedDialogShown: Boolean = false
)
