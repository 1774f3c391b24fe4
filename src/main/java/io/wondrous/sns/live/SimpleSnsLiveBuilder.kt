/*
 * Configures the live-streaming SDK from an Android app's Context, filling package, build type,
 * version and debug defaults, and lets callers set endpoint URLs and the logged-in user. withUser
 * builds a deferred profile pipeline from the data component's profile repository, and
 * withUserProvider wraps the existing parse token provider with a profile registration step. That
 * wrapping may happen only once per builder. The OAuth secret is always kept Base64-encoded and is
 * derived from networkName when nothing has been set.
 */
package io.wondrous.sns.live

import android.content.Context
import android.util.Log
import com.meetme.util.android.content.isDebuggable
import com.meetme.util.kt.Delegates
import com.meetme.util.kt.toBase64
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileBuilder
import io.wondrous.sns.data.model.ProfileBuilder.Companion.buildUpon
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.live.user.RegisterProfileUseCase
import io.wondrous.sns.live.user.UserParseTokenProvider
import javax.inject.Provider
import io.reactivex.Single

open class SimpleSnsLiveBuilder(context: Context) : BaseSnsLiveBuilder(context) {

    /**
     * Each default is computed from the Context through the delegate; because these are var, the
     * app can assign its own value instead.
     */
    override var packageName: String by Delegates.unsafeLazy { context.packageName }
    override var appVariant: String? by Delegates.unsafeLazy { context.packageName.readBuildType() }
    open var versionName: String by Delegates.unsafeLazy { readAppVersionName(context) }
    override var appVersionCode: Long by Delegates.unsafeLazy { readAppVersionCode(context) }
    open var isDebuggable: Boolean by Delegates.unsafeLazy { context.isDebuggable }

    override var oauthSecret: String = ""
        get() {
            if (field.isBlank()) {
                // A blank value is replaced on first read with the Base64 of networkName plus
                // ":secret", so it depends on networkName at that moment.
                field = "${networkName}:secret".toBase64()
            }
            return field
        }
        set(value) {
            require(value.isNotBlank())
            // Blank input throws IllegalArgumentException; the stored value is the encoded form,
            // so reads return Base64 rather than the raw argument.
            field = value.toBase64()
        }

    fun configureUrls(
        baseDomain: String?,
        tmgApiUrl: String,
        tmgRealtimeUrl: String,
        oauthUrl: String,
        rewardsUrl: String,
        giftAssetsUrl: String,
        parseApiUrl: String,
        parseRealtimeUrl: String
    ) {
        tmgApiGatewayUrl = tmgApiUrl
        this.tmgRealtimeUrl = tmgRealtimeUrl
        oauthBaseUrl = oauthUrl
        rewardsBaseUrl = rewardsUrl
        giftAssetsBaseUrl = giftAssetsUrl
        this.parseApiUrl = parseApiUrl
        this.parseRealtimeUrl = parseRealtimeUrl
    }

    fun withUser(block: ProfileBuilder.() -> Unit) {
        withUserProvider(createUserProvider(block))
    }

    fun withUserProvider(userProvider: Single<Profile>) {
        // The first call replaces parseTokenProvider with a UserParseTokenProvider, so any later
        // call fails here with IllegalStateException.
        check(parseTokenProvider !is UserParseTokenProvider) {
            "withUser() should be called only once. The `userProvider` should always emit the current logged in user."
        }

        val rpuc = RegisterProfileUseCase(
            userProvider = userProvider,
            profileRepo = Provider { snsDataComponent.profile() }
        )
        parseTokenProvider = UserParseTokenProvider(parseTokenProvider, rpuc)
    }

    private fun createUserProvider(block: ProfileBuilder.() -> Unit): Single<Profile> {
        // defer postpones reading snsDataComponent until subscription, and each subscriber gets a
        // fresh lookup.
        return Single.defer {
            val repository = snsDataComponent.profile()
            repository.currentUserId()
                .switchMap { userId ->
                    repository.getProfile(userId)
                        .toObservable()
                        .map { it.buildUpon() }
                        .onErrorReturn {
                            if (appSpecifics.isDebugEnabled) Log.v("ProfileBuilder", "$userId not found. Attempting to create user.")
                            // If TmgUserId.from returns null, the !! throws, and the next
                            // onErrorReturn catches that instead.
                            ProfileBuilder.create(TmgUserId.from(userId)!!)
                        }
                        .onErrorReturn {
                            // This is the last fallback, so a user whose id cannot be parsed still
                            // gets a builder holding a placeholder id.
                            ProfileBuilder.create(TmgUserId(networkName, "[pending]"))
                        }
                }
                .firstOrError()
                .map {
                    // The caller's block runs on top of the stored or newly created profile, so
                    // its values override fetched ones.
                    it.apply(block).build()
                }
                .doOnError {
                    if (appSpecifics.isDebugEnabled) Log.e("ProfileBuilder", it.message, it)
                }
        }
    }

    // Reads BUILD_TYPE from the app's BuildConfig, falling back to the debuggable flag.
    private fun String.readBuildType(): String? {
        return runCatching {
            val applicationClass = "$this.BuildConfig"
            val buildTypeField = Class.forName(applicationClass).getDeclaredField("BUILD_TYPE")
            // The null receiver reads a static field; a missing class, a missing field or a
            // non-String value all fall through to the isDebuggable check.
            buildTypeField[null] as? String
        }.getOrNull() ?: run {
            if (isDebuggable) {
                "debug"
            } else {
                "release"
            }
        }
    }
}
