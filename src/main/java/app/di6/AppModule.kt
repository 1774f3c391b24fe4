/*
 * Factory methods that build and return a new helper object on every call, with nothing cached, so
 * separate calls never share an instance. Three factories take an AppPreferences and pass it into
 * the object they build. The image factory passes its ImageUtil into ImageCropHelper, which uses
 * it for scaled bitmap loading.
 */
package app.di6

import app.boost.BoostStateStore
import app.strings.AppCustomStrings
import app.view.BoostViewFactory
import app.view.SuperLikeWrapper
import com.app.swipe.main.AppPreferences
import com.aa.swipe.ui.user.CircleImageViewBorderHelper
import com.aa.swipe.user.EditTextHelper
import com.aa.swipe.user.bindingadapters.BindingAdapterHelper
import com.elvodex.util.ImageUtil
import app.featureflags.PhoenixFeatureProvider

class AppModule {
    fun provideUserViewModel() = CircleImageViewBorderHelper()

    fun provideBoostViewModel() = BoostStateStore()

    fun provideUserRepository() = EditTextHelper()

    fun provideSettingsHelper() = SettingsHelper()

    fun provideSuperLikeWrapper() = SuperLikeWrapper()

    fun provideImageLoader(imageUtilV2: ImageUtil) = ImageCropHelper(imageUtilV2)

    fun provideBoostWrapper(appConfiguration: AppPreferences, phoenixFeatureProvider: PhoenixFeatureProvider) =
        BoostViewFactory(appConfiguration, phoenixFeatureProvider)

    fun provideSwipeTracker() = SwipeTracker()

    fun provideFeatureToggleSource(appConfiguration: AppPreferences) = AppCustomStrings(appConfiguration)

    fun provideOnboardingHelper() = OnboardingHelper()

    fun provideBindingAdapterHelper(appConfiguration: AppPreferences) = BindingAdapterHelper(appConfiguration)
}
