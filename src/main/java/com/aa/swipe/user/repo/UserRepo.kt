/*
 * Wraps SwipeApi calls for community, member, premium-feature, self-profile and
 * notification-consent data. Every method is a suspend function that runs one API call inside
 * RetrofitService's getResult and returns a RetrofitResult. The read methods call getResult with
 * no argument, while the email and consent updates pass true.
 */
package com.aa.swipe.user.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.data.request.CaptureEmailRequest
import com.aa.swipe.model.CommunityInfo
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.NotificationTypes
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.User
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class UserRepo(val swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {
    suspend fun getCommunityInfo(): RetrofitResult<CommunityInfo> = getResult {
        swipeApi.getCommunityInfoAsync()
    }

    suspend fun getMemberInfo(): RetrofitResult<MemberInfo> = getResult {
        swipeApi.getMemberInfo()
    }

    suspend fun getPremiumFeatures(): RetrofitResult<List<PremiumFeature>> = getResult {
        // Premium features are always requested with the fixed PREMIUM_CTA event and ACCOUNT
        // origin, so callers cannot pick another source.
        swipeApi.getPremiumFeatures(SourceEvent.PREMIUM_CTA.value, SourceOrigin.ACCOUNT.value)
    }

    suspend fun getSelf(): RetrofitResult<User> = getResult {
        swipeApi.getMe()
    }

    suspend fun getUserEmailConsent(): RetrofitResult<NotificationTypes> = getResult {
        swipeApi.getUserEmailConsent()
    }

    suspend fun getUserPushConsent(): RetrofitResult<NotificationTypes> = getResult {
        swipeApi.getUserPushConsent()
    }

    suspend fun updateUserEmail(email: String): RetrofitResult<Void> = getResult(true) {
        swipeApi.updateUserEmail(CaptureEmailRequest(email))
    }

    suspend fun updateUserEmailConsent(consent: Boolean, notificationId: Int): RetrofitResult<Void> = getResult(true) {
        // Starts from a default NotificationTypes and overwrites only the first entry's id and
        // value. first() throws NoSuchElementException if the default list is empty, and any later
        // default entries are sent unchanged.
        val preferences = NotificationTypes()
        preferences.notificationsTypes.first().also {
            it.id = notificationId
            it.value = consent
        }
        swipeApi.updateUserEmailConsent(preferences)
    }

    suspend fun updateUserPushConsent(consent: Boolean, notificationId: Int): RetrofitResult<Void> = getResult(true) {
        // This is built the same way as the email consent payload, but it is sent to the
        // push-consent endpoint.
        val preferences = NotificationTypes()
        preferences.notificationsTypes.first().also {
            it.id = notificationId
            it.value = consent
        }
        swipeApi.updateUserPushConsent(preferences)
    }

}
