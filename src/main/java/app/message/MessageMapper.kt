/*
 * Contract for turning an SDK message and an asset base path into a domain message; a null result
 * drops the message.
 */
package app.message

import app.model.DomainMercuryMessage
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiMessage
import java.nio.file.Path

interface MessageMapper {
    fun mapMessage(
        apiMessage: ApiMessage,
        localAssetsBasePath: Path,
    ): DomainMercuryMessage?
}
