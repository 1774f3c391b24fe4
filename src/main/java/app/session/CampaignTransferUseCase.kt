/*
 * Starts a transfer for a selected campaign. The campaign is first passed to the choose-more-sites
 * repository, and only on success is its transmitter used to fetch the transfer state.
 */
package app.session

import app.model.SelectedMoreSitesCampaign
import app.repository.ChooseMoreSitesRepository

class CampaignTransferUseCase(
    private val startChooseMoreSitesRepository: ChooseMoreSitesRepository,
    private val startTransfer: TransferStateFetcher,
) : TransferStarter {
    override suspend fun start(selectedCampaign: SelectedMoreSitesCampaign): TransferStarter.TransferResult {
        val chosen = startChooseMoreSitesRepository.start(selectedCampaign)
        // Any non-success choice stops here, so transfer state is never fetched.
        if (chosen !is ChooseMoreSitesRepository.Result.Success) return TransferStarter.TransferResult.Ineligible
        return when (val transferResult = startTransfer.fetchTransferState(chosen.transmitter)) {
            is TransferStateFetcher.TransferResult.Success -> TransferStarter.TransferResult.Success(
                inProgress = transferResult.inProgress,
                transmitter = chosen.transmitter,
            )
            // NoTransfer and a null result both yield Ineligible.
            TransferStateFetcher.TransferResult.NoTransfer, null -> TransferStarter.TransferResult.Ineligible
        }
    }
}
