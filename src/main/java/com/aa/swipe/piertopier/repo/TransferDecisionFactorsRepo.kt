/*
 * Gathers the signed-in user's profile, settings answers, photos, birthday and location from
 * several repositories and packs them into transfer DTOs. fetchTransferDecisionFactors starts four
 * fetches in parallel, then passes their results to buildGeneralDto and buildSensitiveDto, which
 * pick values out of profile attribute lists by numeric id through getSettingOptionNames. The
 * birthday is cached per user id behind a mutex, so calls after one successful parse skip the
 * network. Location comes from the location client when it has a public location, otherwise from
 * geocoding the profile's postal code. fetchPhotos is a separate path that reads the self user's
 * photos and orders them by display order.
 */
package com.aa.swipe.piertopier.repo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.model.Image
import com.aa.swipe.network.domains.profile.dto.ProfileRequestDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.profile.Profile
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.aa.swipe.piertopier.network.dtos.GeneralPreferencesDto
import com.aa.swipe.piertopier.network.dtos.LocationDto
import com.aa.swipe.piertopier.network.dtos.PhotoDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import com.aa.swipe.piertopier.network.dtos.SensitivePreferencesDto
import com.aa.swipe.piertopier.network.dtos.TransferDecisionFactorsResponseDto
import com.app.swipe.piertopier.repos.piertopier.PiertopierPhotosRepository
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Serves both the photo list required by PiertopierPhotosRepository and the full decision-factors
 * payload; the only mutable state is the birthday cache.
 */
