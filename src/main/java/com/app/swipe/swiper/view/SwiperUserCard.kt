/*
 * Wraps one User with app preferences, a note manager and configuration to produce the strings,
 * resource ids and View visibility values a swiper card shows. At construction it picks a game
 * prompt and a sticker once, and it resolves the full-screen photo attribute from the config item
 * of type FullScreenPhoto. Later getters read these stored picks, so the prompt only changes if
 * selectGamePrompt runs again. The sticker and selfie badges also check flags that are read on
 * each call.
 */
package com.app.swipe.swiper.view

import android.view.View
import app.similarity.ProfileAttributeId2
import com.aa.swipe.R
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.User
import com.aa.swipe.model.game.GamePrompt
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.util.Util
import profile.mapping.EmojiCodeConverter
import app.notes.NoteManager
import kotlin.Pair
import kotlin.random.Random

class SwiperUserCard(
    private val appConfiguration: AppPreferences,
    private val notesHelper: NoteManager,
    private val configManager: ConfigurationHolder,
    val user: User,
    private val showGamePad: Boolean,
    config: List<CallaRoItem>
) {

    /**
     * Set by selectGamePrompt. It stays null when the user has no active game or the first game's
     * prompt list is null.
     */
    private var gamePrompt: GamePrompt? = null
    /**
     * Set only when the user has stickers. An empty list leaves any earlier value in place.
     */
    private var sticker: Sticker? = null
    private val primaryPhotoAttributeVisibility: Int
    private val primaryPhotoAttribute: ProfileAttributeView?

    init {
        selectGamePrompt()
        selectSticker()
        // Only the first FullScreenPhoto item is used. A missing item gives no ids, so nothing
        // matches and the visibility becomes GONE.
        val attributes = config.find { it.type == CallaRoType.FullScreenPhoto }?.attributes ?: emptyList()

        // Takes the first attribute with a non-empty response list, in the user's own order. For
        // example, with ids [5, 9], where 5 has no responses and 9 has one, the result is 9.
        primaryPhotoAttribute = getAttributesByIds(attributes).firstOrNull { it.responses.isNullOrEmpty().not() }
        primaryPhotoAttributeVisibility = if (primaryPhotoAttribute != null) View.VISIBLE else View.GONE
    }

    /**
     * The result keeps the order of user.userProfileAttributes, not the order of the ids passed
     * in.
     */
    fun getAttributesByIds(attributes: List<Int>) = user.userProfileAttributes.filter { attributes.contains(it.id) }

    fun canShowGamePad() = !user.isSelf && showGamePad

    fun containsIntentAttribute(attributesToShow: List<Int>): Boolean {
        // The flag is read on every call, so the result can change while the card exists.
        return if (configManager.config.featureFlags.isIntentAttributeEnabled) {
            attributesToShow.contains(ProfileAttributeId2.AppUseIntent.value)
        } else {
            false
        }
    }

    fun getGender() = user.gender

    fun getDistanceText(): String {
        // Metric always formats the number, even for 1. Imperial uses the argument-free singular
        // string only for exactly 1, so 0 and 2 take the plural format.
        return if (user.measurementSystem == MeasurementSystem.METRIC) {
            SwipeApplication.getInstance().getString(R.string.profile_distance_format_metric, user.distance)
        } else {
            if (user.distance == 1) {
                SwipeApplication.getInstance().getString(R.string.profile_distance_format_singular)
            } else {
                SwipeApplication.getInstance().getString(R.string.profile_distance_format, user.distance)
            }
        }
    }

    fun getDatingAttributeLabel(datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>): String? {
        // Only the first attribute of the pair and its first response are read. A null name
        // becomes an empty string before formatting.
        val attribute = datingAttributes.first?.responses?.firstOrNull()

        return if (attribute != null) {
            EmojiCodeConverter.formatWithIcons(attribute.icons, attribute.name ?: "")
        } else {
            null
        }
    }

    fun getDatingIntentVisibility(
        isDatingIntentEnabled: Boolean,
        datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>,
        showRevealIntentBadge: Boolean
    ): Int {
        // When the reveal badge is visible this returns GONE, so at most one of the two intent
        // views is visible.
        val intentRevealed = getRevealIntentVisibility(isDatingIntentEnabled, datingAttributes, showRevealIntentBadge) == View.VISIBLE
        val attribute = datingAttributes.first?.responses?.firstOrNull()

        return if (isDatingIntentEnabled && attribute != null && !intentRevealed) View.VISIBLE else View.GONE
    }

    fun getRevealIntentVisibility(
        isDatingIntentEnabled: Boolean,
        datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>,
        showRevealIntentBadge: Boolean
    ): Int {
        val attribute = datingAttributes.first?.responses?.firstOrNull()
        val userIntentAttribute = datingAttributes.second?.responses?.firstOrNull()

        // Requires an intent response on the first attribute, none on the second, and the caller's
        // badge flag.
        return if (isDatingIntentEnabled && attribute != null && userIntentAttribute == null && showRevealIntentBadge) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getNameAndAge(): String {
        // A null, zero or negative age shows the name alone. Age 27 gives "Name, 27", and a null
        // name gives "".
        return if ((user.age ?: 0) > 0) "${user.name}, ${user.age}" else user.name.orEmpty()
    }

    fun getNotes() = notesHelper.getUserNoteText(user)

    fun getPhoto(index: Int) = user.photos.getOrNull(index)

    fun getPromptText() = if (hasGamePrompt()) {
        gamePrompt?.text.orEmpty()
    } else {
        ""
    }

    // A missing prompt or one not explicitly marked non-mutual counts as open for another user
    fun getPromptTextRes() = if (!user.isSelf && gamePrompt?.mutual != false) {
        R.string.respond_to_prompt
    } else {
        R.string.prompt_title
    }

    fun getStickerUrl(): String? {
        return if (appConfiguration.stickersEnabled.value) {
            sticker?.stickerUrl
        } else null
    }

    fun hasGamePrompt() = gamePrompt != null
    /**
     * Requires mutual to be exactly true; a null mutual counts as not mutual here, unlike in
     * getPromptTextRes.
     */
    fun hasMutualGamePrompt() = hasGamePrompt() && gamePrompt?.mutual == true && !user.isSelf
    fun hasNotes() = notesHelper.hasUserNoteReceived(user)
    fun hasSticker() = appConfiguration.stickersEnabled.value && sticker != null
    /**
     * A null inSearchDistance counts as out of range unless the card is the user's own.
     */
    fun isInSearchDistance() = user.inSearchDistance == true || user.isSelf
    /**
     * When interactionHistory exists, its likePlusReceived value decides, even if false, and
     * isSuperLikedYou is not consulted. A received note hides the badge.
     */
    fun isLikedYouPlus() = (user.interactionHistory?.likePlusReceived ?: user.isSuperLikedYou()) && !hasNotes()
    fun isOtherUser() = !user.isSelf

    fun isSelfieVerifiedVisible() = user.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED &&
            configManager.config.featureFlags.selfieVerificationEnabled &&
            appConfiguration.getSelfieVerificationEnabled().value

    // Prefers a random mutual prompt, falling back to any random prompt
    fun selectGamePrompt() {
        val prompts = user.activeGames?.firstOrNull()?.prompts
        // Only the first active game is used. The fallback to the full prompt list applies only
        // when the mutual pick yields null.
        gamePrompt = prompts?.filter { it.mutual == true }?.let { with(Util) { it.randomElementOrNull(Random.Default) } }
            ?: prompts?.let { with(Util) { it.randomElementOrNull(Random.Default) } }
    }

    fun selectSticker() {
        val stickers = user.userStickers.orEmpty()
        if (stickers.isNotEmpty()) sticker = stickers.first()
    }

    interface Factory {
        /**
         * Only per-card values are parameters. The implementation must supply the preferences,
         * note manager and configuration holder itself.
         */
        fun create(user: User, showGamePad: Boolean, config: List<CallaRoItem>): SwiperUserCard
    }

    companion object {
        private const val DEFAULT_FLAG = R.drawable.default_flag_pride
    }
}
