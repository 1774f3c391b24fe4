/*
 * Declares the app's HTTP contract with its backend as a Retrofit service interface. Each method
 * binds one endpoint's verb, path, query values, headers and body to a typed result. Methods use
 * one of two styles. Call<T> objects send nothing until the caller executes or enqueues them.
 * Suspend functions send the request when invoked and return Response<T>. Many endpoints therefore
 * appear twice, once per style, with the same path and verb. The interface holds no state of its
 * own; all URL, query and header values come from each call's arguments.
 */
package com.aa.swipe.api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.aa.swipe.api.dto.EventRequestDTO
import com.aa.swipe.api.dto.MessageDTO
import com.aa.swipe.api.dto.PhotoReorderDTO
import com.aa.swipe.api.dto.PushNotificationConfigDTO
import com.aa.swipe.api.dto.ReportDTO
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.api.dto.UserFeedbackDTO
import com.aa.swipe.api.dto.VisibilityDTO
import com.aa.swipe.api.link.LinkAccountRequestDTO
import com.aa.swipe.api.survey.BrandSurveyAnswerDTO
import com.aa.swipe.consent.repo.ConsentResponse
import com.aa.swipe.data.request.CaptureEmailRequest
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.request.DecisionRequest
import com.aa.swipe.data.request.PaymentRequest
import com.aa.swipe.data.request.PurchaseOrderRequest
import com.aa.swipe.data.request.RestoreOrderRequest
import com.aa.swipe.data.request.UpdateSearchCriteriaRequest
import com.aa.swipe.data.request.UserPreferences
import com.aa.swipe.data.response.BoostResponse
import com.aa.swipe.data.response.BoostSummaryResponse
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.data.response.IdentifyResponse
import com.aa.swipe.data.response.NewActivityResponse
import com.aa.swipe.data.response.PaymentResponse
import com.aa.swipe.data.response.PopularLikes
import com.aa.swipe.data.response.SWLYResponse
import com.aa.swipe.firebase.fcm.model.RegisterPushDTO
import com.aa.swipe.interstitial.network.dtos.InterstitialsDto
import com.aa.swipe.model.ABTestItem
import com.aa.swipe.model.AppFeatureConfiguration
import com.aa.swipe.model.CommunityInfo
import com.aa.swipe.model.Conversation
import com.aa.swipe.model.DataCollectionPolicy
import com.aa.swipe.model.DenominationData
import com.aa.swipe.model.FeatureConfig
import com.aa.swipe.model.Image
import com.aa.swipe.model.Location
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.NotificationChannel
import com.aa.swipe.model.NotificationTypes
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.RateCard
import com.aa.swipe.model.RootsData
import com.aa.swipe.model.SharedLink
import com.aa.swipe.model.SharedUser
import com.aa.swipe.model.Subscription
import com.aa.swipe.model.SubscriptionPackage
import com.aa.swipe.model.SystemNotification
import com.aa.swipe.model.Taxes
import com.aa.swipe.model.User
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GameMetaData
import com.aa.swipe.model.game.GameUserResponses
import com.aa.swipe.model.game.UpdateGameParticipationRequest
import com.aa.swipe.model.game.UpdateGameResponseRequest
import com.aa.swipe.model.survey.Survey
import com.aa.swipe.onboarding.gender.model.GenderResponse
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsCategory
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsUpdate
import com.aa.swipe.profile.setting.model.ProfileFiltersResponse
import com.aa.swipe.profile.setting.model.ProfileSettingCategory
import com.aa.swipe.profile.setting.model.dto.ProfileSettingDTO
import com.aa.swipe.prompts.selectprompt.model.SelectPromptResponse
import com.aa.swipe.prompts.written.write_prompt_answer.model.SavePromptRequest
import com.aa.swipe.prompts.voice.record_prompt_answer.model.SaveVoicePromptRequest
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.aa.swipe.sticker.model.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.termsofservice.model.TermsOfServiceRequest
import com.aa.swipe.webpayments.model.WebPaymentTargetUrl

