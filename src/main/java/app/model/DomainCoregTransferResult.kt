package app.model

import java.util.UUID
import transfer.ErrorCode2

/**
 * Result of a transfer message.
 *
 * @property messageId id of the message
 * @property destinationBrandId id of the destination app
 * @property norlaDorId id of the profile transfer
 * @property downloadLink link to download the destination app
 * @property outcome outcome of the transfer
 * @property errorCode error code, if any
 * @property errorMessage error message, if any
 */
data class DomainCoregTransferResult(
    val messageId: UUID?,
    val destinationBrandId: UUID?,
    val norlaDorId: UUID?,
    val downloadLink: String?,
    val outcome: CoregOutcome,
    val errorCode: ErrorCode2?,
    val errorMessage: String?,
)