class TransferDecisionFactorsRepo(
    private val context: Context,
    private val locationClient: LocationClient,
    private val affinityRepo: AffinityProfileRepo,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val userIdProvider: SessionStore
): PiertopierPhotosRepository {

    /**
     * Parses dates with no time part, so the result is midnight in the device's default time zone;
     * "1990-05-17" becomes that local midnight as an Instant.
     */
    private val birthDateDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Single-entry cache holding one user id and that user's birthday; a lookup for a different id
     * misses, and the next successful fetch replaces the entry.
     */
    private var birthdayByUserId: Pair<String, Instant>? = null
    /**
     * Serializes birthday fetches so concurrent callers for the same user make at most one network
     * request once the first has cached a result.
     */
    private val birthdayMutex = Mutex()

    /**
     * Returns the self user's photos as DTOs with no caption, sorted by displayOrder.
     */
    override suspend fun fetchPhotos(refetchWhenEmpty: Boolean): List<PhotoDto> {
        var result = affinityRepo.fetchSelfUser().data
        var photos = result?.photos.orEmpty()
        // A second request is made only when the first yields no photos and the caller asked for
        // it; the true argument is passed just on this retry.
        if (photos.isEmpty() && refetchWhenEmpty) {
            result = affinityRepo.fetchSelfUser(true).data
            photos = result?.photos.orEmpty()
        }
        return photos
            .sortedWith(ImageDisplayOrderComparator())
            .map { toPhotoDto(null, it.url) }
    }

    override suspend fun fetchTransferDecisionFactors(): TransferDecisionFactorsResponseDto? = coroutineScope {
        // All four requests run concurrently; the profile is awaited first.
        val profileDeferred = async {
            userSettingsRepo.updateProfile(
                ProfileRequestDto(userId = userIdProvider.getUserId())
            )
        }
        val legacySelfProfile = async {
            affinityRepo.fetchSelfProfileSettings()?.profileSettingCategories
                ?.flatMap { it.userProfileAttributes }
        }
        val selfProfile = async {
            affinityRepo.fetchProfileSettings()
                .data
                ?.profileSettingCategories
                ?.flatMap { it.userProfileAttributes }
        }
        val birthday = async {
            fetchBirthday()
        }

        // A null profile makes the whole result null; coroutineScope still waits for the other
        // three children to finish before returning.
        val profile = profileDeferred.await() ?: return@coroutineScope null

        val generalDto = buildGeneralDto(
            profile,
            legacySelfProfile.await(),
            selfProfile.await(),
            birthday.await()
        )
        // Awaiting an already completed Deferred returns its stored value without running the
        // request again.
        val sensitiveDto = buildSensitiveDto(legacySelfProfile.await(), selfProfile.await())
        TransferDecisionFactorsResponseDto(
            general = generalDto,
            sensitive = sensitiveDto
        )
    }

    /**
     * The "about me" fields are read from selfProfileAttributes, which receives the legacy
     * settings list, while the preference fields are read from profileSettingsResponse, which
     * receives the newer settings list.
     */
    private suspend fun buildGeneralDto(
        profile: Profile,
        selfProfileAttributes: List<ProfileSetting>?,
        profileSettingsResponse: List<ProfileSetting>?,
        birthday: Instant
    ): GeneralDto {
        val photos = profile.photos.map { toPhotoDto(it.caption, it.uri) }

        // An UNDEFINED gender leaves sex null rather than mapped, and the same one-element list
        // fills both gender fields below.
        val sex = profile.fullProfile?.selfProfile?.gender?.let { gender ->
            if (gender == Gender.UNDEFINED) {
                null
            } else {
                listOf(mapGender(gender))
            }
        }

        // When neither the location client nor geocoding yields coordinates, the location is sent
        // as latitude 0.0 and longitude 0.0.
        val location = fetchLocation(profile) ?: LocationDto(
            longitude = 0.0,
            latitude = 0.0
        )

        // Always two elements: the seek profile's lower and upper height in that order, or 0 and 0
        // when there is no seek profile.
        val heightRange = arrayListOf<Float>().apply {
            profile.fullProfile?.seekProfile?.let {
                addAll(listOf(it.lowerHeightCm, it.upperHeightCm))
            } ?: run {
                addAll(listOf(0f, 0f))
            }
        }

        val preferences = GeneralPreferencesDto(
            bodyType = getSettingOptionNames(bodyTypeAttId, profileSettingsResponse),
            educationLevel = getSettingOptionNames(highestEducationAttId, profileSettingsResponse),
            exercise = getSettingOptionNames(exerciseAttId, profileSettingsResponse),
            pets = getSettingOptionNames(petsAttId, profileSettingsResponse),
            relationshipStatus = getSettingOptionNames(relationshipStatusAttId, profileSettingsResponse),
            hasKids = getSettingOptionNames(wantKidsAttId, profileSettingsResponse)?.firstOrNull(),
            wantKids = getSettingOptionNames(wantKidsAttId, profileSettingsResponse)?.firstOrNull(),
            gender = getSettingOptionNames(seekingGenderAttId, profileSettingsResponse),
            age = getSettingOptionNames(ageAttId, profileSettingsResponse)?.mapNotNull { it.toIntOrNull() },
            height = heightRange
        )

        return GeneralDto(
            birthday = birthday,
            firstName = profile.fullProfile?.firstName,
            genderPresentation = sex,
            genderReductive = sex,
            highestEducation = getSettingOptionNames(highestEducationAttId, selfProfileAttributes)?.firstOrNull(),
            languagesSpoken = getSettingOptionNames(languagesSpokenAttId, selfProfileAttributes),
            location = location,
            registrationDate = profile.userSummary
                ?.profileCreateDt?.let { runCatching { Instant.parse(it) }.getOrNull() },
            photos = photos,
            preferences = preferences,
            relationshipIntent = getSettingOptionNames(relationshipIntentAttId, selfProfileAttributes),
            relationshipStatus = getSettingOptionNames(relationshipStatusAttId, selfProfileAttributes)?.firstOrNull(),
            wantKids = getSettingOptionNames(wantKidsAttId, selfProfileAttributes)?.firstOrNull(),
            hasKids = getSettingOptionNames(wantKidsAttId, selfProfileAttributes)?.firstOrNull(),
            pets = getSettingOptionNames(petsAttId, selfProfileAttributes),
            astrologicalSign = getSettingOptionNames(astrologicalSignAttId, selfProfileAttributes)?.firstOrNull(),
            height = profile.fullProfile?.selfProfile?.heightCm ?: 0f,
            bodyType = getSettingOptionNames(bodyTypeAttId, selfProfileAttributes)?.firstOrNull(),
            exercise = getSettingOptionNames(exerciseAttId, selfProfileAttributes)?.firstOrNull(),
            aboutMe = profile.fullProfile?.selfEssays
                ?.firstOrNull { it.attributeType == aboutMeEssayAttId }?.text,
            work = profile.fullProfile?.selfEssays
                ?.firstOrNull { it.attributeType == workEssayAttId }?.text
        )
    }

    /**
     * The person's own sensitive answers come from selfProfileAttributes and the sought-after ones
     * from profileSettingsResponse; single-valued fields keep only the first option name.
     */
    private fun buildSensitiveDto(
        selfProfileAttributes: List<ProfileSetting>?,
        profileSettingsResponse: List<ProfileSetting>?
    ) = SensitiveDto(
        ethnicity = getSettingOptionNames(ethnicityAttId, selfProfileAttributes),
        politics = getSettingOptionNames(politicsAttId, selfProfileAttributes)?.firstOrNull(),
        preferences = SensitivePreferencesDto(
            religion = getSettingOptionNames(religionAttId, profileSettingsResponse),
            smoking = getSettingOptionNames(smokingAttId, profileSettingsResponse),
            marijuana = getSettingOptionNames(marijuanaAttId, profileSettingsResponse),
            politics = getSettingOptionNames(politicsAttId, profileSettingsResponse)
        ),
        religion = getSettingOptionNames(religionAttId, selfProfileAttributes),
        marijuana = getSettingOptionNames(marijuanaAttId, selfProfileAttributes)?.firstOrNull(),
        drinking = getSettingOptionNames(drinkingAttId, selfProfileAttributes)?.firstOrNull(),
        smoking = getSettingOptionNames(smokingAttId, selfProfileAttributes)?.firstOrNull(),
    )

    /**
     * Returns the cached birthday only when it belongs to the given user id, otherwise null.
     */
    private fun getCachedBirthday(userId: String): Instant? {
        return birthdayByUserId?.takeIf { it.first == userId }?.second
    }

    /**
     * Cached value first, then under the lock a fetch and parse; only a parsed date is cached, so
     * a failed fetch or parse is retried on the next call and returns the current time instead.
     */
    private suspend fun fetchBirthday(): Instant {
        val userId = userIdProvider.getUserId()
        // This return and the one inside withLock exit fetchBirthday itself, skipping the network
        // request.
        getCachedBirthday(userId)?.let { return it }
        return birthdayMutex.withLock {
            // Checked again under the lock in case another caller cached it meanwhile.
            getCachedBirthday(userId)?.let { return it }
            val birthdate = affinityRepo.fetchBirthdate()
                .data
                ?.birthdate
                ?.let {
                    try {
                        birthDateDateFormat.parse(it)
                    } catch (e: ParseException) {
                        null
                    }
                }
                ?.toInstant()
            if (birthdate != null) {
                birthdayByUserId = userId to birthdate
            }
            // The current time stands in when the birthdate is missing or unparsable, so the
            // caller always gets a non-null Instant.
            birthdate ?: Instant.now()
        }
    }

    /**
     * Finds the first attribute whose id equals attributeId and returns its option names
     * lowercased; null is returned when the list is null, no id matches, or the match has no
     * options. Null or blank names are removed, so options "Dog", null and " " give ["dog"].
     */
    fun getSettingOptionNames(
        attributeId: Int,
        attributes: List<ProfileSetting>?
    ): List<String>? {
        return attributes?.firstOrNull { it.id == attributeId }?.options?.map {
            it.name?.lowercase() ?: ""
        }?.filter { it.isNotBlank() }
    }

    /**
     * Prefers the public location from the location client's current value; otherwise geocodes the
     * profile's postal code to at most one address, and returns null when geocoding fails or finds
     * nothing.
     */
    private suspend fun fetchLocation(profile: Profile): LocationDto? {
        val swipeLocationResult =  locationClient.locationFlow().value
        return if (swipeLocationResult.publicLocation != null) {
            LocationDto(
                longitude = swipeLocationResult.publicLocation!!.longitude,
                latitude = swipeLocationResult.publicLocation!!.latitude
            )
        } else {
            val addresses = suspendCancellableCoroutine<List<Address>?> { cancellableContinuation ->
                val zipCode = profile.fullProfile?.selfProfile?.postalCode ?: ""
                // From API 33 the geocoder answers through a listener, so the coroutine resumes
                // from the callback; each error path resumes with null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        Geocoder(context).getFromLocationName(
                            zipCode,
                            1,
                            object : Geocoder.GeocodeListener {
                                override fun onGeocode(addresses: MutableList<Address>) {
                                    cancellableContinuation.resume(addresses) {}
                                }

                                override fun onError(errorMessage: String?) {
                                    cancellableContinuation.resume(null) {}
                                }
                            }
                        )
                    } catch (e: IllegalArgumentException) {
                        cancellableContinuation.resume(null) {}
                    }
                } else {
                    // Below API 33 the deprecated call blocks the calling thread and the coroutine
                    // resumes at once with its result, or null on an argument or I/O failure.
                    cancellableContinuation.resume(
                        try {
                            @Suppress("DEPRECATION")
                            Geocoder(context).getFromLocationName(zipCode, 1)
                        } catch (e: IllegalArgumentException) {
                            null
                        } catch (e: IOException) {
                            null
                        }
                    ) {}
                }
            }

            // Coordinates are truncated to two decimal places.
            addresses?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                // Multiplying by 100 and converting to Int drops digits toward zero: 40.7589 gives
                // 40.75 and -73.9851 gives -73.98.
                LocationDto(
                    latitude = (it.latitude * 100).toInt() / 100.0,
                    longitude = (it.longitude * 100).toInt() / 100.0
                )
            }
        }
    }

    /**
     * Only called after UNDEFINED has been filtered out, so every gender other than MALE and
     * FEMALE becomes "nonbinary".
     */
    private fun mapGender(gender: Gender): String {
        return when (gender) {
            Gender.MALE -> "man"
            Gender.FEMALE -> "woman"
            else -> "nonbinary"
        }
    }

    private fun toPhotoDto(caption: String?, url: String?): PhotoDto {
        return PhotoDto(
            url = url,
            caption = caption
        )
    }

    /**
     * Orders images by displayOrder through compareValues.
     */
    private class ImageDisplayOrderComparator : Comparator<Image> {
        override fun compare(a: Image, b: Image): Int {
            return compareValues(a.displayOrder, b.displayOrder)
        }
    }

    /**
     * The ids are compared with ProfileSetting.id in getSettingOptionNames, except the two essay
     * ids, which are matched against an essay's attributeType.
     */
    companion object {
        private const val aboutMeEssayAttId = 38
        private const val workEssayAttId = 204

        private const val ageAttId = -1001
        private const val astrologicalSignAttId = 1
        private const val bodyTypeAttId = 4
        private const val drinkingAttId = 8
        private const val ethnicityAttId = 10
        private const val exerciseAttId = 11
        private const val heightAttId = -1000
        private const val highestEducationAttId = 9
        private const val languagesSpokenAttId = 20
        private const val marijuanaAttId = 230
        private const val politicsAttId = 29
        private const val petsAttId = 67
        private const val relationshipIntentAttId = 156
        private const val relationshipStatusAttId = 413
        private const val religionAttId = 30
        private const val seekingGenderAttId = -1003
        private const val smokingAttId = 31
        private const val wantKidsAttId = 28
    }
}