import kotlin.ReplaceWith

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import discovery.PeopleSearchResult
import com.aa.swipe.network.retrofit.EmptyResponse

/**
 * Retrofit generates the implementation at runtime. Every method needs exactly one HTTP-method
 * annotation, and every parameter needs one Retrofit parameter annotation. If either is missing,
 * Retrofit throws once it parses that method.
 */
interface SwipeApi {
    /**
     * The recipientId placeholder is replaced with the URL-encoded userId. With Call<Void> any
     * response body is discarded, so only the status code tells success.
     */
    @PATCH("/api/messages/{recipientId}/read")
    fun markConversationAsRead(@Path("recipientId") userId: String?): Call<Void>

    /**
     * This path has no leading slash, so it resolves against the base URL's own path. Paths
     * starting with "/api" resolve from the host root instead. The two forms only reach the same
     * place when the base URL has no path segment.
     */
    @GET("api/v2/interstitials")
    @KotlinxSerializationApi
    suspend fun interstitials(): Response<InterstitialsDto>

    /**
     * Same endpoint as getBalances. This suspend form returns an HTTP error status as a value with
     * isSuccessful false rather than as an exception. A network failure still throws.
     */
    @GET("/api/features/status")
    suspend fun getMemberInfo(): Response<MemberInfo>

    /**
     * Call form of getMemberInfo. A Call instance can run only once, so retrying needs clone().
     */
    @GET("/api/features/status")
    fun getBalances(): Call<MemberInfo>

    /**
     * maxMessages is a non-null Int, so it is always sent. For example, 5 gives
     * /api/connections/list?maxMessages=5.
     */
    @GET("/api/connections/list")
    suspend fun getConnections(@Query("maxMessages") maxMessages: Int): Response<List<Conversation>>

    @GET("/api/application/config/datacollection/v2/privacy/consent/")
    suspend fun getConsents(): Response<ConsentResponse>

    /**
     * Posts back the same ConsentResponse shape that getConsents reads. The reply is the resulting
     * DataCollectionPolicy rather than an empty body.
     */
    @POST("/api/application/config/datacollection/v2/privacy/consent/")
    suspend fun updateConsents(@Body consentResponse: ConsentResponse): Response<DataCollectionPolicy>

    @POST("/api/user/email")
    suspend fun updateUserEmail(@Body requestBody: CaptureEmailRequest): Response<Void>

    /**
     * A null locationCoordinates drops the X-Geography header entirely instead of sending an empty
     * value. The same holds for every nullable X-Geography parameter in this interface.
     */
    @GET(" /api/application/config/datacollection/v2")
    suspend fun getUserDataCollectionPolicyV2(
        @Header("X-Geography") locationCoordinates: String?,
    ): Response<DataCollectionPolicy>

    /**
     * Reject-all and accept-all take no body and differ only in the final path segment. Both
     * return the updated policy, as updateConsents does.
     */
    @POST("/api/application/config/datacollection/v2/privacy/consent/all/reject")
    suspend fun rejectAllConsent(): Response<DataCollectionPolicy>

    @POST("/api/application/config/datacollection/v2/privacy/consent/all/accept")
    suspend fun acceptAllConsent(): Response<DataCollectionPolicy>

    /**
     * updateUser, updateUserCoroutine and updateSearchCriteria all PUT to /api/user. They differ
     * only in body type and call style.
     */
    @PUT("/api/user")
    fun updateUser(@Body userUpdate: UserUpdateDTO): Call<Void>

    @PUT("/api/user")
    suspend fun updateUserCoroutine(@Body userUpdate: UserUpdateDTO): Response<Void>

    @GET("/api/user/{id}")
    fun getUser(@Path("id") userId: String?): Call<User>

    @GET("/api/user/{id}")
    suspend fun getUser2(@Path("id") userId: String?): Response<User>

    /**
     * Suspend counterpart of reportUser. The id and body are non-null here, so a missing value is
     * caught at compile time.
     */
    @POST("/api/user/{id}/report")
    suspend fun reportUserWithId(
        @Path("id") userId: String,
        @Body reportDto: ReportDTO,
    ): Response<Void>

