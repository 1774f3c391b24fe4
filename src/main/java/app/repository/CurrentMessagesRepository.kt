package app.repository

import app.model.BannerRenderModel
import app.model.Brand
import app.model.DomainMercuryMessage
import app.model.DomainTransferModal
import app.model.OfferType2
import app.mercury2.MercuryMessage
import kotlinx.coroutines.flow.Flow

/**
 * The current Mercury messages, with the ids the user dismissed or that were removed left out of
 * what is shown.
 */
interface CurrentMessagesRepository {
    fun replaceMessages(messages: List<DomainMercuryMessage>, assetsPath: String?)
    fun getActiveMessages(): List<MercuryMessage>
    fun observeMessages(): Flow<List<MercuryMessage>>
    fun dismissMessage(messageId: String)
    fun removeMessage(messageId: String)
    fun findFirstByOfferType(offerType: OfferType2): DomainMercuryMessage?
    fun findTopLevelMessage(messageId: String): DomainMercuryMessage?
    fun clearAll()
    fun getMessageDetail(messageId: String): BannerRenderModel?
    fun getMessageWithBrand(messageId: String, brand: Brand, targetDisplayId: String?): DomainTransferModal?
    fun getMessagesByOfferType(offerType: OfferType2): List<DomainMercuryMessage>
}
