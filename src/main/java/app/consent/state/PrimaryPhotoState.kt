package app.consent.state

/**
 * The defaults report a primary photo as present, with no banner and no error type.
 */
data class PrimaryPhotoState(
    val hasPrimaryPhoto: Boolean = true,
    val showErrorBanner: Boolean = false,
    val errorType: NorvaRelFlowType? = null,
)