    @POST("/api/user/{id}/block")
    suspend fun blockUserWithId(@Path("id") userId: String): Response<Void>

    @GET("/api/user/me")
    @KotlinxSerializationApi
    suspend fun getMe(): Response<User>

    @DELETE("/api/user")
    fun deleteAccount(): Call<Void>

    @PATCH("/api/user/location")
    fun updateLocation(@Body location: Location): Call<Void>

    @POST("/api/analytics")
    fun sendAnalytics(@Body eventRequestDTO: EventRequestDTO?): Call<Void>

    @POST("api/identify")
    fun identify(): Call<IdentifyResponse>

    /**
     * Overloaded with the DecisionRequest version below, and Kotlin picks one by the static type
     * of the body argument. Because both body parameters are nullable, a bare null literal is
     * ambiguous and will not compile. X-EventOrigin is non-null, so it is always sent.
     */
    @POST("/api/swipe")
    fun registerSwipeResponse(
        @Body request: RegisterDecisionDTO?,
        @Header("X-EventOrigin") eventOrigin: String,
    ): Call<DecisionResult>

    /**
     * Suspend twin of the first registerSwipeResponse overload. It takes a non-null
     * RegisterDecisionDTO and yields Response<DecisionResult>.
     */
    @POST("/api/swipe")
    suspend fun registerSwipeResponseAsync(
        @Body request: RegisterDecisionDTO,
        @Header("X-EventOrigin") eventOrigin: String,
    ): Response<DecisionResult>

    @POST("/api/swipe")
    fun registerSwipeResponse(
        @Body request: DecisionRequest?,
        @Header("X-EventOrigin") eventOrigin: String,
    ): Call<DecisionResult>

    /**
     * The user goes in the id query parameter, not the path. For example, "u1" gives DELETE
     * /api/connections?id=u1.
     */
    @DELETE("/api/connections")
    suspend fun unmatch(@Query("id") userId: String): Response<Void>

    /**
     * Takes no argument, so the request does not name which swipe is undone. The reply body is
     * read as a User.
     */
    @DELETE("/api/swiperesponse")
    fun rewindSwipeResponse(): Call<User>

    /**
     * A null lastId omits messageId. For example, getConversation("u1", 20, null) requests
     * /api/messages/u1/list?max=20. Passing an id adds &messageId=<id> after max, because query
     * values follow parameter order.
     */
    @GET("/api/messages/{id}/list")
    fun getConversation(
        @Path("id") userId: String?,
        @Query("max") max: Int,
        @Query("messageId") lastId: String?,
    ): Call<Conversation>

    /**
     * sendMessage2 below is the suspend form of this request, with a non-null recipient.
     */
    @POST("/api/messages/{recipientId}")
    fun sendMessage(
        @Path("recipientId") userId: String?,
        @Body messageDto: MessageDTO?,
        @Header("X-EventOrigin") eventOrigin: String,
    ): Call<Conversation>

    @POST("/api/messages/{recipientId}")
    suspend fun sendMessage2(
        @Path("recipientId") userId: String,
        @Body messageDto: MessageDTO?,
        @Header("X-EventOrigin") eventOrigin: String,
    ): Response<Conversation>

    /**
     * The distance is sent as text in the value query. A null drops the parameter, leaving a bare
     * PUT to the same path.
     */
    @PUT("api/user/search/distance")
    fun updateSearchDistance(@Query("value") searchDistance: String?): Call<Void>

    /**
     * Setting Accept-Encoding explicitly stops OkHttp from adding gzip and from transparently
     * decompressing. The server is therefore asked for an uncompressed body.
     */
    @GET("/api/subscriptions/active")
    @Headers("Accept-Encoding: identity")
    fun getSubscription(): Call<Subscription?>

    /**
     * enabled is written as true or false. For example, setAutoRenew("s1", false) gives
     * /api/subscriptions/s1/autorenew?enabled=false.
     */
    @PUT("/api/subscriptions/{id}/autorenew")
    fun setAutoRenew(@Path("id") userSubscriptionId: String?, @Query("enabled") enabled: Boolean): Call<Void>

