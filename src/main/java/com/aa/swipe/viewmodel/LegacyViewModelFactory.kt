/*
 * Builds a fixed set of view models by hand instead of through Hilt. The init block creates the
 * shared collaborators once per factory instance: a Retrofit service over the app's API and Moshi
 * instance, a billing manager tied to the given context, a photo picker repo over that context's
 * content resolver, and a Hilt entry point for app-level objects. Each call to create then builds
 * a new view model of the requested class from those collaborators. Any class not listed throws
 * instead of returning a view model.
 */
package com.aa.swipe.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.auth.sms.link.LinkAccountRepo
import com.aa.swipe.auth.sms.link.LinkAccountViewModel
import com.aa.swipe.billing.BillingManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.onboarding.survey.BrandSurveyRepo
import com.aa.swipe.onboarding.survey.BrandSurveyViewModel
import com.aa.swipe.photo.picker.repo.PhotoPickerRepo
import com.aa.swipe.photo.picker.viewmodel.DevicePhotoPickerViewModel
import com.aa.swipe.photo.picker.viewmodel.FacebookPhotoPickerViewModel
import com.aa.swipe.ratecard2.SubscribeRepo
import com.aa.swipe.ratecard2.SubscribeViewModel
import com.aa.swipe.retrofit.SwipeRetrofitService
import com.aa.swipe.swipe.LegacyViewModelFactoryEntryPoint

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import network.ApiClient

import com.aa.swipe.analytics.domain.EventTrackingManager

@Deprecated("Use Hilt Dependency Injection for View Models")
@FlowPreview
@ExperimentalCoroutinesApi
class LegacyViewModelFactory(context: Context) : ViewModelProvider.Factory {
    private val retofitService: SwipeRetrofitService
    private val manager: BillingManager
    private val entryPoint: LegacyViewModelFactoryEntryPoint
    private val photoPickerRepo: PhotoPickerRepo
    private val swipeApi: SwipeApi

    init {
        retofitService =
            SwipeRetrofitService(ApiProvider.getInstance().swipeApi, SwipeApplication.instance.moshi)
        swipeApi = ApiProvider.getInstance().swipeApi
        // One BillingManager per factory, so every SubscribeViewModel this factory creates shares
        // it and the context passed to the constructor.
        manager = BillingManager(context, ApiClient.getInstance(), EventTrackingManager.getInstance())
        val contentResolver = context.contentResolver
        // The same repo instance is handed to both photo picker view models built by this factory.
        photoPickerRepo = PhotoPickerRepo(contentResolver)
        // Resolved from the application object rather than the passed context, so the tracking
        // compliance manager comes from the app-wide Hilt component.
        entryPoint = EntryPointAccessors.fromApplication(
            SwipeApplication.instance,
            LegacyViewModelFactoryEntryPoint::class.java
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Uses === on class objects, so only the exact listed classes match; a subclass or
        // supertype of one of them falls through to the exception.
        val t: Any = when {
            modelClass === SubscribeViewModel::class.java -> {
                SubscribeViewModel(SubscribeRepo(retofitService), manager)
            }
            modelClass === BrandSurveyViewModel::class.java -> {
                BrandSurveyViewModel(
                    BrandSurveyRepo(retofitService),
                    EventTrackingManager.getInstance()
                )
            }
            modelClass === LinkAccountViewModel::class.java -> {
                LinkAccountViewModel(LinkAccountRepo(swipeApi))
            }
            modelClass === FacebookPhotoPickerViewModel::class.java -> {
                FacebookPhotoPickerViewModel(
                    photoPickerRepo,
                    entryPoint.trackingComplianceManager()
                )
            }
            modelClass === DevicePhotoPickerViewModel::class.java -> {
                DevicePhotoPickerViewModel(photoPickerRepo)
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class $modelClass")
        }
        // The cast is unchecked because of erasure and holds only because each branch builds
        // exactly the class it matched.
        return t as T
    }
}
