package com.aa.swipe.network.domains.profile.repo

import com.aa.swipe.model.MemberInfo
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.retrofit.ApiResponse

/** The member-balance calls MemberBalanceManager makes; AffinityProfileRepo holds them. */
interface ProfileRepo {
    /** The member's balances from the features status, or null without an answer. */
    suspend fun fetchMemberInfo(): MemberInfo?

    /** Starts a boost of [count] units (null: one) and returns its remaining time in ms. */
    suspend fun getTopSpotRemainingMillis(count: Int?): Long

    /** The written prompts a member can pick from (AffinityProfileRepo.fetchSelectPrompts). */
    suspend fun fetchSelectPrompts(): ApiResponse<SelectPromptsResponse>

    /** Sends the member's registration location (AffinityProfileRepo.updateRegistrationLocation). */
    suspend fun updateRegistrationLocation(latitude: Double, longitude: Double): ApiResponse<Unit>

    /** The legal documents the member has consented to, optionally of one type (AffinityProfileRepo.fetchLegalConsents; CreateUserStateFilter). */
    suspend fun fetchLegalConsents(
        maxResults: Int = 50,
        type: LegalConsentsDocumentType? = null
    ): ApiResponse<LegalConsentsGetResponse>
}
