/*
 * Binds SwipeService to a SwipeRetrofitService wrapping the injected Moshi and the swipeApi held
 * by ApiProvider.
 */
package com.aa.swipe.module

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.retrofit.SwipeRetrofitService
import com.aa.swipe.retrofit.SwipeService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object RetrofitModule {
    /**
     * Unscoped: each injection builds a new wrapper and reads swipeApi from ApiProvider at that
     * moment.
     */
    @Provides
    fun provideSwipeService(moshi: Moshi): SwipeService =
        SwipeRetrofitService(ApiProvider.getInstance().swipeApi, moshi)
}
