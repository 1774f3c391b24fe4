/*
 * Converts generated network responses into the app's profile, account, settings and verification
 * models, and converts app DTOs into generated request bodies. Response mappers mostly replace
 * missing values with empty strings, zero, empty lists or UNDEFINED, though some fields
 * deliberately stay null. toPresentationProfile assembles the richest result: it builds the self
 * and seek profiles, hands them to toFullProfile, and calls the smaller mappers for summaries,
 * locations, colleges, schools, photos and phone data. The functions keep no state between calls,
 * so they can be called in any order.
 */
package app.mapping2

import app.similarity.UserSimilarities

import com.aa.swipe.network.domains.onboarding.model.UserAccount
import com.aa.swipe.network.domains.onboarding.model.UserAccountInfo
import com.aa.swipe.network.domains.profile.dto.MarketingSmsOptInDto
import com.aa.swipe.network.domains.profile.dto.RegistrationLocationDto
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationSessionResponse
import com.aa.swipe.network.domains.profile.dto.TransactionalSmsOptInDto
import com.aa.swipe.network.domains.profile.dto.UpdateEmailDto
import com.aa.swipe.network.domains.profile.dto.UpdateUserSettingsAdsDto
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.CertificateVerificationStatus
import com.aa.swipe.network.domains.profile.model.Certification
import com.aa.swipe.network.domains.profile.model.College
import com.aa.swipe.network.domains.profile.model.InstagramUserSummary
import com.aa.swipe.network.domains.profile.model.Location
import com.aa.swipe.network.domains.profile.model.MatchPhone
import com.aa.swipe.network.domains.profile.model.OnlineStatus
import com.aa.swipe.network.domains.profile.model.PhoneVerificationsStatus
import com.aa.swipe.network.domains.profile.model.ProfileAttribute
import com.aa.swipe.network.domains.profile.model.ProfileEssay
import com.aa.swipe.network.domains.profile.model.ProfilePhoto
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.School
import com.aa.swipe.network.domains.profile.model.Seek
import com.aa.swipe.network.domains.profile.model.Self
import com.aa.swipe.network.domains.profile.model.SimilaritiesG4
import com.aa.swipe.network.domains.profile.model.SubscriptionStatus
import com.aa.swipe.network.domains.profile.model.SuperLikePurchaseStatus
import com.aa.swipe.network.domains.profile.model.UserSettings
import com.aa.swipe.network.domains.profile.model.UserSummary
import com.aa.swipe.network.domains.profile.model.profile.Profile
import com.e2p.network._openapigen.account._api.AccountsEmailPutRequest
import com.e2p.network._openapigen.account._api.AccountsGetResponse
import com.e2p.network._openapigen.account._api.CultureCodePutRequest
import com.e2p.network._openapigen.account._api.DisplayAdsPutRequest
import com.e2p.network._openapigen.account._api.OperationOfUserSettingsGetResponse
import com.e2p.network._openapigen.account._api.UserSettingsMarketingSmsRequest
import com.e2p.network._openapigen.account._api.UserSettingsTransactionalSmsRequest
import com.e2p.network._openapigen.account._api.UserSettingsV2GetResponse
import com.e2p.network._openapigen.account._enum.OperationType
import com.e2p.network._openapigen.presentation._api.PhoneVerificationsGetResponse
import com.e2p.network._openapigen.presentation._api.ProfilePresentationCollegesGetResponseItem
import com.e2p.network._openapigen.presentation._api.ProfilePresentationGetResponse
import com.e2p.network._openapigen.presentation._api.UserPhotosGetResponse
import com.e2p.network._openapigen.presentation._api.UserSchoolsGetResponseItem
import com.e2p.network._openapigen.presentation._api.UserSummaryLookupGetResponseItem
import com.e2p.network._openapigen.presentation._api.UserSummaryLookupLocationResponse
import com.e2p.network._openapigen.presentation._api.UsersFullProfileFullSeekProfileGetResponse
import com.e2p.network._openapigen.presentation._api.UsersFullProfileFullSelfProfileGetResponse
import com.e2p.network._openapigen.presentation._api.UsersFullProfileGetResponse
import com.e2p.network._openapigen.presentation._api.UsersFullProfileSeekAttributesGetResponseItem
import com.e2p.network._openapigen.presentation._api.UsersFullProfileSelfAttributesGetResponseItem
import com.e2p.network._openapigen.presentation._api.UsersFullProfileSelfEssaysGetResponseItem
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import com.e2p.network._openapigen.profile._api.CreateSessionResponse
import com.e2p.network._openapigen.profile._api.InitiateSelfieVerifyPostRequest
import com.e2p.network._openapigen.profile._api.InitiateSelfieVerifyPostResponse
import com.e2p.network._openapigen.profile._api.SelfLocationPostRequest
import com.e2p.network._openapigen.profile._api.UserCertificationsCollectionResponseOfUserCertificationsGetResponseItem
import com.e2p.network._openapigen.profile._api.UserCertificationsGetResponseItem

