/*
 * Converts between the JSON strings exchanged with a web view and the app's domain models, using
 * Moshi adapters built once per instance. Parse methods decode incoming JSON into domain objects
 * and return null when decoding throws, yields nothing, or a required id is missing or not a UUID;
 * parseEvent instead returns a fallback event. Serialize methods map domain results into DTOs and
 * encode them, while idle or failed outcomes become fixed JSON strings. Work-state responses are
 * handed to separate translator objects that share the same Moshi instance. Companion helpers do
 * the field-by-field mapping from domain models to DTOs, including UTC ISO dates.
 */
package app.webview.serializer

import app.briravik.StateSupplier
import transfer.InputType
import app.json.JsonMoshi
import app.model.ChildSite
import app.model.DomainCoregState
import app.model.DomainCoregSubmission
import app.model.DomainMessageTransmitter
import app.model.LatLng
import app.model.MercuryUserProfile
import app.model.MercuryPreferences
import app.model.NorlaDorGap
import app.model.SelectedMoreSitesCampaign
import app.model.isGranted
import app.scope2.WorkState
import app.session.ConfigResolver
import app.session.GetMoreSitesTransferState
import app.ui2.parseUuidOrNull
import app.dto.EventDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.CoregSubmitSerializer
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.FetchTokenWorkTranslatorImplementation
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.ResultWorkTranslator
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.SimpleSerializer
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.TransferWorkTranslator
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.AgeRangeDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CommonStateDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoordinatesDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoregBrandDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoregInputFieldDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoregStateDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoregSubmissionDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.GapCaptureDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.HeightRangeDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.MoreSitesStateDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.PhotoDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.QualifiedBrandDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.SelectedMoreSitesCampaignDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.ShowcasePromotionUserProfileDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.StartTransferRequestDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.TransferStateDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.UserConsentDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.UserExperimentDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.UserFactorsDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.UserPreferencesDto
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorInputValue
import java.io.File
import java.util.UUID

/**
 * Implements JsonSerializer as a set of independent conversions: no method depends on another
 * having been called first, and every field is assigned once at construction.
 */
