package io.wondrous.sns.data.customizable

import io.wondrous.sns.data.model.SnsGiftMessage
import nj.c_2

/**
 * Each call is scoped to the given broadcastId and yields SnsGiftMessage values for it.
 */
interface CustomizableGiftDataSource {
    fun getMetaDataConvertedObserver(broadcastId: String): c_2<SnsGiftMessage>
}
