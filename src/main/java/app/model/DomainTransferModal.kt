package app.model

import app.ui2.parseUuidOrNull
import java.nio.file.Path
import java.util.UUID

/**
 * Данные для запуска transfer-flow.
 *
 * @property decision решение для сообщения (null для MORE_SITES).
 * @property assetsPath путь к папке assets оффера.
 * @property webAppUrl URL web-приложения для загрузки в presentation.
 * @property messageId идентификатор сообщения.
 * @property displayId идентификатор display'а оффера.
 */
data class DomainTransferModal(
    val decision: DomainMessageTransmitter?,
    val assetsPath: String,
    val webAppUrl: String,
    val messageId: UUID,
    val displayId: String,
) {

    companion object {

        /**
         * Создаёт [DomainTransferModal] если у сообщения и display'а валидны web-данные.
         *
         * Для web-презентации требуется [targetDisplayId].
         * Для MORE_SITES targetDisplayId может быть null — display выбирается автоматически.
         */
        fun create(
            message: DomainMercuryMessage,
            brand: Brand,
            targetDisplayId: String?,
        ): DomainTransferModal? {
            // MORE_SITES: отдельная ветка
            if (message.offer.offerType == OfferType2.MORE_SITES) {
                // MORE_SITES never calls DomainMessageTransmitter, so decision stays null on this
                // path.
                return createMoreSites(message, targetDisplayId)
            }

            // Для web-презентации без targetDisplayId transfer не создаётся.
            if (targetDisplayId == null && message.isWebPresentation()) {
                // Web presentations need an explicit display id. Other presentations may pass null
                // to the transmitter.
                return null
            }

            // The build directory takes precedence over the local assets path. With neither
            // present, no transfer is created.
            val assetsPath = message.buildDirectoryPath?.toString()
                ?: message.presentationLocalAssetsPath?.toString()
                ?: return null

            // The opposite preference from assetsPath: the local assets path comes first, then
            // whichever path assetsPath chose.
            val localAssetsPath = message.presentationLocalAssetsPath?.toString() ?: assetsPath

            // If the transmitter returns null, the whole transfer is abandoned.
            var decision = DomainMessageTransmitter.create(message, brand, localAssetsPath, targetDisplayId) ?: return null

            val localOriginalContentUri = buildFileUri(message.buildDirectoryPath, decision.targetRoute)

            // A local file URI wins over the remote web app URL. A blank remote URL counts as
            // absent.
            val webAppUrl = localOriginalContentUri ?: message.presentationWebAppUrl.takeIf { it.isNotBlank() } ?: return null

            // messageId and displayId come from the decision, not from the message or from
            // targetDisplayId.
            return DomainTransferModal(
                decision = decision,
                assetsPath = assetsPath,
                webAppUrl = webAppUrl,
                messageId = decision.decisionId,
                displayId = decision.displayId,
            )
        }

        /**
         * MORE_SITES: если targetDisplayId задан, ищем display по этому id и используем его onClickAction.
         * Если targetDisplayId = null, используем getMoreSitesUrl(message) для поиска display.
         * Если messageId не является UUID — transfer не создаётся.
         */
        private fun createMoreSites(
            message: DomainMercuryMessage,
            targetDisplayId: String?,
        ): DomainTransferModal? {
            // decisionId = messageId
            val decisionId = message.messageId.parseUuidOrNull() ?: return null

            // An explicit targetDisplayId overrides the getMoreSitesUrl lookup.
            val resolvedDisplayId = targetDisplayId ?: message.getMoreSitesUrl()
            if (resolvedDisplayId == null) return null

            // An id that matches no display in the message yields no transfer.
            val targetDisplay = message.findDisplay(resolvedDisplayId) ?: return null
            val targetRoute = targetDisplay.onClickAction.targetRoute

            val assetsPath = message.buildDirectoryPath?.toString()
                ?: message.presentationLocalAssetsPath?.toString()
                ?: return null
            // A blank targetRoute is passed as null.
            val localOriginalContentUri = buildFileUri(message.buildDirectoryPath, targetRoute?.takeIf { it.isNotBlank() })
            val webAppUrl = localOriginalContentUri ?: message.presentationWebAppUrl.takeIf { it.isNotBlank() } ?: return null

            // decision=null: клиентский DTO не используется
            return DomainTransferModal(
                decision = null,
                assetsPath = assetsPath,
                webAppUrl = webAppUrl,
                messageId = decisionId,
                displayId = targetDisplay.displayId,
            )
        }
    }
}
