package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.Conversation

/**
 * One page of the messages exchanged with [userId]: at most [limit] messages, older than
 * [beforeMessageId] when it is set (the newest page otherwise).
 */
class GetMessagesRequest(val userId: String?) : DataRequest<Conversation>() {
    var limit: Int? = null
    var beforeMessageId: String? = null

    override fun getModelClass(): Class<Conversation> = Conversation::class.java
}
