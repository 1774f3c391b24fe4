package norvarel

/** The count the manage-photos info dialog explains. */
data class NorvaRelInfoDialogState(val count: Int = 0)