    @GET("/api/subscriptions/list")
    fun getSubscriptionPackages(): Call<List<SubscriptionPackage>>

    @POST("/api/subscriptions/{id}/subscribe")
    fun subscribe(@Path("id") subscriptionId: String?): Call<Subscription>

    @GET("/api/application/notifications")
    fun getSystemNotifications(): Call<List<SystemNotification>>

    /**
     * Two registerForPush overloads share this PUT. This Call form takes
     * PushNotificationConfigDTO, and the suspend form further down takes RegisterPushDTO, so the
     * body type decides which one is called.
     */
    @PUT("/api/pushnotificationconfig")
    fun registerForPush(@Body pushNotificationConfigDTO: PushNotificationConfigDTO?): Call<Void>

    @DELETE("/api/authenticate")
    fun logout(): Call<Void>

    @POST("/api/authenticate/link")
    suspend fun linkAccount(@Body requestBody: LinkAccountRequestDTO): Response<Void>

    @GET("/api/games/{gameId}")
    suspend fun getGame(@Path("gameId") gameId: String): Response<Game>

    @GET("/api/games")
    suspend fun getGames(): Response<List<GameMetaData>>

    /**
     * sourceOrigin is always sent, while a null sourceEvent is left out. For example, (null, 3)
     * gives ?sourceOrigin=3. getPremium is the Call form of the same request.
     */
    @GET("/api/application/config/features")
    suspend fun getPremiumFeatures(
        @Query("sourceEvent") sourceEvent: String?,
        @Query("sourceOrigin") sourceOrigin: Int,
    ): Response<List<PremiumFeature>>

    @GET("/api/features/configurable")
    fun getFeaturesConfigurable(): Call<FeatureConfig?>

    @GET("api/user/boost/summary/{boostSessionId}")
    fun getBoostSummary(@Path("boostSessionId") boostSessionId: String?): Call<BoostSummaryResponse>

    @GET("api/share/profile")
    suspend fun getUserFromSharedLinkAsync(@Query("token") token: String?): Response<SharedUser>

    @GET("/api/application/config/crm/push")
    suspend fun getUserPushConsent(): Response<NotificationTypes>

    @GET("/api/application/config/crm/email")
    suspend fun getUserEmailConsent(): Response<NotificationTypes>

    @POST("/api/application/config/crm/push")
    suspend fun updateUserPushConsent(@Body consent: NotificationTypes): Response<Void>

    @POST("/api/application/config/crm/email")
    suspend fun updateUserEmailConsent(@Body consent: NotificationTypes): Response<Void>

    /**
     * Google restore uses the same optional X-Geography header as sendOrder. The reply is typed
     * EmptyResponse rather than Void.
     */
    @POST("api/order/google/restore")
    fun restoreOrder(
        @Body request: RestoreOrderRequest?,
        @Header("X-Geography") locationCoordinateValues: String?,
    ): Call<EmptyResponse>

    /**
     * Both values are non-null Strings, so each call sends both dob and deviceId in the query.
     */
    @GET("/api/verify/birthday")
    fun verifyBirthday(
        @Query("dob") dob: String,
        @Query("deviceId") deviceId: String,
    ): Call<Void>

    @PUT("/api/pushnotificationconfig")
    suspend fun registerForPush(@Body registerPushDTO: RegisterPushDTO): Response<Void>

    /**
     * getIAPRateCard2 is the suspend form of this request. getRateCard sends the same four
     * parameters to the /cc variant. Only the two nullable Strings can be dropped from the query.
     */
    @GET("api/ratecard/packages")
    fun getIAPRateCard(
        @Query("sourceEvent") sourceEvent: String?,
        @Query("sourceOrigin") sourceOrigin: Int,
        @Query("type") type: Int,
        @Query("sourceImpressionId") sourceImpressionId: String?,
    ): Call<RateCard?>

    @GET("api/authenticate/web/{linkId}")
    suspend fun getWebPaymentRedirectUri(@Path("linkId") linkId: String): Response<WebPaymentTargetUrl>

