package app.corevalues.selection

/**
 * selectionOrder defaults to null, so a new model carries no order.
 */
data class CoreValueModel(
    val id: Int,
    val name: String,
    val imgUrl: String?,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val selectionOrder: Int? = null // Field to track selection order
)
