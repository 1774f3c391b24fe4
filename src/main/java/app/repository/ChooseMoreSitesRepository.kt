package app.repository

import app.model.DomainMessageTransmitter
import app.model.SelectedMoreSitesCampaign

/**
 * Holds the more-sites transmitters the user can choose from, in memory (nothing in the tree writes
 * them yet); start picks the one of the selected campaign and variant.
 */
class ChooseMoreSitesRepository {
    var transmitters: List<DomainMessageTransmitter> = emptyList()

    suspend fun start(selectedCampaign: SelectedMoreSitesCampaign): Result =
        transmitters.firstOrNull {
            it.campaignId == selectedCampaign.campaignId && it.variantId == selectedCampaign.variantId
        }?.let { Result.Success(it) } ?: Result.NotFound

    sealed interface Result {
        data class Success(val transmitter: DomainMessageTransmitter) : Result

        object NotFound : Result
    }
}