    /**
     * The fixed pendingOnly=true in the path string is kept by Retrofit as a query value and sent
     * on every call.
     */
    @GET("api/application/terms?pendingOnly=true")
    suspend fun getTermsAndConditionsUpdates(): Response<List<TermsAndConditionsUpdate>>

    /**
     * The category enum becomes a path segment through Retrofit's string conversion, which falls
     * back to toString() when no converter supplies one. The revoke method below uses the same
     * path minus the trailing accept segment, with the same verb.
     */
    @POST("api/application/terms/{termsCategory}/{termsVersion}/accept")
    suspend fun acceptTermsAndConditionsUpdates(
        @Path("termsCategory") termsCategory: TermsAndConditionsCategory,
        @Path("termsVersion") termsVersion: String,
    ): Response<Void>

    @POST("api/application/terms/{termsCategory}/{termsVersion}")
    suspend fun revokeTermsAndConditionsUpdates(
        @Path("termsCategory") termsCategory: TermsAndConditionsCategory,
        @Path("termsVersion") termsVersion: String,
    ): Response<Void>

    @GET("/api/survey")
    suspend fun getSurvey(): Response<Survey>

    @GET("api/share/app")
    fun getSharedAppLink(): Call<SharedLink?>

    /**
     * Each placeholder is filled separately. For example, ("v1", "p9") gives
     * /api/application/notifications/v1/p9/confirm.
     */
    @POST("/api/application/notifications/{id}/{id2}/confirm")
    fun acceptSystemNotifications(
        @Path("id") systemNotificationVersionId: String?,
        @Path("id2") pendingSystemNotificationId: String?,
    ): Call<Void>

    @POST("api/share/profile/{sharedPublicUserId}")
    fun getSharedProfileLink(@Path("sharedPublicUserId") userId: String?): Call<SharedLink>

    /**
     * Null minAge, maxAge, distance, cacheId or refresh are left out of the query, so the server
     * applies its own defaults. The Int parameters without "?" are always sent. SWLYResponse and its
     * users are kotlinx.serialization models (their serial names, Gender's code), so the response takes
     * that converter.
     */
    @GET("api/user/likes/pending")
    @KotlinxSerializationApi
    fun getSWLYUsers(
        @Query("numberOfResults") numberOfResults: Int,
        @Query("cacheId") cacheId: String?,
        @Query("refresh") refresh: Boolean?,
        @Query("imageWidth") imageWidth: Int,
        @Query("minAge") minAge: Int?,
        @Query("maxAge") maxAge: Int?,
        @Query("distance") distance: Int?,
        @Query("category") category: Int,
    ): Call<SWLYResponse>

    /**
     * numberOfResults defaults to 1 when omitted. For example, getSWLYPreview(cacheId = null,
     * refresh = null, imageWidth = 300) requests
     * api/user/likes/pending?numberOfResults=1&imageWidth=300.
     */
    @GET("api/user/likes/pending")
    @KotlinxSerializationApi
    suspend fun getSWLYPreview(
        @Query("numberOfResults") numberOfResults: Int = 1,
        @Query("cacheId") cacheId: String?,
        @Query("refresh") refresh: Boolean?,
        @Query("imageWidth") imageWidth: Int,
    ): Response<SWLYResponse>

    @GET("/api/user/preferences")
    fun getUserPreferences(): Call<UserPreferences>

    @PUT("/api/user/preferences")
    fun saveUserPreferences(@Body userPreferences: UserPreferences?): Call<Void>

    /**
     * Suspend form of saveUserPreferences. Both PUT the same UserPreferences body.
     */
    @PUT("/api/user/preferences")
    suspend fun saveUserPreferences2(@Body userPreferences: UserPreferences?): Response<Void>

    @POST("api/user/boost")
    fun initiateBoost(): Call<BoostResponse>

    @GET("/api/activity/new")
    fun getNewActivity(): Call<NewActivityResponse>

    @GET("/api/activity/new")
    suspend fun getNewActivityAsync(): Response<NewActivityResponse>

