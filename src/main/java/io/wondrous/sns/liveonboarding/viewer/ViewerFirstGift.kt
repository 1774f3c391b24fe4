/*
 * Dagger wiring for the first-gift dialog: a subcomponent that injects ViewerFirstGiftDialog and a
 * module that reads the gender and avatar URL from the fragment's arguments and supplies two view
 * models.
 */
package io.wondrous.sns.liveonboarding.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface ViewerFirstGift {
    @Subcomponent(modules = [
        ViewerFirstGiftModule::class
    ])
    interface Component {
        fun inject(fragment: ViewerFirstGiftDialog)
    }

    @Module
    object ViewerFirstGiftModule {

        @JvmStatic
        @Provides
        @Named("viewer-first-gift-gender")
        fun provideGender(fragment: Fragment): Gender =
            fragment.requireArguments().getSerializable("ARG_GENDER") as Gender

        @JvmStatic
        @Provides
        @Named("viewer-first-gift-avatar-url")
        fun provideAvatarUrl(fragment: Fragment): String? = fragment.requireArguments().getString("ARG_AVATAR_URL")

        @ViewModel
        @JvmStatic
        @Provides
        fun provideViewerFirstGiftViewModel(fragment: Fragment, factory: ViewModelFactory<ViewerFirstGiftViewModel>): ViewerFirstGiftViewModel =
                ViewModelProvider(fragment, factory).get(ViewerFirstGiftViewModel::class.java)

        @ViewModel
        @JvmStatic
        @Provides
        fun provideLiveOnboardingViewModel(fragment: Fragment, factory: ViewModelFactory<LiveOnboardingViewModel>): LiveOnboardingViewModel =
            ViewModelProvider(fragment.requireActivity(), factory).get(LiveOnboardingViewModel::class.java)
    }
}
