/*
 * Registers twenty more interface bindings in Hilt's singleton component in the same form as
 * NetworkModule: Dagger supplies an Optional of the interface and the default implementation, and
 * OverrideResolver.resolve picks the returned object. No binding is scoped, so every injection
 * point triggers a new call. Whether that yields a new object depends on how the chosen type is
 * itself bound.
 */
package app.di2

import app.addphotos.AddPhotosInstructionSteps
import app.addphotos.DefaultAddPhotosInstructionSteps
import app.addphotos.DefaultTelmeLixAutoScrollController
import app.addphotos.DefaultTelmeLixWelcomeSource
import app.addphotos.TelmeLixAutoScrollController
import app.addphotos.TelmeLixWelcomeSource
import app.consent.state.DefaultNorvaRelStore
import app.consent.state.DefaultPhotoEditAnalytics
import app.consent.state.NorvaRelStore
import app.consent.state.PhotoEditAnalytics
import app.consent.state.PrimaryPhotoManager
import app.consent.state.PrimaryPhotoManagerImpl
import app.imaging.DefaultLocalUriCopier
import app.imaging.DefaultStorageSpaceMonitor
import app.imaging.LocalUriCopier
import app.imaging.StorageSpaceMonitor
import config.overrides.OverrideResolver
import app.photopicker.CarouselLayoutStore
import app.photopicker.CropStateHolder
import app.photopicker.DefaultCarouselLayoutStore
import app.photopicker.DefaultCropStateHolder
import app.photopicker.DefaultEditorPickerCoordinator
import app.photopicker.DefaultImageCropController
import app.photopicker.DefaultPhotoDataProvider
import app.photopicker.DefaultPhotoEditorController
import app.photopicker.DefaultPhotoPickerPresenter
import app.photopicker.DefaultPhotoUriExtractor
import app.photopicker.EditorPickerCoordinator
import app.photopicker.ImageCropController
import app.photopicker.PhotoDataProvider
import app.photopicker.PhotoEditorController
import app.photopicker.PhotoPickerPresenter
import app.photopicker.PhotoUriExtractor
import app.telmelix.CropDisplayMapper
import app.telmelix.DefaultCropDisplayMapper
import app.telmelix.upload2.DefaultPhotoPreprocessor
import app.telmelix.upload2.DefaultPhotoUriResolver
import app.telmelix.upload2.DefaultSaliencyCropper
import app.telmelix.upload2.PhotoPreprocessor
import app.telmelix.upload2.PhotoUriResolver
import app.telmelix.upload2.SaliencyCropper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional

/**
 * Providers sit in the companion object, which Dagger calls without creating a module instance, so
 * the module holds no state between calls.
 */
@Module @InstallIn(SingletonComponent::class)
interface RepositoryModule {