    /**
     * featureName is always sent. A null likesAfterDateTimeOffset is omitted from the query.
     */
    @GET("api/user/likes/top")
    suspend fun getPopularLikes(
        @Query("likesAfterDateTimeOffset") likesAfterDateTimeOffset: String?,
        @Query("featureName") featureName: String,
    ): Response<PopularLikes>

    /**
     * Both the list and its elements are typed nullable here, unlike the Call form below. Callers
     * of this form must handle a null body and null entries.
     */
    @GET("/api/community/experience/{campaignId}")
    suspend fun getCommunityXp2(@Path("campaignId") campaignId: String?): Response<List<CommunityXpResponse?>?>

    @GET("/api/community/experience/{campaignId}")
    fun getCommunityXp(@Path("campaignId") campaignId: String?): Call<List<CommunityXpResponse>>

    /**
     * Suspend form of registerCommunityXpResponse. Both POST the vote body to the same campaign
     * path.
     */
    @POST("/api/community/experience/{campaignId}")
    suspend fun registerCommunityXpResponse2(
        @Path("campaignId") campaignId: String?,
        @Body request: CommunityXpVoteRequest?,
    ): Response<Void>

    @POST("/api/community/experience/{campaignId}")
    fun registerCommunityXpResponse(
        @Path("campaignId") campaignId: String?,
        @Body request: CommunityXpVoteRequest?,
    ): Call<Void>

    /**
     * Card orders go to api/order/cc, and Google orders go to api/order/google below. Both forward
     * the optional X-Geography header.
     */
    @POST("api/order/cc")
    fun sendNewOrder(
        @Body request: PaymentRequest?,
        @Header("X-Geography") locationCoordinateValues: String?,
    ): Call<PaymentResponse>

    @POST("api/order/google")
    fun sendOrder(
        @Body request: PurchaseOrderRequest?,
        @Header("X-Geography") locationCoordinateValues: String?,
    ): Call<EmptyResponse>

    /**
     * Each of the three values is nullable, and any null is left out of the query.
     */
    @GET("api/ratecard/packages/tax")
    fun getTaxes(
        @Query("postalCode") postalCode: String?,
        @Query("vendorProductId") vendorProductId: String?,
        @Query("rateCardImpressionId") rateCardImpressionId: String?,
    ): Call<Taxes>

    @GET("api/ratecard/packages/cc")
    fun getRateCard(
        @Query("sourceEvent") sourceEvent: String?,
        @Query("sourceOrigin") sourceOrigin: Int,
        @Query("type") type: Int,
        @Query("sourceImpressionId") sourceImpressionId: String?,
    ): Call<RateCard?>

    @GET("api/ratecard/packages")
    suspend fun getIAPRateCard2(
        @Query("sourceEvent") sourceEvent: String?,
        @Query("sourceOrigin") sourceOrigin: Int,
        @Query("type") type: Int,
        @Query("sourceImpressionId") sourceImpressionId: String?,
    ): Response<RateCard>

    /**
     * Call form of getPremiumFeatures, with the same query rules.
     */
    @GET("/api/application/config/features")
    fun getPremium(
        @Query("sourceEvent") sourceEvent: String?,
        @Query("sourceOrigin") sourceOrigin: Int,
    ): Call<List<PremiumFeature>>

    @GET("/api/user/genders")
    suspend fun getGenderOptions(): Response<GenderResponse>

    @GET("/api/application/denominationsoptions")
    fun getDenominationsOptions(): Call<List<DenominationData>>

    @GET("/api/application/rootsoptions")
    fun getRootsOptions(): Call<List<RootsData>>

    /**
     * Call form of getUserFromSharedLinkAsync. A null token omits the query parameter.
     */
    @GET("api/share/profile")
    fun getUserFromSharedLink(@Query("token") token: String?): Call<SharedUser>

    @GET("/api/user/profile/attributes")
    suspend fun getProfileAttributes(): Response<List<ProfileSettingCategory>>

    @GET("/api/user/profile/attributes/filters")
    suspend fun getProfileFilters(): Response<ProfileFiltersResponse>

