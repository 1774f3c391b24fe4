/*
 * Declares one method that streams SnsGiftMessage values for a given broadcast id as a Flowable.
 */
package io.wondrous.sns.data.customizable

import io.wondrous.sns.data.model.SnsGiftMessage
import io.reactivex.Flowable

interface CustomizableGiftDataSource {
    fun getMetaDataConvertedObserver(broadcastId: String): Flowable<SnsGiftMessage>
}
