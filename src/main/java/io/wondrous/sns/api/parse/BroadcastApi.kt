package io.wondrous.sns.api.parse

import com.parse.ParseObject
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A broadcast's state as its screens follow it ("sns-broadcast:getState"): the SNSVideo ("video"),
 * the asking viewer's SNSVideoViewer ("viewer", when a viewer id is given), the free gifts that viewer
 * received ("freeGifts": each "productId", "orderId", "payload") and the top fans ("topFans": SNSVideoViewer objects).
 */
@Singleton
class BroadcastApi @Inject constructor(private val parseClient: ParseClient) {

    fun getState(broadcastId: String, viewerId: String?): Single<Map<String, Any?>> =
        ParseRequest.function("sns-broadcast:getState")
            .param("broadcastId", broadcastId)
            .optionalParam("viewerId", viewerId)
            .single(parseClient)

    fun getVideo(broadcastId: String): Single<ParseObject> = getState(broadcastId, null).map { it["video"] as ParseObject }
}
