/*
 * Declares the Dagger subcomponent that injects ShowAnnouncementDialogFragment, plus the module
 * that supplies its dependencies. Every provider except the theme builds from the injected
 * Fragment: a navigation controller, the announcement id read from the fragment arguments and a
 * fragment-scoped view model. The theme comes from a dialog theme attribute paired with a style.
 */
package io.wondrous.sns.announcements.show

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Named
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface ShowAnnouncement {

    @Subcomponent(modules = [Module::class])
    interface Component {

        fun inject(fragment: ShowAnnouncementDialogFragment)

    }

    @dagger.Module
    object Module {

        /**
         * Each injection builds a new controller tied to this fragment.
         */
        @JvmStatic
        @Provides
        fun provideNavigationController(fragment: Fragment, factory: NavigationController.Factory): NavigationController =
            factory.create(fragment)

        /**
         * requireArguments throws when the fragment has no arguments, and !! throws when the
         * "arguments:show" key is absent, so the fragment must be created with that string set.
         */
        @JvmStatic
        @Provides
        @Named("announcement-id")
        fun provideAnnouncementId(fragment: Fragment): String = fragment.requireArguments()
            .getString("arguments:show")!!

        @JvmStatic
        @Provides
        fun provideTheme(): SnsTheme =
            SnsFeatureTheme(
                R.attr.snsAnnouncementDialogTheme,
                R.style.Sns_Announcement_Dialog
            )

        /**
         * ViewModelProvider scopes the instance to the fragment, so later lookups through that
         * provider, including after recreation, return the same view model while the factory
         * builds it only once.
         */
        @JvmStatic
        @Provides
        @ViewModel
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ShowAnnouncementViewModel>
        ): ShowAnnouncementViewModel =
            ViewModelProvider(fragment, factory).get(ShowAnnouncementViewModel::class.java)

    }

}
