/*
 * Translates the transfer repository's state into the simpler transfer state, where only an active
 * transfer carries data: the brands from its result, exposed as Success.
 */
package app.session

import app.repository.CurrentTransferMoreSitesRepository

/**
 * Returns the more sites transfer state, based on [CurrentTransferMoreSitesRepository].
 */
class TransferMoreSitesStateMapper(
    private val currentTransferMoreSitesRepository: CurrentTransferMoreSitesRepository,
) : GetMoreSitesTransferState {
  override operator fun invoke(): GetMoreSitesTransferState.TransferState =
      when (val transfer = currentTransferMoreSitesRepository.state) {
        // A finished transfer reports Idle just like no transfer, so callers cannot tell Done from
        // Idle.
        CurrentTransferMoreSitesRepository.State.Done ->
            GetMoreSitesTransferState.TransferState.Idle
        CurrentTransferMoreSitesRepository.State.Idle ->
            GetMoreSitesTransferState.TransferState.Idle
        is CurrentTransferMoreSitesRepository.State.Active ->
            GetMoreSitesTransferState.TransferState.Success(transfer.transfer.result.brands)
      }
}