/**
 * Builds the selfie verification session from the create-session response.
 */
fun CreateSessionResponse.toSelfieVerificationSession(): SelfieVerificationSessionResponse {
    // A null sessionToken, deviceKey, appKey or faceScanEncryptionKey becomes an empty string, but
    // webKey is passed through unchanged, so callers must still handle a null webKey.
    return SelfieVerificationSessionResponse(
        sessionToken = sessionToken ?: "",
        deviceKey = deviceKey ?: "",
        appKey = appKey ?: "",
        webKey = webKey,
        faceScanEncryptionKey = faceScanEncryptionKey ?: ""
    )
}

/**
 * Maps an accounts page into UserAccountInfo, converting each item into a UserAccount.
 */
fun AccountsGetResponse.toUserAccountInfo(): UserAccountInfo {
    // A null items list yields an empty userAccount list, not null. signupDate is turned into a
    // string only when present, so a missing date stays null.
    return UserAccountInfo(
        maxResults = maxResults,
        totalItems = totalItems,
        userAccount = items?.map { item ->
            UserAccount(
                userId = item.userId,
                firstName = item.firstName,
                maskedEmail = item.maskedEmail,
                age = item.age,
                signupDate = item.signupDate?.toString()
            )
        } ?: emptyList()
    )
}

/**
 * Maps the settings response into the UserSettings domain model.
 */
fun UserSettingsV2GetResponse.toUserSettings(): UserSettings {
    // profileVisibility becomes null when the response field or its value is null, and otherwise
    // takes whatever ProfileVisibility.fromValue returns. Every other field is copied as is.
    return UserSettings(
        profileVisibility = profileVisibility?.value?.let { ProfileVisibility.fromValue(it) },
        timeZoneOffsetMinutes = timeZoneOffsetMinutes,
        displayAds = displayAds,
        cultureCode = cultureCode,
        optInForTransactionalSms = optInForTransactionalSms,
        optInForMarketingSms = optInForMarketingSms
    )
}

/**
 * Maps one user summary lookup item, including its nested self and seek parts.
 */