internal class WebViewSerializerImpl(
    jsonMoshi: JsonMoshi,
) : JsonSerializer {
    /**
     * Every adapter and translator below is built from this single Moshi instance, so any adapters
     * registered on it apply to all of them alike.
     */
    private val moshi = jsonMoshi.moshi
    private val commonStateAdapter = moshi.adapter(CommonStateDto::class.java)
    private val gapCaptureAdapter = moshi.adapter(GapCaptureDto::class.java)
    private val eventAdapter = moshi.adapter(EventDto::class.java)
    private val transferStateAdapter = moshi.adapter(TransferStateDto::class.java)
    private val moreSitesStateAdapter = moshi.adapter(MoreSitesStateDto::class.java)
    private val selectedMoreSitesCampaignAdapter = moshi.adapter(SelectedMoreSitesCampaignDto::class.java)
    private val startTransferRequestAdapter = moshi.adapter(StartTransferRequestDto::class.java)
    private val coregStateAdapter = moshi.adapter(CoregStateDto::class.java)
    private val coregSubmissionAdapter = moshi.adapter(CoregSubmissionDto::class.java)
    private val showcasePromotionUserProfileAdapter = moshi.adapter(ShowcasePromotionUserProfileDto::class.java)

    /**
     * Each work-state serialize method hands its WorkState to one of these translators and returns
     * its string unchanged; this class adds no status handling of its own.
     */
    private val fetchTokenWorkTranslator = FetchTokenWorkTranslatorImplementation(moshi)
    private val norlaDorSerializer = SimpleSerializer(moshi)
    private val coregWorkSerializer = TransferWorkTranslator(moshi)
    private val moreSitesWorkSerializer = ResultWorkTranslator(moshi)
    private val userProfileWorkSerializer = CoregSubmitSerializer(moshi)

    /**
     * Returns null when the JSON is malformed (the exception is swallowed by runCatching) or
     * decodes to null; the inner return null exits the whole function because runCatching is
     * inline.
     */
    override fun parseConfirmTransfer(json: String): NorlaDorGap? =
        runCatching {
            val dto = gapCaptureAdapter.fromJson(json) ?: return null
            NorlaDorGap(
                platform = dto.platform,
                transferId = dto.transferId,
                userContextId = dto.userContextId,
                inputValues =
                    dto.inputValues.mapNotNull { input ->
                        val inputType = InputType.entries.firstOrNull { it.name.equals(input.inputType, ignoreCase = true) }
                        // Input types are matched against InputType entry names ignoring case, so
                        // "foo" and "Foo" both match an entry named FOO; an unrecognized type
                        // drops only that input, not the whole transfer.
                        inputType?.let { type -> ApiNorlaDorInputValue(type, input.values) }
                    },
            )
        }.getOrNull()

    /**
     * A Success outcome is mapped through toCoregStateDto and encoded; Idle produces the same
     * not_found payload that emptyResult returns.
     */
    override fun serializeCoregState(response: StateSupplier.Outcome): String =
        when (response) {
            is StateSupplier.Outcome.Success -> {
                coregStateAdapter.toJson(toCoregStateDto(response.state))
            }
            StateSupplier.Outcome.Idle -> emptyResult()
        }

    override fun serializeWorkState(workState: WorkState): String = norlaDorSerializer.serializeStatus(workState)

    /**
     * Fixed payload used for every idle outcome in this class, so the web view sees one shape for
     * "nothing to report".
     */
    override fun emptyResult(): String = """{"status":"not_found"}"""

    /**
     * Both campaignId and variantId must be present and parse as UUIDs; if either fails, the
     * result is null. A null DTO flows through the safe calls to that same null result rather than
     * exiting early.
     */
    override fun parseChooseMoreSites(json: String): SelectedMoreSitesCampaign? =
        runCatching {
            val dto = selectedMoreSitesCampaignAdapter.fromJson(json)
            val campaignId = dto?.campaignId?.parseUuidOrNull()
            val variantId = dto?.variantId?.parseUuidOrNull()
            if (campaignId != null && variantId != null) {
                SelectedMoreSitesCampaign(
                    campaignId = campaignId,
                    variantId = variantId,
                )
            } else {
                null
            }
        }.getOrNull()

    override fun serializeChooseMoreSitesWorkState(workState: WorkState): String = moreSitesWorkSerializer.translate(workState)

    /**
     * The transfer id is read from the request's messageId field; a missing field, a non-UUID
     * value or malformed JSON all give null.
     */
    override fun parseTransferId(json: String): UUID? =
        runCatching {
            val dto = startTransferRequestAdapter.fromJson(json)
            dto?.messageId?.parseUuidOrNull()
        }.getOrNull()

    override fun serializeCoregSubmitWorkState(workState: WorkState): String = userProfileWorkSerializer.serializeStatus(workState)

    /**
     * Accepts a submission only when the DTO decodes, userContextId parses as a UUID and at least
     * one selected brand has a valid messageId. Brands with unparsable ids are dropped
     * individually: with two brands, one valid and one not, the submission goes ahead with one
     * message id, and it is rejected only if none parse.
     */
    override fun parseCoregSubmission(json: String): DomainCoregSubmission? =
        runCatching {
            val dto = coregSubmissionAdapter.fromJson(json) ?: return null
            val userContextId = dto.userContextId.parseUuidOrNull() ?: return null
            val selectedBrandIds =
                dto.selectedBrands
                    .mapNotNull { brand -> brand.messageId.parseUuidOrNull() }
            if (selectedBrandIds.isEmpty()) return null
            DomainCoregSubmission(
                userContextId = userContextId,
                messageIds = selectedBrandIds,
                inputValues =
                    (dto.inputValues ?: emptyList())
                        .mapNotNull { input ->
                            val inputType = InputType.entries.firstOrNull { it.name.equals(input.inputType, ignoreCase = true) }
                            if (inputType != null) {
                                ApiNorlaDorInputValue(inputType, input.values)
                            } else {
                                null
                            }
                        },
            )
        }.getOrNull()

    /**
     * On success, the locale is written as a language tag, the base URL and brand as strings, and
     * userFactors only when a user profile exists; displayLocation is copied through as given,
     * null included. A config failure yields a fixed error object instead of a status payload.
     */
    override fun serializeCommonState(
        response: ConfigResolver.ConfigResult,
        displayLocation: String?,
    ): String =
        when (response) {
            is ConfigResolver.ConfigResult.Success -> {
                val dto =
                    CommonStateDto(
                        locale = response.locale.toLanguageTag(),
                        baseUrl = response.baseUrl.toString(),
                        brand = response.brand.toString(),
                        platform = response.platform,
                        version = response.version,
                        uxSignals = response.uxSignals,
                        userFactors = response.userProfile?.let(::toUserFactorsDto),
                        displayLocation = displayLocation,
                    )
                commonStateAdapter.toJson(dto)
            }

            ConfigResolver.ConfigResult.ConfigFailure -> """{"error": "failed_to_load"}"""
        }

    override fun serializeTokenWorkState(workState: WorkState): String = fetchTokenWorkTranslator.translate(workState)

    override fun serializeTransferState(domainMessageTransmitter: DomainMessageTransmitter): String {
        val interstitialUri =
            domainMessageTransmitter.interstitialAssetPath
                ?.let { path ->
                    runCatching { File(path).toPath().toUri().toString() }
                        .getOrElse { path }
                }
        // The brand description falls back to the target brand identifier's string form when no
        // name is set, so it is null only when both are absent; decisionId is the only id
        // converted without a null check.
        return transferStateAdapter.toJson(
            TransferStateDto(
                decisionId = domainMessageTransmitter.decisionId.toString(),
                transferType = domainMessageTransmitter.transferType?.toString(),
                campaignId = domainMessageTransmitter.campaignId?.toString(),
                campaignDescription = domainMessageTransmitter.campaignDescription,
                variantId = domainMessageTransmitter.variantId?.toString(),
                targetBrand = domainMessageTransmitter.targetBrandIdentifier?.toString(),
                targetBrandDescription =
                    domainMessageTransmitter.targetBrandName
                        ?: domainMessageTransmitter.targetBrandIdentifier?.toString(),
                xColor = domainMessageTransmitter.closeButtonColor,
                downloadLink = domainMessageTransmitter.downloadLink,
                fileType = domainMessageTransmitter.fileType,
                interstitialAssetPath = interstitialUri ?: "",
            ),
        )
    }

    /**
     * Never throws and never returns null: both a parsing exception and a null decode produce an
     * event of type "unknown" whose data names the failure, with the exception's message when one
     * exists and "unknown_error" otherwise.
     */
    override fun parseEvent(json: String): EventDto =
        try {
            eventAdapter.fromJson(json)
        } catch (e: Exception) {
            EventDto(
                type = "unknown",
                data =
                    mapOf(
                        "error" to "failed_to_parse_event",
                        "message" to (e.message ?: "unknown_error"),
                    ),
            )
        } ?: EventDto(
            type = "unknown",
            data =
                mapOf(
                    "error" to "failed_to_parse_event",
                    "message" to "unknown_error",
                ),
        )

    /**
     * Confirm-transfer work states go through the TransferWorkTranslator held in
     * coregWorkSerializer, not the coreg-submit serializer.
     */
    override fun serializeConfirmTransferWorkState(workState: WorkState): String = coregWorkSerializer.translate(workState)

    /**
     * On success, each qualified ChildSite is mapped to a QualifiedBrandDto, keeping list order;
     * Idle gives the shared not_found payload.
     */
    override fun serializeMoreSitesState(response: GetMoreSitesTransferState.TransferState): String =
        when (response) {
            is GetMoreSitesTransferState.TransferState.Success -> {
                moreSitesStateAdapter.toJson(
                    MoreSitesStateDto(
                        qualifiedBrands = response.qualifiedBrands.map(::toQualifiedBrandDto),
                    ),
                )
            }

            GetMoreSitesTransferState.TransferState.Idle -> emptyResult()
        }

    /**
     * Pure mapping helpers that read only their arguments, kept in the companion so they touch no
     * instance state.
     */
    companion object {
        private fun toCoordinatesDto(location: LatLng): CoordinatesDto = CoordinatesDto(latitude = location.lat, longitude = location.lng)

        /**
         * Ids are written as strings, and each input field carries only its input type into the
         * DTO.
         */
        private fun toCoregStateDto(state: DomainCoregState): CoregStateDto =
            CoregStateDto(
                queryMode = state.queryMode,
                userContextId = state.userContextId.toString(),
                inputFields = state.inputFields.map { field ->
                    CoregInputFieldDto(inputType = field.inputType)
                },
                brands = state.brands.map { brand ->
                    CoregBrandDto(
                        brandId = brand.brandId.toString(),
                        messageId = brand.messageId.toString(),
                        cardImageUrl = brand.cardImageUrl,
                    )
                },
            )

        /**
         * The date is taken in UTC and the time of day is dropped, so an instant shortly after
         * local midnight in a zone ahead of UTC is written as the previous calendar day.
         */
        private fun formatIsoDate(instant: java.time.Instant): String {
            val date = instant.atOffset(java.time.ZoneOffset.UTC)
            return date.format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE)
        }

        /**
         * The brand's asset URI is sent under the composite field; the other values are copied as
         * they are.
         */
        private fun toQualifiedBrandDto(brand: ChildSite): QualifiedBrandDto =
            QualifiedBrandDto(
                brand = brand.brandName,
                variantId = brand.variantId,
                campaignId = brand.campaignId,
                composite = brand.assetUri,
            )

        /**
         * Birth date is required and always formatted, while registration date, location,
         * experiments and consents are mapped only when present and otherwise stay null. Several
         * fields are renamed on the way: impreciseLocation becomes coordinates, relationshipType
         * becomes relationshipTypes, and the two consent flags become hasConsentedTo… fields; each
         * experiment entry's key and value become experimentName and variantName.
         */
        private fun toUserFactorsDto(userProfile: MercuryUserProfile): UserFactorsDto =
            UserFactorsDto(
                birthday = formatIsoDate(userProfile.birthDate),
                genderReductive = userProfile.genderReductive,
                preferences = toUserPreferencesDto(userProfile.preferences),
                photos =
                    userProfile.photos.map { photo ->
                        PhotoDto(
                            url = photo.url,
                            caption = photo.caption,
                        )
                    },
                popularityScore = userProfile.popularityScore,
                genderPresentation = userProfile.genderPresentation,
                education = userProfile.education,
                firstName = userProfile.firstName,
                lastName = userProfile.lastName,
                bio = userProfile.bio,
                aboutMe = userProfile.aboutMe,
                lookingFor = userProfile.lookingFor,
                registrationDate = userProfile.regDate?.let { formatIsoDate(it) },
                heightInCm = userProfile.heightInCm,
                hasActiveSubscription = userProfile.hasActiveSubscription,
                coordinates = userProfile.impreciseLocation?.let(::toCoordinatesDto),
                impreciseSelectedLocation = userProfile.impreciseSelectedLocation?.map(::toCoordinatesDto),
                hasKids = userProfile.hasKids,
                wantsKids = userProfile.wantsKids,
                jobTitle = userProfile.jobTitle,
                jobCompany = userProfile.jobCompany,
                pets = userProfile.pets,
                languagesSpoken = userProfile.languagesSpoken,
                highestEducation = userProfile.highestEducation,
                intent = userProfile.intent,
                interests = userProfile.interests,
                relationshipStatus = userProfile.relationshipStatus,
                childrenDisposition = userProfile.childrenDisposition,
                relationshipTypes = userProfile.relationshipType,
                astrologicalSign = userProfile.astrologicalSign,
                bodyType = userProfile.bodyType,
                exercise = userProfile.exercise,
                work = userProfile.work,
                hasConsentedToThirdPartyDataSharing = userProfile.thirdPartyConsent,
                hasConsentedToTargetedMarketing = userProfile.targetedConsent,
                incomingLikeRate = userProfile.incomingLikeRate,
                outgoingLikeRate = userProfile.outgoingLikeRate,
                religion = userProfile.religion,
                ethnicity = userProfile.ethnicity,
                sexualRole = userProfile.sexualRole,
                politics = userProfile.politics,
                smoking = userProfile.smoking,
                marijuana = userProfile.marijuana,
                drinking = userProfile.drinking,
                userExperiments =
                    userProfile.userExperiments?.map { experiment ->
                        UserExperimentDto(
                            experimentName = experiment.key,
                            variantName = experiment.value,
                        )
                    },
                consents =
                    userProfile.userConsents?.map { consent ->
                        UserConsentDto(
                            consentId = consent.consentId,
                            isGranted = consent.isGranted,
                        )
                    },
            )

        /**
         * The age preference is turned into a min/max pair from the range's first and last values,
         * so a range 25..35 gives min 25 and max 35; height uses its own min and max, and both
         * stay null when unset.
         */
        private fun toUserPreferencesDto(preferences: MercuryPreferences): UserPreferencesDto =
            UserPreferencesDto(
                wantKids = preferences.wantKids,
                hasKids = preferences.hasKids,
                pets = preferences.pets,
                bodyType = preferences.bodyType,
                highestEducation = preferences.highestEducation,
                exercise = preferences.exercise,
                relationshipStatus = preferences.relationshipStatus,
                age = preferences.age?.let { ageRange -> AgeRangeDto(min = ageRange.first, max = ageRange.last) },
                heightInCm =
                    preferences.heightInCm?.let { heightRange ->
                        HeightRangeDto(min = heightRange.min, max = heightRange.max)
                    },
                distanceInKilometers = preferences.distanceInKilometers,
                genderSeeking = preferences.genderSeeking,
                ethnicities = preferences.ethnicities,
                marijuanaHabits = preferences.marijuanaHabits,
                politics = preferences.politics,
                religions = preferences.religions,
                sexualRoles = preferences.sexualRoles,
                smokingHabits = preferences.smokingHabits,
            )
    }
}
