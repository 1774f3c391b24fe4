/*
 * Immutable value pairing a brand's UUID with the input fields it requests.
 */
package app.model

import com.lorvobex.coe.mercury.android.sdk.domain.model.InputField
import java.util.UUID

public data class DomainCoregBrand(
    val brandId: UUID,
    val inputFields: List<InputField>
)