fun UserSummaryLookupGetResponseItem.toUserSummary(): UserSummary {
    // handle, primaryPhotoThumbnailUri and onlineStatusString fall back to empty strings. The self
    // and seek blocks are null when absent. Because toLocation accepts a null receiver, a present
    // self or seek with no location still gets a Location whose fields are all null.
    // profileCreateDt and profileUpdateDt fall back to "", but lastLoginDt stays null, so the
    // three dates differ on absence. primaryPhotoUriType falls back to 0.
    return UserSummary(
        userId = userId,
        handle = handle ?: "",
        headline = headline,
        isBirthday = isBirthday,
        primaryPhotoId = primaryPhotoId,
        photoCount = photoCount,
        primaryPhotoThumbnailUri = primaryPhotoThumbnailUri ?: "",
        self = self?.let { t ->
            Self(
                age = t.age,
                height = t.height,
                gender = com.aa.swipe.network.domains.profile.model.Gender.fromValue(t.gender?.value)
                ,
                location = t.location.toLocation()
            )
        },

        seek = seek?.let { s ->
            Seek(
                lowerAge = s.lAge,
                upperAge = s.uAge,
                gender = com.aa.swipe.network.domains.profile.model.Gender.fromValue(s.gender?.value),
                location = s.location.toLocation(),
                withinRadius = s.withinRadius
            )
        },
        isProfileHighlighted = isProfileHighlighted,
        profileCreateDt = profileCreateDt?.toString() ?: "",
        profileUpdateDt = profileUpdateDt?.toString() ?: "",
        lastLoginDt = lastLoginDt?.toString(),
        isOnline = isOnline,
        isAvailableForChat = isAvailableForChat,
        isUserProfileVisible = isUserProfileVisible,
        isMyProfileVisible = isMyProfileVisible,
        isNew = isNew,
        primaryPhotoUri = primaryPhotoUri,
        primaryPhotoUriType = primaryPhotoUriType?.value ?: 0,
        onlineStatus = onlineStatus?.value?.let { OnlineStatus.from(it) },
        onlineStatusString = onlineStatusString ?: ""
    )
}

/**
 * Builds the culture code request from the settings, using only their cultureCode.
 */
fun UserSettings.toCultureCodePutRequest(): CultureCodePutRequest {
    // Only cultureCode is read, so changes to other settings fields have no effect on this
    // request.
    return CultureCodePutRequest(cultureCode = cultureCode)
}

/**
 * Maps a raw integer to a DistanceUnit by value.
 */
fun Int.toDistanceUnit(): DistanceUnit {
    // Scans the entries for one whose value equals this integer. Any integer that matches no entry
    // returns StatuteMiles instead of failing.
    return DistanceUnit.entries.find { it.value == this } ?: DistanceUnit.StatuteMiles
}

/**
 * Maps a raw integer to a HeightUnit by value.
 */
fun Int.toHeightUnit(): HeightUnit {
    // Same lookup as toDistanceUnit. An integer with no matching entry yields Inch.
    return HeightUnit.entries.find { it.value == this } ?: HeightUnit.Inch
}

/**
 * Builds a single settings patch operation from the update DTO.
 */
fun UserSettingsUpdateDto.toOperationRequest(): OperationOfUserSettingsGetResponse {
    // The operation type is always Replace, whatever the DTO holds. value is sent as its string
    // form, and path uses the enum's jsonValue rather than its name.
    return OperationOfUserSettingsGetResponse(
        operationType = OperationType.Replace,
        value = this.value.toString(),
        path = this.path.jsonValue,
        from = this.op
    )
}

// --- AccountsEmailPutRequest mapper ---
fun UpdateEmailDto.toAccountsEmailPutRequest(): AccountsEmailPutRequest {
    // Only newEmail comes from the DTO. password, reason and provider are always sent as null.
    return AccountsEmailPutRequest(
        password = null,
        reason = null,
        provider = null,
        newEmail = email
    )
}

// --- DisplayAdsPutRequest mapper ---
fun UpdateUserSettingsAdsDto.toDisplayAdsPutRequest(): DisplayAdsPutRequest {
    // Copies the display ads opt-in flag unchanged.
    return DisplayAdsPutRequest(
        optIn = optIn
    )
}

// --- MarketingSms mapper ---
fun MarketingSmsOptInDto.toMarketingSmsRequest(): UserSettingsMarketingSmsRequest {
    // Copies the marketing SMS opt-in flag unchanged.
    return UserSettingsMarketingSmsRequest(
        optInForMarketingSms = optInForMarketingSms
    )
}

// --- TransactionalSms mapper ---
fun TransactionalSmsOptInDto.toTransactionalSmsRequest(): UserSettingsTransactionalSmsRequest {
    // Copies the transactional SMS opt-in flag unchanged.
    return UserSettingsTransactionalSmsRequest(
        optInForTransactionalSms = optInForTransactionalSms
    )
}

