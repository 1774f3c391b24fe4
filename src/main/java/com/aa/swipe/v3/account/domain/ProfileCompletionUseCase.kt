package com.aa.swipe.v3.account.domain

import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.v3.account.presentation.components.LinkDestination
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionModel
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionTaskModel
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfCompletionTask
import com.e2p.network._openapigen.affinitypresentation._enum.AffinityProfileSelfCompletionTaskType
import kotlinx.collections.immutable.toImmutableList
import logging.Logger

/**
 * Fetches the profile self-completion state via [AffinityProfileService.fetchSelfCompletion] and
 * translates the backend DTOs into the presentation models the UI layer uses, mapping each task's
 * `linksTo` slug to a [LinkDestination] and its icon slug to a drawable resource.
 */
class ProfileCompletionUseCase(
    private val affinityProfileService: AffinityProfileService,
) {
    suspend operator fun invoke(): ProfileCompletionModel {
        val result = affinityProfileService.fetchSelfCompletion()
        val body = result.data
        val tasks = body?.tasks
        return if (result.isSuccessful && body != null && tasks != null) {
            // priorityRank is the 1-based position in the backend list, counted before any task is
            // dropped, so dropped tasks leave gaps: if the second of three is dropped, the ranks
            // are 1 and 3. The percent is clamped, so 130 becomes 100 and -5 becomes 0.
            ProfileCompletionModel(
                percentComplete = body.percentComplete.coerceIn(0, PERCENT_MAX),
                tasks = tasks.mapIndexedNotNull { index, task -> task.toModel(priorityRank = index + 1) }.toImmutableList(),
            )
        } else {
            // A failed call, a missing body or a missing task list all yield the default model
            // rather than partial data.
            Logger.warn(TAG, "Self completion unavailable: status=${result.status}, code=${result.code}")
            ProfileCompletionModel()
        }
    }

    // region local mapping helpers

    /** Maps the backend `linksTo` deep-link slug to a routable [LinkDestination]. */
    fun toDestination(linksTo: String?): LinkDestination? = when (normalizeKey(linksTo)) {
        "discovery" -> LinkDestination.Discovery
        "swly" -> LinkDestination.Swly
        "inbox" -> LinkDestination.Inbox
        "profileedit" -> LinkDestination.ProfileEdit
        "dimensions" -> LinkDestination.Dimensions
        "stickers" -> LinkDestination.Stickers
        else -> null
    }

    /** Maps the backend icon slug to a drawable resource id. */
    fun iconResId(icon: String?): Int? = when (normalizeKey(icon)) {
        "sticker" -> 2131231635
        "camera" -> 2131231629
        "textblock" -> 2131231631
        "search" -> 2131231632
        "grid" -> 2131231630
        "quote" -> 2131231633
        "smileyheart" -> 2131231634
        else -> null
    }

    /**
     * Maps the [AffinityProfileSelfCompletionTask.type] enum to its snake_case slug, or null when the
     * type is missing.
     */
    fun typeSlug(type: AffinityProfileSelfCompletionTaskType?): String? = when (type) {
        AffinityProfileSelfCompletionTaskType.Photos -> "photos"
        AffinityProfileSelfCompletionTaskType.DordaRia -> "currently_into"
        AffinityProfileSelfCompletionTaskType.Bio -> "bio"
        AffinityProfileSelfCompletionTaskType.Prompts -> "prompts"
        AffinityProfileSelfCompletionTaskType.DatingIntention -> "dating_intention"
        // This slug is the singular "sticker", unlike the enum name and the "stickers" link key.
        // Callers matching on slugs must use this spelling.
        AffinityProfileSelfCompletionTaskType.Stickers -> "sticker"
        AffinityProfileSelfCompletionTaskType.Dimensions -> "dimensions"
        null -> null
    }

    /** Lowercases and strips non-alphanumeric chars — tolerates hyphens/underscores in the slugs. */
    fun normalizeKey(value: String?): String = value
        ?.lowercase()
        ?.filter { it.isLetterOrDigit() }
        .orEmpty()

    /**
     * Maps a backend task to a presentation card model, or null (dropped) when its
     * [AffinityProfileSelfCompletionTask.title] is blank or its `linksTo` is unsupported; a blank
     * description is allowed. Every dropped task is logged.
     */
    fun AffinityProfileSelfCompletionTask.toModel(priorityRank: Int): ProfileCompletionTaskModel? {
        // A whitespace-only title counts as blank.
        val title = title?.takeIf { it.isNotBlank() }
        if (title == null) {
            Logger.warn(TAG, "Dropping self completion task with blank title")
            return null
        }
        // Keys are normalized first, so "Profile-Edit" and "profile_edit" both route to
        // ProfileEdit. A null linksTo normalizes to "" and is dropped.
        val destination = toDestination(linksTo)
        if (destination == null) {
            Logger.warn(TAG, "Dropping self completion task '$title': unsupported linksTo='$linksTo'")
            return null
        }
        // This local shadows the receiver's type, so the log below reads the raw enum through
        // this.type.
        val type = typeSlug(type)
        if (type == null) {
            // The card is still built, just without a type slug.
            Logger.warn(TAG, "Self completion task '$title' has an unrecognized type: '${this.type}'")
        }
        // An unknown icon slug gives a null iconResId, but the card is still built.
        return ProfileCompletionTaskModel(
            title = title,
            description = description.orEmpty(),
            icon = iconResId(icon),
            destination = destination,
            analyticsType = type,
            priorityRank = priorityRank,
        )
    }

    private companion object {
        const val TAG = "GetProfileCompletionUseCase"
        const val PERCENT_MAX = 100
    }

    // endregion
}