    // Each binding uses the injected override when present, otherwise the default implementation.
    companion object {

        /**
         * Dagger obtains the DefaultCarouselLayoutStore argument before this runs, so it is
         * created or fetched per injection even when an override wins.
         */
        @Provides
        fun carouselLayoutStore(override: Optional<CarouselLayoutStore>, default: DefaultCarouselLayoutStore): CarouselLayoutStore =
            OverrideResolver.resolve(override, default)

        @Provides
        fun cropStateHolder(override: Optional<CropStateHolder>, default: DefaultCropStateHolder): CropStateHolder =
            OverrideResolver.resolve(override, default)

        /**
         * Both types are in app.photopicker, as are the bindings on either side. An override
         * replaces only this coordinator, not the picker presenter or editor controller bound
         * separately.
         */
        @Provides
        fun editorPickerCoordinator(override: Optional<EditorPickerCoordinator>, default: DefaultEditorPickerCoordinator): EditorPickerCoordinator =
            OverrideResolver.resolve(override, default)

        @Provides
        fun imageCropController(override: Optional<ImageCropController>, default: DefaultImageCropController): ImageCropController =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoDataProvider(override: Optional<PhotoDataProvider>, default: DefaultPhotoDataProvider): PhotoDataProvider =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoEditorController(override: Optional<PhotoEditorController>, default: DefaultPhotoEditorController): PhotoEditorController =
            OverrideResolver.resolve(override, default)

        /**
         * This is the only binding across this module and NetworkModule whose default is not
         * Default-prefixed. PrimaryPhotoManagerImpl is imported from app.consent.state alongside
         * the interface.
         */
        @Provides
        fun primaryPhotoManager(override: Optional<PrimaryPhotoManager>, default: PrimaryPhotoManagerImpl): PrimaryPhotoManager =
            OverrideResolver.resolve(override, default)

        /**
         * The interface and default both come from app.telmelix rather than app.photopicker like
         * the surrounding bindings.
         */
        @Provides
        fun cropDisplayMapper(override: Optional<CropDisplayMapper>, default: DefaultCropDisplayMapper): CropDisplayMapper =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoPickerPresenter(override: Optional<PhotoPickerPresenter>, default: DefaultPhotoPickerPresenter): PhotoPickerPresenter =
            OverrideResolver.resolve(override, default)

        /**
         * NorvaRelStore and TelmeLixStore are separate bindings in separate modules.
         * Overriding one does not affect the other.
         */
        @Provides
        fun norvaRelStore(override: Optional<NorvaRelStore>, default: DefaultNorvaRelStore): NorvaRelStore =
            OverrideResolver.resolve(override, default)

        /**
         * PhotoEditAnalytics is bound here while PhotoReviewAnalytics is bound in NetworkModule.
         * They are distinct types, so overriding one leaves the other on its own default.
         */
        @Provides
        fun photoEditAnalytics(override: Optional<PhotoEditAnalytics>, default: DefaultPhotoEditAnalytics): PhotoEditAnalytics =
            OverrideResolver.resolve(override, default)

        /**
         * This and the next two bindings all take their types from app.telmelix.upload2.
         */
        @Provides
        fun photoPreprocessor(override: Optional<PhotoPreprocessor>, default: DefaultPhotoPreprocessor): PhotoPreprocessor =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoUriResolver(override: Optional<PhotoUriResolver>, default: DefaultPhotoUriResolver): PhotoUriResolver =
            OverrideResolver.resolve(override, default)

        /**
         * SaliencyCropper is bound here but SaliencyDetector in NetworkModule, so swapping one
         * implementation does not swap the other.
         */
        @Provides
        fun saliencyCropper(override: Optional<SaliencyCropper>, default: DefaultSaliencyCropper): SaliencyCropper =
            OverrideResolver.resolve(override, default)

        @Provides
        fun photoUriExtractor(override: Optional<PhotoUriExtractor>, default: DefaultPhotoUriExtractor): PhotoUriExtractor =
            OverrideResolver.resolve(override, default)

        /**
         * LocalUriCopier and StorageSpaceMonitor come from app.imaging, like NetworkModule's
         * ImageFileSaver and ImageSizeReader.
         */
        @Provides
        fun localUriCopier(override: Optional<LocalUriCopier>, default: DefaultLocalUriCopier): LocalUriCopier =
            OverrideResolver.resolve(override, default)

        @Provides
        fun storageSpaceMonitor(override: Optional<StorageSpaceMonitor>, default: DefaultStorageSpaceMonitor): StorageSpaceMonitor =
            OverrideResolver.resolve(override, default)

        /**
         * The last three bindings use app.addphotos for both interface and default.
         */
        @Provides
        fun addPhotosInstructionSteps(override: Optional<AddPhotosInstructionSteps>, default: DefaultAddPhotosInstructionSteps): AddPhotosInstructionSteps =
            OverrideResolver.resolve(override, default)

        @Provides
        fun telmeLixAutoScrollController(override: Optional<TelmeLixAutoScrollController>, default: DefaultTelmeLixAutoScrollController): TelmeLixAutoScrollController =
            OverrideResolver.resolve(override, default)

        /**
         * Being last has no ordering role: Dagger matches bindings by return type, so providers
         * can be added or moved anywhere in the companion.
         */
        @Provides
        fun telmeLixWelcomeSource(override: Optional<TelmeLixWelcomeSource>, default: DefaultTelmeLixWelcomeSource): TelmeLixWelcomeSource =
            OverrideResolver.resolve(override, default)
    }
}
