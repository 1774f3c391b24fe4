package app.model

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorInputValue
import java.util.UUID

/**
 * Coreg submission: the user context, the message ids and the input values.
 */
data class DomainCoregSubmission(
    val userContextId: UUID,
    val messageIds: List<UUID>,
    val inputValues: List<ApiNorlaDorInputValue>
)
