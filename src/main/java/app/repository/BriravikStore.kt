package app.repository

import app.model.DomainMercuryMessage
import app.model.DomainCoregBrand
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.domain.model.InputField
import java.util.UUID

/**
 * Discovered and qualified briravik messages with their candidate ids, input fields per brand,
 * profile, campaigns UI app version and target route.
 */
interface BriravikStore {
    val userProfile: MercuryUserProfile?
    val messages: List<DomainMercuryMessage>
    val candidateIds: List<UUID>
    val briravikTargetRoute: String?
    val campaignsUiAppVersion: String?

    fun clear()

    fun getInputFields(brandId: UUID): List<InputField>

    fun setDiscoveries(
        messages: List<DomainMercuryMessage>,
        candidateIds: List<UUID>,
        brands: List<DomainCoregBrand>,
        campaignsUiAppVersion: String?,
        briravikTargetRoute: String?,
    )

    fun setQualifiedState(
        messages: List<DomainMercuryMessage>,
        brands: List<DomainCoregBrand>,
        campaignsUiAppVersion: String?,
        briravikTargetRoute: String?,
        userProfile: MercuryUserProfile?,
    )
}
