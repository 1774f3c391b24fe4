/*
 * Declares how a messages query response becomes a list of domain messages, given a base directory
 * for local asset files.
 */
package app.message

import app.model.MercuryMessage
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesResponseBody
import java.nio.file.Path

interface MessageListTransformer {
    fun transform(
        responseBody: QueryUserMessagesResponseBody,
        localAssetsBasePath: Path
    ): List<MercuryMessage>
}
