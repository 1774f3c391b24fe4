package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.Conversation
import com.aa.swipe.model.EventOrigin

/**
 * Sends [message] to [userId]; [origin] tells where in the app the send started. The answer is the
 * conversation with the message added.
 */
class SendMessageRequest(
    val userId: String?,
    val message: String,
    val origin: EventOrigin,
) : DataRequest<Conversation>() {
    override fun getModelClass(): Class<Conversation> = Conversation::class.java
}