// --- SelfieVerification mapper ---
fun SelfieVerificationRequest.toInitiateSelfieVerifyRequest(): InitiateSelfieVerifyPostRequest {
    // The DTO's faceScan is sent under the request's facescan name. The audit trail image is
    // copied as is.
    return InitiateSelfieVerifyPostRequest(
        facescan = faceScan,
        auditTrailImage = auditTrailImage
    )
}

// --- RegistrationLocation mapper ---
fun RegistrationLocationDto.toSelfLocationRequest(): SelfLocationPostRequest {
    // Sends only latitude and longitude. Nothing else from the DTO goes into the request.
    return SelfLocationPostRequest(
        latitude = latitude,
        longitude = longitude
    )
}

// --- UsersFullProfileSelfAttributesGetResponseItem mapper ---
fun UsersFullProfileSelfAttributesGetResponseItem.toSelfProfileAttribute(): ProfileAttribute {
    // attributeType falls back to 0 when the type or its value is missing, and a null answerIds
    // becomes an empty list.
    return ProfileAttribute(
        userId = userId,
        id = id,
        attributeType = attributeType?.value ?: 0,
        answerIds = answerIds ?: emptyList(),
        weight = 0 // No weight in self attributes
    )
}

// --- UserCertificationsGetResponseItem mapper ---
fun UserCertificationsGetResponseItem.toCertification(): Certification {
    // approvalStatus is null when absent. The three dates become strings or stay null. The
    // response's approveDate feeds the model's approvalDate.
    return Certification(
        certificateId = certificateId,
        certificationType = certificateType?.value,
        userId = userId,
        isVisible = isVisible,
        approvalStatus = approvalStatus?.value?.let { CertificateVerificationStatus.fromValue(it) },
        uploadDate = uploadDate?.toString(),
        rejectDate = rejectDate?.toString(),
        approvalDate = approveDate?.toString()
    )
}

// --- ProfilePresentationCollegesGetResponseItem mapper ---
fun ProfilePresentationCollegesGetResponseItem.toCollege(): College {
    // A missing name becomes an empty string, and missing city, state or country codes become 0. A
    // college with missing codes therefore can't be told apart from one whose codes are 0.
    return College(
        id = id,
        name = name ?: "",
        cityCode = cityCode ?: 0,
        stateCode = stateCode ?: 0,
        countryCode = countryCode ?: 0
    )
}

// --- UsersFullProfileSelfEssaysGetResponseItem mapper ---
fun UsersFullProfileSelfEssaysGetResponseItem.toProfileEssay(): ProfileEssay {
    // Used for both approved and pending self essays. attributeType and approvalStatus fall back
    // to 0 when absent.
    return ProfileEssay(
        userId = userId,
        id = id,
        attributeType = attributeType?.value ?: 0,
        text = text,
        selfEssayConfigsId = 0, // Not in self essays
        approvalStatus = approvalStatus?.value ?: 0
    )
}

// --- UsersFullProfileGetResponse mapper ---
fun UsersFullProfileGetResponse.toFullProfile(
    selfProfile: Profile?,
    seekProfile: Profile?
): Profile {
    // selfAttributes, the first two essay lists and seekAttributes go through the shared item
    // mappers. The trending and pending trending essays are built inline, because their
    // attributeType is copied directly and their selfEssayConfigsId is kept, whereas
    // toProfileEssay forces that id to 0. full is always null here. self and seek are whatever the
    // caller passes, so they may be null. Each missing list becomes an empty list.
    return Profile(
        userId = userId,
        firstName = firstName,
        selfAttributes = selfAttributes?.map { it.toSelfProfileAttribute() } ?: emptyList(),
        selfEssays = selfEssays?.map { it.toProfileEssay() } ?: emptyList(),
        selfPendingEssays = selfPendingEssays?.map { it.toProfileEssay() } ?: emptyList(),
        selfTrendingEssays = selfTrendingEssays?.map { item ->
            ProfileEssay(
                userId = item.userId,
                id = item.id,
                attributeType = item.attributeType,
                text = item.text,
                selfEssayConfigsId = item.selfEssayConfigsId,
                approvalStatus = item.approvalStatus?.value ?: 0
            )
        } ?: emptyList(),
        selfPendingTrendingEssays = selfPendingTrendingEssays?.map { item ->
            ProfileEssay(
                userId = item.userId,
                id = item.id,
                attributeType = item.attributeType,
                text = item.text,
                selfEssayConfigsId = item.selfEssayConfigsId,
                approvalStatus = item.approvalStatus?.value ?: 0
            )
        } ?: emptyList(),
        full = null,
        self = selfProfile,
        seek = seekProfile,
        seekAttributes = seekAttributes?.map { it.toSeekProfileAttribute() } ?: emptyList(),
        profileQueueStatus = profileQueueStatus?.value ?: 0,
        hasUpgradedEnhancedInterests = hasUpgradedEnhancedInterests,
        profileApprovalStatus = profileApprovalStatus?.value ?: 0
    )
}

