/*
 * Keeps one-shot state for opening a user from a shared link or a super-like notification intent,
 * and publishes fetched share links to subscribers. Data comes in two ways: handleDynamicLink
 * passes the Firebase link to each injected SharedLinkItem, and handleSuperLikeIntent stores a
 * user id. getUserFromSharedLinkAsync then uses up that state, trying the stored token first and
 * the stored user id second, and clears each one once its request is made. A failed request
 * becomes an error pair through setError; callers read it with getErrorPair and reset it with
 * clearError.
 */
package com.aa.swipe.swipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.repo.ShareRepository
import com.aa.swipe.model.SharedLink
import com.aa.swipe.model.User
import com.aa.swipe.model.keyword.Key
import com.aa.swipe.share.ShareRepo
import com.aa.swipe.util.ParserUtil
import com.aa.swipe.R
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Singleton holding the state of users opened from shared links or super like intents,
 * and fetching share links.
 */
object ShareManager {

    private const val TAG = "ShareManager"

    const val EXTRA_SUPER_LIKED_FROM_USER = "extraSuperLikeFromUser"
    const val EXTRA_SUPER_LIKED_FROM_USER_BUNDLE = "extraSuperLikeFromUserBundle"

    /**
     * An empty value means there is nothing to look up; it is cleared after each lookup attempt
     * and after a failed link resolution.
     */
    private var userToken = ""
    /**
     * Set from a super-like intent and cleared by getUserFromId once the repository has been
     * asked, so each id is fetched at most once.
     */
    private var userId = ""
    /**
     * Holds the result of the latest token lookup; it is set to null when no token was pending or
     * the lookup failed.
     */
    private var userFromLink : User? = null
    private var resultCode: Int? = null
    /**
     * The first value is a title string resource or null, and the second is the message key;
     * setError decides how each case is filled.
     */
    private var errorPair: Pair<Int?, Key?>? = null
    /**
     * Each fetch callback emits exactly once here, with an empty SharedLink meaning failure; as a
     * PublishSubject it reaches only observers that are already subscribed when the fetch
     * completes.
     */
    private val sharedLinkSubject = PublishSubject.create<SharedLink>()
    /**
     * The JVM getter is renamed so it does not clash with the explicit getRepo() below; the entry
     * point getter is renamed for the same reason.
     */
    @get:JvmName("repo")
    private val repo: ShareRepo by lazy {
        ShareRepo(ApiProvider.getInstance().swipeApi)
    }
    @get:JvmName("sharedManagerEntryPoint")
    private val sharedManagerEntryPoint: SharedManagerEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            SharedManagerEntryPoint::class.java
        )
    }
    fun onDynamicLinkSuccess(result: PendingDynamicLinkData?) {

        val link = result?.getLink()

        Timber.d("getDynamicLink:onSuccess: $link")

        // The link may be null when no dynamic link was present; each item receives it unchanged.
        for(item in sharedManagerEntryPoint.sharedLinkItems()) {
            item.sharedLink(link)
        }
    }

    fun onDynamicLinkFailure(result: Exception) {
        Timber.e("getDynamicLink:onFailure: "+result.message)
        // Drops any pending token, so getUserFromSharedLink finds nothing to look up after a
        // failed resolution.
        userToken = ""
    }

    fun clearError() {
        errorPair = null
    }

    fun getErrorPair(): Pair<Int?, Key?>? {
        return errorPair
    }

    fun getRepo(): ShareRepo {
        return repo
    }

    fun getResultCode2(): Int? {
        return resultCode
    }

    fun fetchSharedAppLink() {
        ShareRepository.getSharedAppLink { response ->
            if(response.isSuccess) {
                clearError()
                response.data?.let { sharedLink ->
                    sharedLinkSubject.onNext(sharedLink)
                    Timber.d("sharedAppLink: ${sharedLink.url}")
                } ?: run {
                    // An empty link is emitted even when a success carries no data, so subscribers
                    // waiting for a result are still notified.
                    sharedLinkSubject.onNext(SharedLink("",""))
                    Timber.d("sharedAppLink: success but data is null?")
                }
            }
            else {
                // The error is set before the empty link is emitted, so a subscriber reacting to
                // the empty link can already read it through getErrorPair.
                setError(null, response.errorMessage)
                sharedLinkSubject.onNext(SharedLink("",""))
            }
        }
    }

    fun getSharedLinkSubject(): PublishSubject<SharedLink>{
        return sharedLinkSubject
    }

    fun getSharedManagerEntryPoint(): SharedManagerEntryPoint{
        return sharedManagerEntryPoint
    }

    fun fetchSharedProfileLink(userId: String) {
        ShareRepository.getSharedProfileLink(userId) { response ->
            if(response.isSuccess) {
                clearError()
                response.data?.let { sharedLink ->
                    sharedLinkSubject.onNext(sharedLink)
                    Timber.d("sharedLink: ${sharedLink.url}")
                } ?: run {
                    sharedLinkSubject.onNext(SharedLink("",""))
                    Timber.d("sharedLink: success but data is null?")
                }
            }
            else {
                setError(null, response.errorMessage)
                sharedLinkSubject.onNext(SharedLink("",""))
            }
        }
    }

    fun handleDynamicLink(intent: Intent, activity: Activity) {
        // The listeners are registered with the activity, so the Task API removes them when that
        // activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity) { result ->
                onDynamicLinkSuccess(result)
            }
            .addOnFailureListener(activity) { result ->
                onDynamicLinkFailure(result)
            }
    }

    suspend fun getUserFromId(): User? {
        var user: User? = null

        if(userId.isNotEmpty()) {
            Timber.d("getUserFromSharedLink: userId: ${userId}")

            val result = getRepo().getUser(userId)

            // The id is cleared after the request whatever the outcome, so a failed lookup is not
            // retried.
            userId = ""

            val userResponse = result.data

            if(!result.isSuccess || userResponse == null) {
                val errorReason = ParserUtil.parseReasonCode(result.message)
                setError(result.code, errorReason.second as String?)
            }
            else {
                clearError()
                user = userResponse
            }
        }

        return user
    }

    fun getUserFromLink(): User? {
        return userFromLink
    }

    suspend fun getUserFromSharedLinkAsync(): User? {

        // The shared-link token takes precedence; the super-like user id is tried only when that
        // lookup yields no user, which includes the case where no token was set.
        var result = getUserFromSharedLink()

        if(result == null) {
            result = getUserFromId()
        }

        return result
    }

    fun handleSuperLikeIntent(intent: Intent?)  {
        if(intent != null )  {
            val bundle: Bundle? = intent.getBundleExtra(EXTRA_SUPER_LIKED_FROM_USER_BUNDLE)

            if(bundle != null) {
                val superLikedUserId = bundle.getString(EXTRA_SUPER_LIKED_FROM_USER)

                if(superLikedUserId != null) {
                    userId = superLikedUserId
                    sharedManagerEntryPoint.usersManager().forceReload = true
                }

                // The bundle is removed even when it held no id, so handling the same intent again
                // does nothing.
                intent.removeExtra(EXTRA_SUPER_LIKED_FROM_USER_BUNDLE)
            }

        }
    }

    fun getUserToken(): String{
        return userToken
    }

    fun getSharedLinks(): Observable<SharedLink> {
        return sharedLinkSubject
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setError(code: Int?, message: String? ) {
        val errorMessage = R.string.load_failed_message
        val errorTitle =  R.string.load_failed_title

        // A null code is treated like any code other than -1. Example: code 404 with message m
        // gives (null, Key.from(m)), while code -1, or any code with a null or empty message,
        // gives the generic load-failed title and message.
        errorPair = if( code == null || code != -1) {
            if(message != null && message.isNotEmpty()) {
                Pair( null , Key.from(message))
            } else {
                Pair(errorTitle , Key.from(errorMessage))
            }
        } else {
            Pair(errorTitle , Key.from(errorMessage))
        }
    }

    fun setResultCode(resultCode: Int?) {
        this.resultCode = resultCode
    }

    fun setUserFromLink(userFromLink: User?) {
        this.userFromLink = userFromLink
    }

    fun setUserToken(userToken: String) {
        this.userToken = userToken
    }

    suspend fun getUserFromSharedLink(): User? {
        var user: User? = null
        if(getUserToken().isNotEmpty()) {
            Timber.d("getUserFromSharedLink: userToken: ${getUserToken()}")

            val result = getRepo().getUserFromSharedLink(getUserToken())

            // Cleared right after the request so the token is used only once, even when the lookup
            // fails.
            setUserToken("")

            val userResponse = result.data

            if(result.isSuccess && userResponse != null) {
                clearError()
                // resultCode is updated only on success, so after a failure it keeps its previous
                // value.
                setResultCode(userResponse.resultCode)
                user = userResponse.user
            }
            else {
                val errorReason = ParserUtil.parseReasonCode(result.message)
                setError(result.code, errorReason.second as String?)
            }
        }

        // Stored even when null, which replaces any user from an earlier link.
        setUserFromLink(user)

        return getUserFromLink()
    }
}
