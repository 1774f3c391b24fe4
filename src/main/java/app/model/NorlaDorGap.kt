package app.model

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorInputValue
import java.util.UUID

/**
 * Input values captured by a transfer web view, tied to the user context it was opened in.
 */
data class NorlaDorGap(
    val platform: String,
    val transferId: UUID,
    val userContextId: UUID,
    val inputValues: List<ApiNorlaDorInputValue>,
)