// --- Location mapper ---
fun UserSummaryLookupLocationResponse?.toLocation(): Location {
    // Also accepts a null receiver, in which case it returns a fresh Location with every listed
    // field set to null rather than returning null.
    return Location().apply {
        cityCode = this@toLocation?.cityCode
        cityName = this@toLocation?.cityName
        countryCode = this@toLocation?.countryCode
        countryName = this@toLocation?.countryName
        countryShortName = this@toLocation?.countryShortName
        displayName = this@toLocation?.displayName
        postalCode = this@toLocation?.postalCode
        stateCode = this@toLocation?.stateCode
        stateShortName = this@toLocation?.stateShortName
    }
}

// --- PhoneVerificationsGetResponse mapper ---
fun PhoneVerificationsGetResponse.toMatchPhone(): MatchPhone {
    // Only the masked number is exposed, and it falls back to "" when absent.
    // smsVerificationStatus is filled from the badge verification status, not from a separate SMS
    // field. Both statuses fall back to 0.
    return MatchPhone(
        phoneNumber = maskedPhoneNumber ?: "",
        verificationStatus = verificationStatus?.value ?: 0,
        smsVerificationStatus = badgeVerificationStatus?.value ?: 0
    )
}

// --- UserPhotosGetResponse mapper ---
fun UserPhotosGetResponse.toProfilePhoto(): ProfilePhoto {
    // Fills a default-constructed ProfilePhoto. isPrimaryCapable becomes false when absent. Both
    // approval statuses fall back to 0, while caption, ordinal and isPrimary are copied unchanged.
    return ProfilePhoto().apply {
        userId = this@toProfilePhoto.userId
        id = this@toProfilePhoto.id
        uri = this@toProfilePhoto.uri
        isPrimary = this@toProfilePhoto.isPrimary
        isPrimaryCapable = this@toProfilePhoto.isPrimaryCapable ?: false
        ordinal = this@toProfilePhoto.ordinal
        caption = this@toProfilePhoto.caption
        approvalStatus = this@toProfilePhoto.approvalStatus?.value ?: 0
        captionApprovalStatus = this@toProfilePhoto.captionApprovalStatus?.value ?: 0
    }
}

