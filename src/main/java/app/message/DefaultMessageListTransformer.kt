/*
 * Converts a messages query response into domain messages by passing each API message, with the
 * local assets base path, to the injected MessageMapper.
 */
package app.message

import app.model.MercuryMessage
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesResponseBody
import java.nio.file.Path

class DefaultMessageListTransformer(
    private val apiMessageTransformer: MessageMapper
) : MessageListTransformer {

    override fun transform(
        responseBody: QueryUserMessagesResponseBody,
        localAssetsBasePath: Path
    ): List<MercuryMessage> {
        // A null or empty message list gives an empty list, and messages the mapper returns null
        // for are dropped, so the result can be shorter than the response.
        return responseBody.messages?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { apiMessageTransformer.mapMessage(it, localAssetsBasePath) }
            ?: emptyList()
    }
}