    /**
     * Attributes and filters send the same List<ProfileSettingDTO> shape to sibling paths. An
     * empty list is still sent as a body.
     */
    @PUT("/api/user/profile/attributes")
    suspend fun updateProfileAttributes(@Body profileSettings: List<ProfileSettingDTO>): Response<Void>

    @PUT("/api/user/profile/attributes/filters")
    suspend fun updateProfileFilters(@Body profileSettings: List<ProfileSettingDTO>): Response<Void>

    @PUT("/api/user")
    fun updateSearchCriteria(@Body updateSearchCriteriaRequest: UpdateSearchCriteriaRequest): Call<Void>

    @PUT("/api/user/visibility")
    fun updateVisibility(@Body visibilityDTO: VisibilityDTO): Call<Void>

    @POST("api/feedback/feedback")
    suspend fun userFeedback(@Body feedbackPayload: UserFeedbackDTO): Response<Void>

    /**
     * Parts are unnamed MultipartBody.Part values, so each part carries its own name and headers.
     * A null part is skipped, and the parts that are sent keep the order source, coordinates,
     * file.
     */
    @POST("/api/photos")
    @Multipart
    fun uploadPhoto(
        @Part source: MultipartBody.Part?,
        @Part coordinates: MultipartBody.Part?,
        @Part file: MultipartBody.Part?,
    ): Call<Image>

    @POST("/api/photos/reorder")
    fun reorderPhotos(@Body photoReorderDTO: PhotoReorderDTO?): Call<Void>

    @DELETE("api/notification/rtc/channels")
    fun deleteNotifications(): Call<Void>

    @GET("/api/notification/rtc/channels")
    fun getNotificationsChannels(): Call<List<NotificationChannel>>

    /**
     * Enabling and disabling share one path. Only the verb, POST here or DELETE below, selects the
     * action.
     */
    @POST("api/user/subscription/autorenew")
    fun enableAutoRenewal(): Call<Void>

    @DELETE("api/user/subscription/autorenew")
    fun disableAutoRenewal(): Call<Void>

    @GET("/api/games/{gameId}/me")
    suspend fun getGameResponses(@Path("gameId") gameId: String): Response<GameUserResponses>

    /**
     * Retrofit binds by annotation, not position, so putting the header first does not change the
     * request. The same applies to updateUserGameResponse.
     */
    @POST("/api/games/{gameId}/participate")
    suspend fun sendGameParticipationStatus(
        @Header("X-EventOrigin") eventOrigin: String,
        @Path("gameId") gameId: String,
        @Body request: UpdateGameParticipationRequest,
    ): Response<Void>

    @POST("/api/games/{gameId}/response")
    suspend fun updateUserGameResponse(
        @Header("X-EventOrigin") eventOrigin: String,
        @Path("gameId") gameId: String,
        @Body request: UpdateGameResponseRequest,
    ): Response<Void>

    @GET("api/games/{gameId}/share")
    suspend fun getShareGameLink(@Path("gameId") gameId: String): Response<SharedLink?>

    /**
     * The profile is named through the publicUserId query. The reply body is discarded, so only
     * the status code reports the outcome.
     */
    @POST("/api/swipe/rewind")
    fun checkUserRewindRequest(@Query("publicUserId") userId: String?): Call<Void>

    /**
     * The IDE offers to rewrite calls to getUserSpecificTestListAsync with the same two arguments.
     * The request itself is unchanged.
     */
    @Deprecated(
        message = "Use the coroutine method",
        ReplaceWith(
            "getUserSpecificTestListAsync(postalcode, locationCoordinateValues)"
        )
    )
    @GET("/api/features/transient")
    fun getUserSpecificTestList(
        @Query("postalcode") postalcode: String?,
        @Header("X-Geography") locationCoordinateValues: String?,
    ): Call<List<ABTestItem>>

    /**
     * Same query and header rules as the Call form above. Here an HTTP error comes back as a
     * Response value.
     */
    @GET("/api/features/transient")
    suspend fun getUserSpecificTestListAsync(
        @Query("postalcode") postalcode: String?,
        @Header("X-Geography") locationCoordinateValues: String?,
    ): Response<List<ABTestItem>>

