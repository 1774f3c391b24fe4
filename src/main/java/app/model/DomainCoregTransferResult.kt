package app.model

import app.error.ErrorCode
import java.util.UUID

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
internal data class DomainCoregTransferResult(
    val messageId: UUID?,
    val destinationBrandId: UUID?,
    val norlaDorId: UUID?,
    val downloadLink: String?,
    val outcome: CoregOutcome,
    val errorCode: ErrorCode?,
    val errorMessage: String?,
)