// --- ProfilePresentationGetResponse mapper ---
fun ProfilePresentationGetResponse.toPresentationProfile(): com.aa.swipe.network.domains.profile.model.profile.Profile {
    // The self and seek profiles are built once, before the full profile. The same instances are
    // then passed into toFullProfile and also set as this profile's self and seek, so both levels
    // share them.
    val selfProfile = fullProfile?.selfProfile?.toSelfProfile()
    val seekProfile = fullProfile?.seekProfile?.toSeekProfile()
    // When fullProfile is absent, this, selfProfile and seekProfile are all null, and the result's
    // full, self and seek are null too.
    val fullProfileData = fullProfile?.toFullProfile(selfProfile, seekProfile)

    // Profile holds no attributes or remote medias here, whatever the response holds. userId comes
    // from fullProfile, so it is null when fullProfile is absent.
    return Profile(
        userSummary = userSummary?.toUserSummary(),
        matchPhone = matchPhone?.toMatchPhone(),
        matchTalkStatus = matchTalkStatus?.value,
        privateModeStatus = privateModeStatus?.value,
        colleges = colleges?.map { it.toCollege() } ?: emptyList(),
        schools = schools?.map { it.toSchool() } ?: emptyList(),
        similarities = similarities?.let {
            // The three answer id lists are copied into arrays, and each becomes an empty array
            // when missing.
            SimilaritiesG4(
                selfAge = it.selfAge,
                selfHeight = it.selfHeight,
                selfGender = it.selfGender,
                seekAge = it.seekAge,
                seekHeight = it.seekHeight,
                seekGender = it.seekGender,
                selfToSeekAnswerIds = it.selfToSeekAnswerIds?.toTypedArray() ?: emptyArray(),
                seekToSelfAnswerIds = it.seekToSelfAnswerIds?.toTypedArray() ?: emptyArray(),
                selfToSelfAnswerIds = it.selfToSelfAnswerIds?.toTypedArray() ?: emptyArray()
            )
        },
        photos = photos?.map { it.toProfilePhoto() } ?: emptyList(),
        videos = videos ?: emptyList(),
        selfLocation = selfLocation,
        seekLocation = seekLocation,
        hometownLocation = hometownLocation,
        searchBlocked = searchBlocked,
        contactBlocked = contactBlocked,
        superLikePurchaseStatus = superLikePurchaseStatus?.let {
            // Created only when the response has a super like status. Only the unactivated count
            // is copied.
            SuperLikePurchaseStatus(totalUnactivatedCount = it.totalUnactivatedCount)
        },
        subscriptionStatus = subscriptionStatus?.let {
            // A missing subscription userId becomes an empty string, and isPaidMember is copied as
            // is.
            SubscriptionStatus(
                userId = it.userId ?: "",
                isPaidMember = it.isPaidMember
            )
        },
        phoneVerificationsStatus = phoneVerificationsStatus?.let {
            // isPhoneBadgeVerified is true only when the raw badge status value equals 2. It is
            // false whenever the status is absent, since null never equals 2.
            PhoneVerificationsStatus(
                badgeVerificationStatus = it.badgeVerificationStatus?.value ?: 0,
                isPhoneBadgeVerified = it.badgeVerificationStatus?.value == 2,
                userId = it.userId
            )
        },
        instagramUserSummary = instagramUserSummary?.let {
            // Only the connected flag is carried over from the Instagram summary.
            InstagramUserSummary(
                hasConnected = it.hasConnected
            )
        },
        full = fullProfileData,
        self = selfProfile,
        seek = seekProfile,
        userId = fullProfile?.userId,
        gender = fullProfile?.selfProfile?.gender?.let {
            // Gender ends up UNDEFINED in two cases: when the self profile or its gender is
            // missing, and when fromValue returns null for the raw value. So the result's gender
            // is never null.
            com.aa.swipe.network.domains.profile.model.Gender.fromValue(it.value) ?: com.aa.swipe.network.domains.profile.model.Gender.UNDEFINED
        } ?: com.aa.swipe.network.domains.profile.model.Gender.UNDEFINED
    )
}

// --- UserSimilaritiesGetResponse mapper ---
fun com.e2p.network._openapigen.profile._api.UserSimilaritiesGetResponse.toGenderSimilarity(): UserSimilarities {
    // Copies only the self and seek gender fields into UserSimilarities.
    return UserSimilarities(
        selfGender = this.selfGender,
        seekGender = this.seekGender
    )
}

// --- InitiateSelfieVerifyPostResponse mapper ---
fun InitiateSelfieVerifyPostResponse.toSelfieVerificationResponse(): SelfieVerificationResponse {
    // A null scanResult becomes an empty string.
    return SelfieVerificationResponse(
        scanResult = this.scanResult ?: ""
    )
}

// --- UserCertificationsCollectionResponse mapper ---
fun UserCertificationsCollectionResponseOfUserCertificationsGetResponseItem.toUserCertificationsResponse(): UserCertificationsResponse {
    // Each item goes through toCertification, and a null items list becomes an empty list.
    // ageCertificationStatus falls back to 0.
    return UserCertificationsResponse(
        maxResults = maxResults,
        totalItems = totalItems,
        isAgeVerified = isAgeVerified,
        certifications = items?.map { it.toCertification() } ?: emptyList(),
        ageCertificationStatus = ageCertificationStatus?.value ?: 0
    )
}