    @GET("api/user/profile/stickers")
    @KotlinxSerializationApi
    suspend fun getStickers(): Response<StickerResponse>

    @PUT("api/user/profile/stickers")
    suspend fun updateStickers(@Body stickers: List<StickerDTO>): Response<Void>

    /**
     * Uses POST so the search criteria can travel as a body. The result type is the same
     * PeopleSearchResult that searchForUsers returns.
     */
    @POST("/api/search/sticker")
    suspend fun getProfilesForSticker(@Body stickerProfileSearchDTO: StickerProfileSearchDTO): Response<PeopleSearchResult>

    /**
     * searchForUsersAsync below sends the identical request as a suspend call.
     */
    @POST("/api/search")
    fun searchForUsers(@Body searchUsersDTO: SearchUsersDTO): Call<PeopleSearchResult>

    @POST("/api/search")
    suspend fun searchForUsersAsync(@Body searchUsersDTO: SearchUsersDTO): Response<PeopleSearchResult>

    /**
     * The Call form declares CommunityInfo? while the suspend form below declares a non-null type.
     * Both read the same endpoint.
     */
    @GET("api/community")
    fun getCommunityInfo(): Call<CommunityInfo?>

    @GET("api/community")
    suspend fun getCommunityInfoAsync(): Response<CommunityInfo>

    /**
     * Call form of reportUserWithId with nullable arguments.
     */
    @POST("/api/user/{id}/report")
    fun reportUser(
        @Path("id") userId: String?,
        @Body reportDto: ReportDTO?,
    ): Call<Void>

    @POST("/api/user/{id}/block")
    fun blockUser(@Path("id") userId: String?): Call<Void>

    @GET("/api/appfeatureconfiguration/features")
    suspend fun getAppFeatureConfiguration(
        @Header("X-Geography") locationCoordinateValues: String?,
    ): Response<AppFeatureConfiguration>

    @POST("api/user/profile/prompts/written")
    suspend fun savePromptsAnswer(@Body savePromptRequest: SavePromptRequest): Response<Void>

    @POST("api/user/profile/prompts/voice")
    suspend fun saveVoicePromptAnswer(@Body saveVoicePromptRequest: SaveVoicePromptRequest): Response<Void>

    /**
     * The Int id becomes a path segment. For example, 7 gives api/user/profile/prompts/7.
     */
    @GET("api/user/profile/prompts/{profileAttributeId}")
    suspend fun getSelectWrittenPrompt(@Path("profileAttributeId") profileAttributeId: Int): Response<SelectPromptResponse>

    @DELETE("/api/photos/{id}")
    fun deletePhoto(@Path("id") photoId: String?): Call<Void>

    @POST("/api/survey")
    suspend fun sendSurveyAnswer(@Body requestBody: BrandSurveyAnswerDTO): Response<Void>

    @POST("api/test/grant/galterex")
    fun grantGalteRex(): Call<Void>

    @GET("api/application/config/datacollection/termsofservice/responses")
    suspend fun getTermsOfServices(): Response<List<TermsOfService>>

    @PUT("api/application/config/datacollection/termsofservice/accept")
    suspend fun acceptTermsOfService(@Body termsOfServiceRequest: TermsOfServiceRequest): Response<TermsOfService>

    @HTTP(method = "DELETE", path = "api/application/config/datacollection/termsofservice/response", hasBody = true)
    suspend fun revokeTermsOfServices(@Body termsOfServiceRequest: TermsOfServiceRequest): Response<TermsOfService>

    /**
     * Same DELETE-with-body pattern as revokeTermsOfServices, aimed at the permanentOptOut path.
     */
    @HTTP(method = "DELETE", path = "api/application/config/datacollection/termsofservice/permanentOptOut", hasBody = true)
    suspend fun permanentOptOut(@Body termsOfServiceRequest: TermsOfServiceRequest): Response<TermsOfService>

}
