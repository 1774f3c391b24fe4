/*
 * Dagger wiring for the contest announcement dialog: a subcomponent injects the dialog fragment,
 * and a module supplies the announcement id from the fragment arguments, the dialog theme and the
 * view model.
 */
package io.wondrous.sns.announcements.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Named
import kotlin.jvm.JvmStatic
import com.aa.swipe.R
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface ContestAnnouncement {

    @Subcomponent(modules = [Module::class])
    interface Component {

        fun inject(fragment: ContestAnnouncementDialogFragment)

    }

    @dagger.Module
    object Module {

        /**
         * The key must match the one newInstance writes, and a missing key makes the non-null
         * assertion throw.
         */
        @Provides
        @JvmStatic
        @Named("contest-announcement-id")
        fun provideAnnouncementId(fragment: Fragment): String =
            fragment.requireArguments().getString("arguments:announcementId")!!

        @JvmStatic
        @Provides
        fun provideTheme(): SnsTheme {
            return SnsFeatureTheme(
                R.attr.snsAnnouncementDialogTheme,
                R.style.Sns_Announcement_Dialog
            )
        }

        /**
         * Lookups through a fragment-scoped ViewModelProvider return the same instance for the
         * same fragment, including across configuration changes.
         */
        @JvmStatic
        @ViewModel
        @Provides
        fun provideViewModel(fragment: Fragment, factory: ViewModelFactory<ContestAnnouncementViewModel>): ContestAnnouncementViewModel =
            ViewModelProvider(fragment, factory).get(ContestAnnouncementViewModel::class.java)
    }
}
