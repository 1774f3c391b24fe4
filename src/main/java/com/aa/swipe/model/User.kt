/*
 * Models a user profile that kotlinx.serialization decodes from JSON and that Android components
 * pass to each other as a Parcelable. The hand-written CREATOR reads fields in exactly the order
 * writeToParcel writes them. Nullable values are preceded by a 0/1 presence flag and lists by
 * their size, so the two methods must always be changed together. Fields marked @Transient are
 * skipped by the JSON decoder but still travel through the parcel. The top-level extension
 * functions on a nullable User look up profile attributes and photos by id or flag, and return
 * false, empty or null when the user or the entry is absent.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable

import com.aa.swipe.model.game.ActiveGame
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.interactions.model.ConnectionsHistoryStatus
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.ProfileApprovalStatus
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.prompts.model.EditUserPromptResponse

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import app.similarity.IntentionType
import app.similarity.ProfileAttributeId2
import profile.format.FutureVisionAttribute

@Serializable
data class User(
    @SerialName("userId")
    val id: String,
    val trackingId: String? = null,
    @SerialName("firstName")
    val name: String? = null,
    val maskedEmail: String? = null,
    val occupation: String? = null,
    val age: Int? = null,
    val education: String? = null,
    val faithStatement: String? = null,
    @SerialName("essay")
    val aboutMe: String? = null,
    val essays: List<Essay>? = null,
    val email: String? = null,
    val emailEligibleForUpdate: Boolean? = null,
    val photos: List<Image> = emptyList(),
    @SerialName("dordaRiaInterests")
    val dordaRia: List<CurrentInterest> = emptyList(),
    val profileBadges: List<ProfileBadge>? = null,
    val gender: Gender = Gender.UNDEFINED,
    @Transient val genderIdentities: ProfileAttributeView? = null,
    val distance: Int? = null,
    val measurementSystem: MeasurementSystem? = MeasurementSystem.UNDEFINED,
    @SerialName("rootsArray")
    val roots: List<Root>? = emptyList(),
    val authProvider: String? = null,
    val isConnection: Boolean = false,
    @Deprecated("Use user.isSuperLikedYou instead")
    val superLiked: Boolean? = null,
    val inSearchDistance: Boolean? = null,
    @SerialName("isSelfProfile")
    val isSelf: Boolean = false,
    @SerialName("visible")
    val isVisible: Boolean = false,
    val isPopular: Boolean = false,
    val likedUserWasBoosted: Boolean = false,
    val activeGames: List<ActiveGame>? = emptyList(),
    val searchCriteria: SearchCriteria? = null,
    val userConsents: UserConsents = UserConsents(),
    val userProfileAttributes: List<ProfileAttributeView> = emptyList(),
    @SerialName("userProfileStickers")
    val userStickers: List<Sticker>? = emptyList(),
    @SerialName("userProfilePrompts")
    val userPrompts: EditUserPromptResponse? = null,
    val isLiveStreamer: Boolean = false,
    @SerialName("isFollowing")
    var isLiveStreamerFollowed: Boolean = false,
    val streamingPlatformId: String? = null,
    val selfieVerificationStatus: SelfieVerificationStatus? = null,
    val interactions: List<Interaction>? = emptyList(),
    val profileApprovalStatus: ProfileApprovalStatus? = null,
    @SerialName("connectionsHistoryStatus")
    val interactionHistory: ConnectionsHistoryStatus? = null,
    val isDramerenModeActive: Boolean? = false,
    val badgeStrip: BadgeStrip? = null,
    val userCommunityXps: List<UserCommunityXp> = emptyList(),
    // Filled in on the client from the profile's attributes and the live state, not sent by the API.
    @Transient val userDatingExpectedProfileAttribute: ProfileAttributeView? = null,
    @Transient val isHostingLiveStream: Boolean = false,
    // Set on the client from the tapped profile photo when opening the sticker details.
    @Transient val hasSticker: Boolean = false,
) : BaseModel(), Parcelable {

    /**
     * Uses superLiked when present, otherwise falls back to the interaction history's likePlusReceived.
     */
    fun isSuperLikedYou(): Boolean = (superLiked ?: interactionHistory?.likePlusReceived) ?: false

    // Takes the first photo's thumbnail whatever its isPrimary flag, and returns null when there
    // are no photos. Unlike getPrimaryThumbnailUrl, it does not skip blank URLs.
    fun getThumbnail() = photos.firstOrNull()?.thumbnailUrl

    /**
     * The denominations held by the profile's denomination attribute, as name/id pairs; selections
     * without a value are left out.
     */
    val denominations: List<Denomination>
        get() = getDenominations(FutureVisionAttribute.DENOMINATION.id!!)
            .mapNotNull { selection -> selection.value?.let { Denomination(selection.name, it) } }

    // Holds the Parcelable.Creator that Android uses to rebuild a User from the bytes produced by
    // writeToParcel.
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is how the Parcelable machinery finds it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            // Reads the parcel strictly in sequence with no field tags, so one read out of step
            // with writeToParcel misaligns every value that follows it.
            override fun createFromParcel(parcel: Parcel): User {
                // writeToParcel always writes the non-null id first, so this read is expected to
                // return a string.
                val id = parcel.readString()!!
                val trackingId = parcel.readString()
                val name = parcel.readString()
                val maskedEmail = parcel.readString()
                val occupation = parcel.readString()
                // A 0 flag means null; otherwise the next int is the value. For example, age 29 is
                // written as 1,29: the first readInt returns 1, so the second returns 29.
                val age = if (parcel.readInt() == 0) null else parcel.readInt()
                val education = parcel.readString()
                val faithStatement = parcel.readString()
                val aboutMe = parcel.readString()
                // Nullable lists use three parts: a presence flag, then the size, then each
                // element through its own CREATOR.
                val essays = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Essay>(size)
                    for (i in 0 until size) {
                        list.add(Essay.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val email = parcel.readString()
                // Nullable Booleans take two ints, a presence flag and then 1 or 0. For example,
                // false is written as 1,0 and null as a single 0.
                val emailEligibleForUpdate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // photos is non-nullable, so only its size is written before the elements, with no
                // presence flag.
                val photosSize = parcel.readInt()
                val photos = ArrayList<Image>(photosSize)
                for (i in 0 until photosSize) {
                    photos.add(Image.CREATOR.createFromParcel(parcel))
                }
                val dordaRiaSize = parcel.readInt()
                val dordaRia = ArrayList<CurrentInterest?>(dordaRiaSize)
                for (i in 0 until dordaRiaSize) {
                    // readParcelable rebuilds each element from the class name stored by
                    // writeParcelable. An element can come back null, which is why the list is
                    // typed CurrentInterest? here.
                    dordaRia.add(parcel.readParcelable(User::class.java.classLoader))
                }
                val profileBadges = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<ProfileBadge>(size)
                    for (i in 0 until size) {
                        list.add(ProfileBadge.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // Gender is stored as its enum constant name. Enum valueOf throws
                // IllegalArgumentException if the name does not match any constant.
                val gender = Gender.valueOf(parcel.readString()!!)
                // genderIdentities is @Transient for JSON but is still carried through the parcel,
                // as are the three client-set fields at the end.
                val genderIdentities =
                    if (parcel.readInt() == 0) null else ProfileAttributeView.CREATOR.createFromParcel(parcel)
                val distance = if (parcel.readInt() == 0) null else parcel.readInt()
                // The flag distinguishes a null measurementSystem from the UNDEFINED default that
                // JSON decoding supplies.
                val measurementSystem =
                    if (parcel.readInt() == 0) null else MeasurementSystem.valueOf(parcel.readString()!!)
                val roots = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Root>(size)
                    for (i in 0 until size) {
                        list.add(Root.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val authProvider = parcel.readString()
                // Non-null Booleans are stored as a single int, 1 for true and 0 for false, with
                // no presence flag.
                val isConnection = parcel.readInt() != 0
                val superLiked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val inSearchDistance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isSelf = parcel.readInt() != 0
                val isVisible = parcel.readInt() != 0
                val isPopular = parcel.readInt() != 0
                val likedUserWasBoosted = parcel.readInt() != 0
                val activeGames = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<ActiveGame>(size)
                    for (i in 0 until size) {
                        // parcelableCreator from kotlinx.parcelize fetches ActiveGame's creator.
                        // writeToParcel emits each game through that type's own writeToParcel, so
                        // the formats line up.
                        list.add(parcelableCreator<ActiveGame>().createFromParcel(parcel))
                    }
                    list
                }
                val searchCriteria =
                    if (parcel.readInt() == 0) null else SearchCriteria.CREATOR.createFromParcel(parcel)
                // userConsents is non-nullable and always written, so it is read directly without
                // a flag.
                val userConsents = parcelableCreator<UserConsents>().createFromParcel(parcel)
                val userProfileAttributesSize = parcel.readInt()
                val userProfileAttributes = ArrayList<ProfileAttributeView>(userProfileAttributesSize)
                for (i in 0 until userProfileAttributesSize) {
                    userProfileAttributes.add(ProfileAttributeView.CREATOR.createFromParcel(parcel))
                }
                val userStickers = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Sticker>(size)
                    for (i in 0 until size) {
                        list.add(Sticker.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val userPrompts =
                    if (parcel.readInt() == 0) null else parcelableCreator<EditUserPromptResponse>().createFromParcel(parcel)
                val isLiveStreamer = parcel.readInt() != 0
                val isLiveStreamerFollowed = parcel.readInt() != 0
                val streamingPlatformId = parcel.readString()
                val selfieVerificationStatus =
                    if (parcel.readInt() == 0) null else SelfieVerificationStatus.valueOf(parcel.readString()!!)
                val interactions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Interaction>(size)
                    for (i in 0 until size) {
                        list.add(Interaction.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val profileApprovalStatus =
                    if (parcel.readInt() == 0) null else ProfileApprovalStatus.valueOf(parcel.readString()!!)
                // interactionHistory is written with writeParcelable, which records null itself.
                // That is why no separate presence flag precedes it.
                val interactionHistory =
                    parcel.readParcelable<ConnectionsHistoryStatus>(User::class.java.classLoader)
                val isDramerenModeActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val badgeStrip = if (parcel.readInt() == 0) null else BadgeStrip.CREATOR.createFromParcel(parcel)
                // createTypedArrayList returns null when writeTypedList recorded a null list, and
                // orEmpty turns that into an empty list to fit the non-null property.
                val userCommunityXps = parcel.createTypedArrayList(parcelableCreator<UserCommunityXp>()).orEmpty()
                val userDatingExpectedProfileAttribute =
                    if (parcel.readInt() == 0) null else ProfileAttributeView.CREATOR.createFromParcel(parcel)
                val isHostingLiveStream = parcel.readInt() != 0
                val hasSticker = parcel.readInt() != 0
                // Suppresses the warning for casting the List<CurrentInterest?> built above to
                // List<CurrentInterest> without checking its elements. The arguments below are
                // positional and must follow the constructor's parameter order.
                @Suppress("UNCHECKED_CAST")
                return User(
                    id, trackingId, name, maskedEmail, occupation, age, education, faithStatement, aboutMe,
                    essays, email, emailEligibleForUpdate, photos, dordaRia as List<CurrentInterest>,
                    profileBadges, gender, genderIdentities, distance, measurementSystem, roots, authProvider,
                    isConnection, superLiked, inSearchDistance, isSelf, isVisible, isPopular, likedUserWasBoosted,
                    activeGames, searchCriteria, userConsents, userProfileAttributes, userStickers, userPrompts,
                    isLiveStreamer, isLiveStreamerFollowed, streamingPlatformId, selfieVerificationStatus,
                    interactions, profileApprovalStatus, interactionHistory, isDramerenModeActive, badgeStrip,
                    userCommunityXps, userDatingExpectedProfileAttribute, isHostingLiveStream, hasSticker,
                )
            }

            // Used by the platform when unparcelling arrays of User. It returns a null-filled
            // array of the requested length.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Writes every field in constructor order, including the @Transient ones, because
    // createFromParcel reads them back in that same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(trackingId)
        parcel.writeString(name)
        parcel.writeString(maskedEmail)
        parcel.writeString(occupation)
        // let returns the Unit from writeInt, which is non-null, so the elvis branch writes the 0
        // flag only when age itself is null.
        age?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(education)
        parcel.writeString(faithStatement)
        parcel.writeString(aboutMe)
        // For example, two essays are written as 1, 2, and then each essay's own fields.
        essays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (essay in it) {
                essay.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(email)
        emailEligibleForUpdate?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The size goes first so the reader knows how many Image entries to rebuild.
        parcel.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dordaRia.size)
        // The loop variable shadows the dordaRia property. writeParcelable stores the element's
        // class name before its data.
        for (dordaRia in dordaRia) {
            parcel.writeParcelable(dordaRia, flags)
        }
        profileBadges?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (profileBadge in it) {
                profileBadge.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // Stores the enum by name, which createFromParcel turns back into a constant with
        // Gender.valueOf.
        parcel.writeString(gender.name)
        genderIdentities?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        distance?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Writes the enum name only when present. A null measurementSystem becomes a single 0.
        measurementSystem?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        roots?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (roots in it) {
                roots.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(authProvider)
        parcel.writeInt(if (isConnection) 1 else 0)
        superLiked?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        inSearchDistance?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isPopular) 1 else 0)
        parcel.writeInt(if (likedUserWasBoosted) 1 else 0)
        activeGames?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (activeGames in it) {
                activeGames.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        searchCriteria?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // userConsents is written unconditionally, matching the flagless read on the other side.
        userConsents.writeToParcel(parcel, flags)
        parcel.writeInt(userProfileAttributes.size)
        for (userProfileAttribute in userProfileAttributes) {
            userProfileAttribute.writeToParcel(parcel, flags)
        }
        userStickers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (userSticker in it) {
                userSticker.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // userPrompts is written through its own writeToParcel and read back through the parcelize
        // creator for EditUserPromptResponse.
        userPrompts?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isLiveStreamer) 1 else 0)
        parcel.writeInt(if (isLiveStreamerFollowed) 1 else 0)
        parcel.writeString(streamingPlatformId)
        selfieVerificationStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        interactions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (interactions in it) {
                interactions.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        profileApprovalStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // writeParcelable handles a null interactionHistory on its own, matching readParcelable in
        // createFromParcel.
        parcel.writeParcelable(interactionHistory, flags)
        isDramerenModeActive?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        badgeStrip?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeTypedList writes the size and then each element, which is the layout
        // createTypedArrayList expects.
        parcel.writeTypedList(userCommunityXps)
        userDatingExpectedProfileAttribute?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The last two ints are the client-set flags. They must stay the final entries read by
        // createFromParcel.
        parcel.writeInt(if (isHostingLiveStream) 1 else 0)
        parcel.writeInt(if (hasSticker) 1 else 0)
    }
}

/**
 * A null user, or one with no matching entry, gives false.
 */
fun User?.isAttributeVisibleOnProfile(id: Int) =
    if (this?.essays?.any { essay ->
            id == essay.attributeType
        } == true) {
        // A matching essay counts as visible whatever the attribute's showOnProfile setting says.
        true
    } else {
        // Otherwise the first attribute with this id decides. For example, an attribute with id 5
        // and showOnProfile false makes id 5 hidden, unless an essay has attributeType 5.
        this?.userProfileAttributes?.find {
            id == it.id
        }?.showOnProfile ?: false
    }

/**
 * Returns the responses of the first attribute whose id matches. It gives an empty list when the
 * user is null, the attribute is missing or its responses are null.
 */
fun User?.getDenominations(denominationId: Int): List<ProfileAttributeSelectionView> =
    this?.userProfileAttributes?.find {
        denominationId == it.id
    }?.responses ?: emptyList()

/**
 * Prefers the photo flagged primary, if its thumbnail is not blank, and otherwise falls back to
 * the first photo. For example, with photos [A "x", B primary ""], B's blank URL is skipped and
 * "x" is returned. It gives null when neither candidate has a usable URL.
 */
fun User?.getPrimaryThumbnailUrl() =
    this?.photos?.find { it.isPrimary == true }?.thumbnailUrl?.takeIf {
        // A blank primary thumbnail is treated as missing so that the fallback can apply.
        it.isNotBlank()
    } ?: this?.photos?.firstOrNull()?.thumbnailUrl?.takeIf {
        // The fallback may be the same photo as the primary, and it is also rejected when blank.
        it.isNotBlank()
    }

/**
 * Looks only at the first AppUseIntent attribute. It is true when any of that attribute's
 * responses has the SocialAndDating value, and false for a null user.
 */
fun User?.isSocialAndDating() =
    this?.userProfileAttributes?.find {
        ProfileAttributeId2.AppUseIntent.value == it.id
    }?.responses?.find {
        (it.value == IntentionType.SocialAndDating.value)
    } != null

/**
 * Same lookup as isSocialAndDating, but it matches the Social value. Both functions can return
 * true for the same user if both responses are present.
 */
fun User?.isSocialOnly() =
    this?.userProfileAttributes?.find {
        ProfileAttributeId2.AppUseIntent.value == it.id
    }?.responses?.find {
        (it.value == IntentionType.Social.value)
    } != null

/**
 * True when the AppUseIntent attribute holds either the Social or the SocialAndDating response. An
 * attribute that is present but holds only other values gives false.
 */
fun User?.hasAppUseIntentAttribute() =
    this?.userProfileAttributes?.find {
        ProfileAttributeId2.AppUseIntent.value == it.id
    }?.responses?.find {
        (it.value == IntentionType.Social.value) ||
            (it.value == IntentionType.SocialAndDating.value)
    } != null

// 1795 is the id of the compatibility profile attribute
fun User?.hasCompatibilityAttribute() =
    this?.userProfileAttributes?.find {
        // Only the first attribute with this id is checked. It is true when that attribute has at
        // least one response, and false when the user, the attribute or its responses are missing.
        1795 == it.id
    }?.responses?.isNotEmpty() ?: false
