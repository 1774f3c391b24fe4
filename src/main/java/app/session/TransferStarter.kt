/*
 * Defines starting a transfer from a selected more-sites campaign, returning either Ineligible or
 * the in-progress transfer together with a message transmitter.
 */
package app.session

import app.model.DomainMessageTransmitter
import app.model.SelectedMoreSitesCampaign
import com.lorvobex.coe.mercury.android.sdk.domain.model.DomainInProgressTransfer

interface TransferStarter {

    suspend fun start(
        selectedCampaign: SelectedMoreSitesCampaign,
    ): TransferResult

    sealed interface TransferResult {
        /**
         * Ineligible is a singleton and carries no detail about why the start was refused.
         */
        object Ineligible : TransferResult

        data class Success(
            val inProgress: DomainInProgressTransfer,
            val transmitter: DomainMessageTransmitter
        ) : TransferResult
    }
}