// --- UserSchoolsGetResponseItem mapper ---
fun UserSchoolsGetResponseItem.toSchool(): School {
    // id is converted with toInt. schoolName falls back to "" and educationLevel to 0.
    return School(
        id = id.toInt(),
        userId = userId,
        schoolId = schoolId,
        schoolName = schoolName ?: "",
        educationLevel = educationLevel?.value ?: 0
    )
}

// --- UsersFullProfileSeekAttributesGetResponseItem mapper ---
fun UsersFullProfileSeekAttributesGetResponseItem.toSeekProfileAttribute(): ProfileAttribute {
    // Unlike the self attribute mapper, this keeps the response's weight, using 0 only when it is
    // missing.
    return ProfileAttribute(
        userId = userId,
        id = id,
        attributeType = attributeType?.value ?: 0,
        answerIds = answerIds ?: emptyList(),
        weight = weight ?: 0
    )
}

// --- UsersFullProfileFullSeekProfileGetResponse mapper ---
fun UsersFullProfileFullSeekProfileGetResponse.toSeekProfile(): com.aa.swipe.network.domains.profile.model.profile.Profile {
    // gender is always UNDEFINED for the seek profile, whatever the response holds. cityCode
    // becomes a string only when present, and stays null otherwise. Weights, radius, codes and the
    // geo, distance and height units fall back to 0. The age and height bounds are passed through
    // unchanged and may be null.
    return Profile(
        userId = userId,
        id = id,
        gender = com.aa.swipe.network.domains.profile.model.Gender.UNDEFINED,
        upperAge = uAge,
        lowerAge = lAge,
        ageWeight = ageWeight ?: 0,
        upperHeight = uHeight,
        lowerHeight = lHeight,
        upperHeightCm = upperHeightCm,
        lowerHeightCm = lowerHeightCm,
        searchOn = searchOn,
        photosOnly = photosOnly,
        certifiedOnly = certifiedOnly,
        keyword = keyword,
        cityCode = cityCode?.toString(),
        stateCode = stateCode ?: 0,
        countryCode = countryCode ?: 0,
        postalCode = postalCode,
        withinRadius = withinRadius ?: 0,
        distanceWeight = distanceWeight ?: 0,
        heightWeight = heightWeight ?: 0,
        geoTypeId = geoTypeId?.value ?: 0,
        distanceUnit = distanceUnit?.value ?: 0,
        heightUnit = heightUnit?.value ?: 0
    )
}

// --- UsersFullProfileFullSelfProfileGetResponse mapper ---
fun UsersFullProfileFullSelfProfileGetResponse.toSelfProfile(): com.aa.swipe.network.domains.profile.model.profile.Profile {
    // firstName is always null here; toFullProfile takes it from the full profile response
    // instead. cityCode becomes a string or stays null. Hometown codes and genderIdentity keep
    // their nullability. The community and college id lists become empty when missing.
    return Profile(
        userId = userId,
        id = id,
        gender = com.aa.swipe.network.domains.profile.model.Gender.fromValue(gender?.value),
        age = age,
        height = height,
        heightCm = heightCm,
        heightUnit = heightUnit?.value ?: 0,
        cityCode = cityCode?.toString(),
        stateCode = stateCode ?: 0,
        countryCode = countryCode ?: 0,
        postalCode = postalCode,
        stateShortName = stateShortName,
        geoTypeId = geoTypeId?.value ?: 0,
        hometownCityCode = hometownCityCode,
        hometownStateCode = hometownStateCode,
        hometownCountryCode = hometownCountryCode,
        approvalStatus = approvalStatus?.value ?: 0,
        communityIds = communityIds ?: emptyList(),
        collegeIds = collegeIds ?: emptyList(),
        firstName = null,
        genderIdentity = genderIdentity?.value
    )
}
