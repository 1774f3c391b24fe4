/*
 * Dagger wiring for the granted-XP dialog: a subcomponent injects ViewerGrantedXpDialogFragment,
 * and its module turns the fragment's argument bundle into named values (XP amount, background
 * color, streamer level badge, streamer id) along with screen density, a points formatter and a
 * view model. The argument keys are the constants written by
 * ViewerGrantedXpDialogFragment.newInstance, so both sides must change together.
 */
package io.wondrous.sns.levels.grantxp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.aa.swipe.R

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter

import javax.inject.Named

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface ViewerGrantedXp {

    /**
     * Every provider takes a Fragment, so whatever builds this subcomponent must make the dialog
     * fragment available as Fragment.
     */
    @Subcomponent(modules = [ViewerGrantedXpModule::class])
    interface Component {

        fun inject(fragment: ViewerGrantedXpDialogFragment)
    }

    @Module
    object ViewerGrantedXpModule {

        @Named("granted-xp-reward-amount")
        @Provides @JvmStatic
        fun provideRewardAmount(fragment: Fragment): Long =
            fragment.requireArguments().getLong(ARG_GRANTED_XP)

        @Named("granted-xp-bg-color")
        @Provides @JvmStatic
        fun provideBgColor(fragment: Fragment): Int =
            fragment.requireArguments().getInt(ARG_GRANTED_XP_BG_COLOR)

        @Named("granted-xp-streamer-level-badge")
        @Provides @JvmStatic
        fun provideStreamerLevelBadge(fragment: Fragment): String =
            fragment.requireArguments().getString(ARG_STREAMER_LEVEL_BADGE, "")

        @Named("granted-xp-density-dpi")
        @Provides
        @JvmStatic
        fun provideDensityDpi(
            fragment: Fragment
        ): Int {
            // Read from the current resources, not from the arguments.
            return fragment.resources.displayMetrics.densityDpi
        }

        @ViewModel
        @Provides
        @JvmStatic
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ViewerGrantedXpViewModel>
        ): ViewerGrantedXpViewModel =
            ViewModelProvider(fragment, factory).get(ViewerGrantedXpViewModel::class.java)

        @Provides
        @JvmStatic
        fun providePointsFormatter(fragment: Fragment): LevelProgressPointsFormatter =
            LevelProgressPointsFormatter(fragment.requireContext(), R.string.sns_levels_xp_format)

        @Provides
        @JvmStatic
        fun provideStreamerId(fragment: Fragment): String =
            fragment.requireArguments().getString(ARG_STREAMER_ID)!!
    }
}
