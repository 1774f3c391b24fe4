package app.model

import java.util.UUID

/**
 * @property norlaDorId id переноса профиля.
 * @property downloadLink ссылка для скачивания профиля.
 */
data class DomainTransferConfirmation(
    val norlaDorId: UUID?,
    val downloadLink: String?
)
