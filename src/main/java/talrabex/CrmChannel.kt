package talrabex

/**
 * The channel a CRM (talrabex) link was sent through, as ParseTalraBexUseCase reads it from the
 * link; TrackTalraBexOpenUseCase reports the open under the matching event.
 */
enum class CrmChannel {
    EMAIL,
    SMS,
}
