/*
 * Turns a Retrofit instance supplied by the caller into working implementations of the
 * infrastructure API interfaces, with one factory method for each interface. Every method passes
 * its interface class to Retrofit.create. That call returns a proxy that turns each interface call
 * into an HTTP request, using the base URL, client and converters of the given Retrofit. The
 * module holds no state, so the one ordering rule is that the Retrofit must be fully configured
 * before any factory is called.
 */
package com.e2p.network._openapigen.infrastructure._di

import com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveyconfigApi
import com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveysApi
import com.e2p.network._openapigen.infrastructure._api.AdparametersApi
import com.e2p.network._openapigen.infrastructure._api.ApplicationvisittrackingApi
import com.e2p.network._openapigen.infrastructure._api.ArkoseloggingcallbackApi
import com.e2p.network._openapigen.infrastructure._api.CacheApi
import com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi
import com.e2p.network._openapigen.infrastructure._api.DateSurveyApi
import com.e2p.network._openapigen.infrastructure._api.InterstitialeventsApi
import com.e2p.network._openapigen.infrastructure._api.RatelimitApi
import com.e2p.network._openapigen.infrastructure._api.ReactivationsurveysApi
import com.e2p.network._openapigen.infrastructure._api.RegistrationsurveyApi
import com.e2p.network._openapigen.infrastructure._api.RegistrationsurveyconfigApi
import com.e2p.network._openapigen.infrastructure._api.SafetySentimentSurveysApi
import com.e2p.network._openapigen.infrastructure._api.SuggestionfeedbacksurveysApi
import com.e2p.network._openapigen.infrastructure._api.TrackDebugApi
import com.e2p.network._openapigen.infrastructure._api.TrackEmailopenApi
import com.e2p.network._openapigen.infrastructure._api.UserAppLinksApi
import com.e2p.network._openapigen.infrastructure._api.UsersurveysApi
import com.e2p.network._openapigen.infrastructure._api.V1AccountdeletionsurveyconfigApi
import com.e2p.network._openapigen.infrastructure._api.V1AccountdeletionsurveysApi
import com.e2p.network._openapigen.infrastructure._api.V2AccountdeletionsurveyconfigApi
import com.e2p.network._openapigen.infrastructure._api.V2AccountdeletionsurveysApi
import retrofit2.Retrofit

/**
 * Has no fields or constructor arguments, so an instance can be shared or created again freely.
 * Each call makes a fresh proxy, while Retrofit itself caches the parsed method metadata.
 */
class InfrastructureApiNetworkModule {

    /**
     * Retrofit.create throws IllegalArgumentException when the class is not an interface or is
     * generic. Problems in a method's annotations show up on that method's first call, unless the
     * Retrofit was built with eager validation.
     */
    fun accountdeletionsurveyconfigApi(retrofit: Retrofit): AccountdeletionsurveyconfigApi {
        return retrofit.create(AccountdeletionsurveyconfigApi::class.java)
    }

    fun accountdeletionsurveysApi(retrofit: Retrofit): AccountdeletionsurveysApi {
        return retrofit.create(AccountdeletionsurveysApi::class.java)
    }

    fun adparametersApi(retrofit: Retrofit): AdparametersApi {
        return retrofit.create(AdparametersApi::class.java)
    }

    fun applicationvisittrackingApi(retrofit: Retrofit): ApplicationvisittrackingApi {
        return retrofit.create(ApplicationvisittrackingApi::class.java)
    }

    fun arkoseloggingcallbackApi(retrofit: Retrofit): ArkoseloggingcallbackApi {
        return retrofit.create(ArkoseloggingcallbackApi::class.java)
    }

    fun cacheApi(retrofit: Retrofit): CacheApi {
        return retrofit.create(CacheApi::class.java)
    }

    fun clientconfigurationsApi(retrofit: Retrofit): ClientconfigurationsApi {
        return retrofit.create(ClientconfigurationsApi::class.java)
    }

    fun dateSurveyApi(retrofit: Retrofit): DateSurveyApi {
        return retrofit.create(DateSurveyApi::class.java)
    }

    fun interstitialeventsApi(retrofit: Retrofit): InterstitialeventsApi {
        return retrofit.create(InterstitialeventsApi::class.java)
    }

    fun ratelimitApi(retrofit: Retrofit): RatelimitApi {
        return retrofit.create(RatelimitApi::class.java)
    }

    fun reactivationsurveysApi(retrofit: Retrofit): ReactivationsurveysApi {
        return retrofit.create(ReactivationsurveysApi::class.java)
    }

    fun registrationsurveyApi(retrofit: Retrofit): RegistrationsurveyApi {
        return retrofit.create(RegistrationsurveyApi::class.java)
    }

    fun registrationsurveyconfigApi(retrofit: Retrofit): RegistrationsurveyconfigApi {
        return retrofit.create(RegistrationsurveyconfigApi::class.java)
    }

    fun safetySentimentSurveysApi(retrofit: Retrofit): SafetySentimentSurveysApi {
        return retrofit.create(SafetySentimentSurveysApi::class.java)
    }

    fun suggestionfeedbacksurveysApi(retrofit: Retrofit): SuggestionfeedbacksurveysApi {
        return retrofit.create(SuggestionfeedbacksurveysApi::class.java)
    }

    fun trackDebugApi(retrofit: Retrofit): TrackDebugApi {
        return retrofit.create(TrackDebugApi::class.java)
    }

    fun trackEmailopenApi(retrofit: Retrofit): TrackEmailopenApi {
        return retrofit.create(TrackEmailopenApi::class.java)
    }

    fun userAppLinksApi(retrofit: Retrofit): UserAppLinksApi {
        return retrofit.create(UserAppLinksApi::class.java)
    }

    /**
     * The paths in UsersurveysApi start with "/", so Retrofit resolves them against the host of
     * the base URL and drops any path segment the base URL carries.
     */
    fun usersurveysApi(retrofit: Retrofit): UsersurveysApi {
        return retrofit.create(UsersurveysApi::class.java)
    }

    /**
     * The V1 and V2 factories build independent proxies. Both versions can be in use at once, each
     * calling its own /api/v1 or /api/v2 path, and nothing here chooses between them.
     */
    fun v1AccountdeletionsurveyconfigApi(retrofit: Retrofit): V1AccountdeletionsurveyconfigApi {
        return retrofit.create(V1AccountdeletionsurveyconfigApi::class.java)
    }

    fun v1AccountdeletionsurveysApi(retrofit: Retrofit): V1AccountdeletionsurveysApi {
        return retrofit.create(V1AccountdeletionsurveysApi::class.java)
    }

    /**
     * The config GET and the surveys POST sit in separate interfaces, so a caller that needs both
     * V2 calls must request two proxies from this module.
     */
    fun v2AccountdeletionsurveyconfigApi(retrofit: Retrofit): V2AccountdeletionsurveyconfigApi {
        return retrofit.create(V2AccountdeletionsurveyconfigApi::class.java)
    }

    /**
     * Retrofit handles this interface's Unit response itself and discards the body, so no response
     * converter is needed. The given Retrofit still needs a converter for the request body.
     */
    fun v2AccountdeletionsurveysApi(retrofit: Retrofit): V2AccountdeletionsurveysApi {
        return retrofit.create(V2AccountdeletionsurveysApi::class.java)
    }
}
