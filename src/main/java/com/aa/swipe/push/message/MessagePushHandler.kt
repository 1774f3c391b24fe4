package com.aa.swipe.push.message

import com.aa.swipe.push.GenericPushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.connection.ConnectionBroadcastHandler
import com.aa.swipe.push.deepLinks.ConversationDeepLinkProvider

/**
 * Handler for message pushes. It takes no settings from PushHandlerModule: a message marks new
 * activity, offers quick reply, is broadcast like the connection types and opens the
 * conversation.
 */
class MessagePushHandler : GenericPushHandler(
    PushType.MESSAGE,
    indicatesNewActivity = true,
    quickReplyEnabled = true,
    broadcastHandler = ConnectionBroadcastHandler(),
    deepLinkProvider = ConversationDeepLinkProvider()
)
