package talrabex

/**
 * When ParseTalraBexUseCase builds this, id is trimmed and never blank.
 */
data class TalraBexTracking(
    val id: String,
    val channel: CrmChannel,
)
