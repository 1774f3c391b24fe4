/*
 * Supplies application-wide singletons for web payments: a repository, a URI resolver built on
 * that repository, and a shared-link item that wraps the resolver. Dagger creates them in
 * dependency order, repository first. Because each binding is scoped to the singleton component,
 * the resolver and the link item share one instance of each dependency.
 */
package com.aa.swipe.webpayments.di

import android.content.Context
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.swipe.share.SharedLinkItem
import com.aa.swipe.swipe.share.di.SharedLinkKey
import com.aa.swipe.webpayments.domain.SwipeWebPaymentUriResolver
import com.aa.swipe.webpayments.domain.WebPaymentSharedLinkItem
import com.aa.swipe.webpayments.domain.WebPaymentUriResolver
import com.aa.swipe.webpayments.repo.SwipeWebPaymentRepository
import com.aa.swipe.webpayments.repo.WebPaymentRepository
import com.aa.swipe.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class WebPaymentSingletonModule {

    @Provides
    @Singleton
    fun provideWebPaymentRepository(swipeApi: Provider<SwipeApi>): WebPaymentRepository {
        return SwipeWebPaymentRepository(swipeApi)
    }

    @Provides
    @Singleton
    fun provideWebPaymentUriResolver(
        webPaymentRepository: WebPaymentRepository,
        scope: CoroutineScopeManager,
        @ApplicationContext context: Context
    ): WebPaymentUriResolver {
        // The auth host is read from the host string resource, so its value follows the app's
        // resource configuration and is not fixed in code.
        val host = context.getString(R.string.host)
        return SwipeWebPaymentUriResolver(
            webPaymentRepository = webPaymentRepository,
            scope = scope,
            authHost = host
        )
    }

    /**
     * IntoSet together with SharedLinkKey adds this item to the qualified Set<SharedLinkItem>, so
     * consumers receive it along with any other items bound into that set and do not inject it on
     * its own.
     */
    @Provides
    @IntoSet
    @Singleton
    @SharedLinkKey
    fun provideWebPaymentSharedLinkItem(webPaymentUriResolver: WebPaymentUriResolver): SharedLinkItem {
        return WebPaymentSharedLinkItem(webPaymentUriResolver)
    }
}
