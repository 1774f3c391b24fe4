/*
 * Supplies Hilt's singleton component with sixteen interface bindings and one shared OkHttpClient.
 * Each interface binding takes an Optional of its interface plus the matching default
 * implementation from Dagger. It returns what OverrideResolver.resolve gives back, typed as the
 * interface. Those bindings are unscoped, so Dagger calls the provider again at every injection,
 * while the client is built once on first request and then reused.
 */
package app.di2

import okhttp3.OkHttpClient
import app.consent.state.DefaultPhotoCountListener
import app.consent.state.PhotoCountListener
import app.imaging.DefaultImageFileSaver
import app.imaging.DefaultImageSizeReader
import app.imaging.ImageFileSaver
import app.imaging.ImageSizeReader
import config.overrides.OverrideResolver
import app.photopicker.DefaultTelmeLixEditorListener
import app.photopicker.TelmeLixEditorListener
import app.telmelix.DefaultFeatureToggle
import app.telmelix.FeatureToggle
import app.telmelix.PhotoRepository
import app.telmelix.TelmeLixStore
import app.telmelix.PhotoUploader
import app.telmelix.PreferenceStore
import app.telmelix.UploadQueue
import app.telmelix.upload2.DefaultPhotoRepository
import app.telmelix.defaults.DefaultTelmeLixStore
import app.telmelix.defaults.DefaultPhotoUploader
import app.telmelix.defaults.DefaultPreferenceStore
import app.telmelix.defaults.DefaultUploadQueue
import app.telmelix.review.DefaultPhotoReviewAnalytics
import app.telmelix.review.DefaultPhotoUploadCallback
import app.telmelix.review.DefaultUploadOutcomeTracker
import telmelix.review.PhotoReviewAnalytics
import telmelix.review.PhotoUploadCallback
import telmelix.review.UploadOutcomeTracker
import app.telmelix.upload2.CropRegionCalculator
import app.telmelix.upload2.DefaultCropRegionCalculator
import app.telmelix.upload2.DefaultSaliencyDetector
import app.telmelix.upload2.SaliencyDetector
import app.settings2.DefaultRemoteClientConfigStore
import app.settings2.RemoteClientConfigStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * This module and RepositoryModule are both installed in SingletonComponent, so binding the same
 * type in both would be a duplicate-binding error at compile time.
 */
@Module
@InstallIn(SingletonComponent::class)
interface NetworkModule {

    // Each binding uses the injected override when present, otherwise the default implementation.
    companion object {

        /**
         * Dagger obtains both arguments before calling this, so a DefaultPhotoUploader is produced
         * on every injection even when an override is present and the default goes unused.
         */
        @Provides
        fun photoUploader(override: Optional<PhotoUploader>, default: DefaultPhotoUploader): PhotoUploader =
            OverrideResolver.resolve(override, default)

        /**
         * The interface comes from telmelix.review but its default from app.telmelix.review; the
         * same package split holds for the next binding and for uploadOutcomeTracker.
         */
        @Provides
        fun photoReviewAnalytics(override: Optional<PhotoReviewAnalytics>, default: DefaultPhotoReviewAnalytics): PhotoReviewAnalytics =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoUploadCallback(override: Optional<PhotoUploadCallback>, default: DefaultPhotoUploadCallback): PhotoUploadCallback =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoCountListener(override: Optional<PhotoCountListener>, default: DefaultPhotoCountListener): PhotoCountListener =
            OverrideResolver.resolve(override, default)

        /**
         * Whether consumers share one PreferenceStore depends on how the override or
         * DefaultPreferenceStore is itself scoped, since this method adds no scope of its own.
         */
        @Provides
        fun preferenceStore(override: Optional<PreferenceStore>, default: DefaultPreferenceStore): PreferenceStore =
            OverrideResolver.resolve(override, default)

        /**
         * DefaultPhotoRepository lives in app.telmelix.upload2 while the interface is in
         * app.telmelix, so the import pair has to change together if either class moves.
         */
        @Provides
        fun photoRepository(override: Optional<PhotoRepository>, default: DefaultPhotoRepository): PhotoRepository =
            OverrideResolver.resolve(override, default)

        @Provides
        fun telmeLixEditorListener(override: Optional<TelmeLixEditorListener>, default: DefaultTelmeLixEditorListener): TelmeLixEditorListener =
            OverrideResolver.resolve(override, default)

        @Provides
        fun imageFileSaver(override: Optional<ImageFileSaver>, default: DefaultImageFileSaver): ImageFileSaver =
            OverrideResolver.resolve(override, default)

        @Provides
        fun featureToggle(override: Optional<FeatureToggle>, default: DefaultFeatureToggle): FeatureToggle =
            OverrideResolver.resolve(override, default)

        @Provides
        fun imageSizeReader(override: Optional<ImageSizeReader>, default: DefaultImageSizeReader): ImageSizeReader =
            OverrideResolver.resolve(override, default)

        @Provides
        fun telmeLixStore(override: Optional<TelmeLixStore>, default: DefaultTelmeLixStore): TelmeLixStore =
            OverrideResolver.resolve(override, default)

        @Provides
        fun remoteClientConfigStore(override: Optional<RemoteClientConfigStore>, default: DefaultRemoteClientConfigStore): RemoteClientConfigStore =
            OverrideResolver.resolve(override, default)

        /**
         * This is the only scoped binding in this module. One OkHttpClient is built and shared by every
         * consumer.
         */
        @Provides @Singleton
        fun httpClient(): OkHttpClient {
            // All three builder calls below receive this unit, so each 30L means thirty seconds.
            val unit = TimeUnit.SECONDS
            // No interceptors or other settings are added, so any further client setup must go
            // into this chain to reach every consumer of the shared instance.
            return OkHttpClient.Builder()
                .g(30L, unit)
                .V(30L, unit)
                .Z(30L, unit)
                .d()
        }

        /**
         * Both types come from app.telmelix.upload2, the package RepositoryModule also draws
         * PhotoPreprocessor, PhotoUriResolver and SaliencyCropper from.
         */
        @Provides
        fun cropRegionCalculator(override: Optional<CropRegionCalculator>, default: DefaultCropRegionCalculator): CropRegionCalculator =
            OverrideResolver.resolve(override, default)

        @Provides
        fun saliencyDetector(override: Optional<SaliencyDetector>, default: DefaultSaliencyDetector): SaliencyDetector =
            OverrideResolver.resolve(override, default)

        /**
         * A fresh call happens per injection, so one queue shared across consumers depends on the
         * override or DefaultUploadQueue being scoped in its own binding.
         */
        @Provides
        fun uploadQueue(override: Optional<UploadQueue>, default: DefaultUploadQueue): UploadQueue =
            OverrideResolver.resolve(override, default)

        @Provides
        fun uploadOutcomeTracker(override: Optional<UploadOutcomeTracker>, default: DefaultUploadOutcomeTracker): UploadOutcomeTracker =
            OverrideResolver.resolve(override, default)
    }
}
