package inapp.messaging

import app.model.DomainCoregBrand
import app.model.DomainMercuryMessage
import app.model.MercuryUserProfile
import app.repository.BriravikStore
import com.lorvobex.coe.mercury.android.sdk.domain.model.InputField
import java.util.UUID

/**
 * Thread-safe snapshot store for discovered and qualified briravik messages.
 *
 * [setDiscoveries] replaces the discovered messages, candidate IDs and input fields, and clears the
 * qualified messages and profile. [setQualifiedState] then sets the qualified messages, the profile
 * and, when brands are given, the input fields.
 *
 * Shape: [Snapshot].
 *
 * Fields:
 * - [discoveredMessages] — Discovered messages before qualification.
 * - [qualifiedMessages] — Qualified messages; empty before the qualification step.
 * - [qualifiedUserProfile] — Profile matching qualifiedMessages; null before the qualification step.
 * - [candidateIds] — Candidate IDs as passed to [setDiscoveries].
 * - [inputFieldsByBrand] — Input fields keyed by brandId.
 * - [shownMessageIds] — Message UUIDs already shown.
 * - [campaignsUiAppVersion] — Campaigns UI app version; a blank or null update keeps the previous value.
 * - [briravikTargetRoute] — Briravik target route; a blank or null update keeps the previous value.
 */
internal class MessageStateStore : BriravikStore {

    private data class Snapshot(
        val discoveredMessages: List<DomainMercuryMessage> = emptyList(),
        /** Qualified messages; empty before the qualification step. */
        val qualifiedMessages: List<DomainMercuryMessage> = emptyList(),
        /** Profile snapshot matching [qualifiedMessages]; null before the qualification step. */
        val qualifiedUserProfile: MercuryUserProfile? = null,
        val candidateIds: List<UUID> = emptyList(),
        val inputFieldsByBrand: Map<UUID, List<InputField>> = emptyMap(),
        val shownMessageIds: Set<UUID> = emptySet(),
        val campaignsUiAppVersion: String? = null,
        val briravikTargetRoute: String? = null,
    )

    /**
     * Readers take the whole Snapshot without the lock, so they never see fields from two
     * different updates. Writers copy and replace it under the lock, so concurrent updates do not
     * overwrite each other.
     */
    @Volatile private var state = Snapshot()
    private val lock = Any()

    override val userProfile: MercuryUserProfile?
        get() = state.qualifiedUserProfile

    override fun clear() {
        // This also resets shownMessageIds, the app version and the route, which the setters
        // otherwise keep.
        synchronized(lock) { state = Snapshot() }
    }

    /**
     * A brand with no entry gets an empty list, never null.
     */
    override fun getInputFields(brandId: UUID): List<InputField> =
        state.inputFieldsByBrand[brandId] ?: emptyList()

    override val messages: List<DomainMercuryMessage>
        get() = state.qualifiedMessages

    override val candidateIds: List<UUID>
        get() = state.candidateIds

    override val briravikTargetRoute: String?
        get() = state.briravikTargetRoute

    override val campaignsUiAppVersion: String?
        get() = state.campaignsUiAppVersion

    override fun setDiscoveries(
        messages: List<DomainMercuryMessage>,
        candidateIds: List<UUID>,
        brands: List<DomainCoregBrand>,
        campaignsUiAppVersion: String?,
        briravikTargetRoute: String?,
    ) = synchronized(lock) {
        // copy keeps shownMessageIds. Qualified messages and profile are cleared so they never
        // outlive the discoveries they were computed from. toList stores a new list, so later
        // changes to the caller's list do not reach the snapshot.
        state = state.copy(
            discoveredMessages = messages.toList(),
            qualifiedMessages = emptyList(),
            qualifiedUserProfile = null,
            candidateIds = candidateIds.toList(),
            inputFieldsByBrand = brands.associate { it.brandId to it.inputFields },
            campaignsUiAppVersion = resolveCampaignsUiAppVersion(campaignsUiAppVersion),
            briravikTargetRoute = resolveBriravikTargetRoute(briravikTargetRoute),
        )
    }

    override fun setQualifiedState(
        messages: List<DomainMercuryMessage>,
        brands: List<DomainCoregBrand>,
        campaignsUiAppVersion: String?,
        briravikTargetRoute: String?,
        userProfile: MercuryUserProfile?,
    ) = synchronized(lock) {
        // A null profile keeps the current one, which is still null if no qualified profile was
        // set since the last setDiscoveries.
        val resolvedProfile = userProfile ?: state.qualifiedUserProfile
        // When brands is empty, keep the existing inputFieldsByBrand rather than clearing it.
        val resolvedInputFields = if (brands.isNotEmpty()) {
            // With a repeated brandId, associate keeps the last brand's fields.
            brands.associate { it.brandId to it.inputFields }
        } else {
            state.inputFieldsByBrand
        }
        state = state.copy(
            qualifiedMessages = messages.toList(),
            qualifiedUserProfile = resolvedProfile,
            inputFieldsByBrand = resolvedInputFields,
            campaignsUiAppVersion = resolveCampaignsUiAppVersion(campaignsUiAppVersion),
            briravikTargetRoute = resolveBriravikTargetRoute(briravikTargetRoute),
        )
    }

    /**
     * Called only inside the lock, so state here is the snapshot being replaced. For example, a
     * current "a" with an update of "" or null stays "a".
     */
    private fun resolveBriravikTargetRoute(value: String?): String? {
        // Persist last known value: update whenever non-blank, otherwise keep existing.
        return if (!value.isNullOrBlank()) value else state.briravikTargetRoute
    }

    /**
     * Same rule as the route: a current "1" with an update of " " stays "1"; an update of "2"
     * becomes "2".
     */
    private fun resolveCampaignsUiAppVersion(value: String?): String? {
        // Persist last known value: update whenever non-blank, otherwise keep existing.
        return if (!value.isNullOrBlank()) value else state.campaignsUiAppVersion
    }

}
