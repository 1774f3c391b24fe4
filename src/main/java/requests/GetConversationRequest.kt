package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.Conversation

/**
 * Fetches the conversation with [userId]; ConversationActivity sends it when the thread is opened,
 * which marks the thread read on the server.
 */
class GetConversationRequest(val userId: String?) : DataRequest<Conversation>() {
    override fun getModelClass(): Class<Conversation> = Conversation::class.java
}
