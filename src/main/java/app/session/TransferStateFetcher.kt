/*
 * Fetches transfer state for a message transmitter. Success carries an in-progress transfer and
 * NoTransfer means none exists, while the nullable return allows a third outcome.
 */
package app.session

import app.model.DomainMessageTransmitter
import com.lorvobex.coe.mercury.android.sdk.domain.model.DomainInProgressTransfer

interface TransferStateFetcher {
    suspend fun fetchTransferState(domainMessageTransmitter: DomainMessageTransmitter): TransferResult?

    sealed interface TransferResult {
        data class Success(val inProgress: DomainInProgressTransfer) : TransferResult

        object NoTransfer : TransferResult
    }
}
