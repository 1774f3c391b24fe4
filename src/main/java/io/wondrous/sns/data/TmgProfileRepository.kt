/*
 * Backs profile reads and writes with TmgProfileApi and TmgUserApi, converting both ways through
 * TmgConverter. The signed-in user's profile is a stream: getCurrentProfile combines the current
 * user id with the profileChanges subject, and successful setProfile and updateProfile calls push
 * into that subject through currentProfileChanged. Each load stores its result in
 * lastCurrentProfile, which setProfile reads, so a setProfile made before any load sends nulls for
 * the name, gender and interest. Profile module layouts and social media conversion read their
 * settings from ConfigRepository.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.request.TmgBlockedRelationRequest
import io.wondrous.sns.api.tmg.profile.request.TmgFollowingRelationRequest
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaUpdateHandle
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaUpdateRequest
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.profile.modular.data.ProfileModuleDefinition
import io.wondrous.sns.profile.modular.data.ProfileModules
import java.net.MalformedURLException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live module's profiles on the tmg backend (no file held the SnsProfileRepository the module's DI
 * binds; written from the interface, TmgProfileApi and the converter's profile conversions). The
 * signed-in user's profile is loaded again each time it is changed through this repository.
 */
@Singleton
class TmgProfileRepository @Inject constructor(
    private val api: TmgProfileApi,
    private val userApi: TmgUserApi,
    private val converter: TmgConverter,
    private val configRepository: ConfigRepository
) : SnsProfileRepository {

    /**
     * Starts with a value, so combineLatest emits as soon as the first user id arrives instead of
     * waiting for a change.
     */
    private val profileChanges = BehaviorSubject.createDefault(Unit)

    /** The signed-in user's last loaded profile: its name, gender and interest fill what setProfile leaves unset. */
    @Volatile
    private var lastCurrentProfile: Profile? = null

    @Throws(MalformedURLException::class)
    override fun setProfile(profile: Profile): Completable {
        // Read once, when setProfile is called rather than when the Completable is subscribed, so
        // a load finishing in between is not used.
        val current = lastCurrentProfile
        val request = converter.toPutProfileRequest(profile, current?.firstName, current?.gender, current?.interestedIn)
        // The reload is triggered only after the update succeeds. A failed update leaves the
        // current profile stream untouched.
        return api.updateProfile(request).doOnComplete(::currentProfileChanged)
    }

    /**
     * The patch response body is dropped. Only completion matters, and it triggers the reload.
     */
    override fun updateProfile(update: ProfileUpdate): Completable =
        api.patchProfile(converter.toProfilePatch(update))
            .ignoreElement()
            .doOnComplete(::currentProfileChanged)

    /**
     * The one-argument form passes null params.
     */
    override fun getProfile(userId: String): Flowable<Profile> = getProfile(userId, null)

    override fun getProfile(userId: String, params: ProfileQuery?): Flowable<Profile> =
        api.getProfile(userId).map(converter::convertProfileResponse).toFlowable()

    override fun currentUserId(): Observable<String> = userApi.currentUserId()

    /**
     * switchMap drops a load still in flight when a new id or change arrives, so only the latest
     * load emits. Errors become Resource.Error values, which keeps the stream alive for the next
     * change.
     */
    override fun getCurrentProfile(): Observable<Resource<Profile>> =
        Observable.combineLatest(userApi.currentUserId(), profileChanges) { id, _ -> id }
            .switchMap { id ->
                api.getProfile(id)
                    .map(converter::convertProfileResponse)
                    .doOnSuccess { lastCurrentProfile = it }
                    .map<Resource<Profile>> { Resource.Value(it, Resource.Type.Remote) }
                    .onErrorReturn { Resource.Error(it, Resource.Type.Remote) }
                    .toObservable()
            }

    /**
     * Builds one batch entry per network id, keeping their order.
     */
    override fun getProfiles(networkIds: List<String>): Single<List<Profile>> =
        api.getProfilesBatch(networkIds.map(ProfileBatchRequest::ofNetworkUserId))
            .map(converter::convertBatchProfiles)

    /**
     * Each config emission rebuilds the whole ProfileModules, so config updates flow straight to
     * subscribers.
     */
    override fun getProfileModules(source: String): Observable<ProfileModules> =
        configRepository.modularProfileConfig.map { config ->
            fun definition(alias: String) = config.typeOf(alias)?.let { ProfileModuleDefinition(alias, it, config.modulePayloadFor(alias)) }
            // The local definition returns null for an alias with no type. For example, aliases
            // [a, b] where only a has a type yield one module, and an untyped header alias makes
            // header null.
            ProfileModules(
                header = config.headerModuleAliasForSource(source)?.let(::definition),
                modules = config.moduleAliasesForSource(source).mapNotNull(::definition),
                dismissProfileAfterChatSend = config.dismissProfileAfterChatSend,
                persistChatThreadLink = config.persistChatThreadLink,
                likeAutoShowKeyboard = config.likeAutoShowKeyboard,
                likeCommentViewEnabled = config.likeCommentViewEnabled,
                textInputCursorAutoBlink = config.textInputCursorAutoBlink,
                textInputCharacterLimit = config.textInputCharacterLimit,
                textInputSeparated = config.textInputSeparated,
                photoEnableProfileCrop = config.photoEnableProfileCrop,
                favoriteEnabled = config.favoriteEnabled,
                textInputEnabled = config.textInputEnabled
            )
        }

    /**
     * Every active getCurrentProfile subscriber reloads the profile when this emits, including
     * when it is called from outside this class.
     */
    override fun currentProfileChanged() = profileChanges.onNext(Unit)

    /**
     * Follow and unfollow use the same call, differing only in the flag inside the request body.
     */
    override fun follow(userId: String, follow: Boolean, source: String?, sourceItemId: String?): Completable =
        api.setFollowing(userId, TmgFollowingRelationRequest(follow))

    override fun block(userId: String, block: Boolean): Completable =
        api.setBlocked(userId, TmgBlockedRelationRequest(block))

    /**
     * take(1) uses the config current at the call and ignores later config changes. A null
     * conversion result becomes an empty list.
     */
    override fun getSocialMedia(userId: String, includeEmptyPlatforms: Boolean): Observable<List<SocialMediaInfo>> =
        configRepository.socialsConfig.take(1).flatMap { config ->
            api.getSocialMedia(userId)
                .map { converter.convertSocialMediaNullable(it, config, includeEmptyPlatforms).orEmpty() }
                .toObservable()
        }

    /**
     * Sends a one-entry map, so each call updates a single platform's handle.
     */
    override fun updateSocialMedia(userId: String, platform: String, userName: String): Completable =
        api.updateSocialMediaHandles(userId, SocialMediaUpdateRequest(mapOf(platform to SocialMediaUpdateHandle(userName))))

    override fun deleteSocialMedia(userId: String, platform: String): Completable =
        api.deleteSocialMediaHandles(userId, platform)
}
