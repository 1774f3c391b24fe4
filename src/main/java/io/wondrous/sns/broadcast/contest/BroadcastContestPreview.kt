/*
 * Dagger subcomponent and module that turn the preview fragment's arguments bundle into injectable
 * values and pick a theme from its display mode. ComponentModule reads the user id, banner flag
 * and display mode from the bound Fragment's requireArguments(), and builds the view model through
 * ViewModelProvider scoped to that fragment. provideTheme takes the provided DisplayMode, so the
 * theme follows the mode that newInstance stored.
 */
package io.wondrous.sns.broadcast.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.broadcast.contest.view.DisplayMode
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface BroadcastContestPreview {

    @Subcomponent(modules = [ComponentModule::class])
    interface Component {

        fun inject(fragment: BroadcastContestPreviewFragment)
    }

    @Module
    object ComponentModule {

        @Provides
        @JvmStatic
        @Named("userId")
        fun provideUserId(fragment: Fragment): String =
            fragment.requireArguments().getString(BroadcastContestPreviewFragment.ARG_USER_ID)!!

        @Provides
        @JvmStatic
        @Named("isBannerClickedByViewer")
        fun provideIsBannerClickedByViewer(fragment: Fragment): Boolean =
            fragment.requireArguments().getBoolean(BroadcastContestPreviewFragment.ARG_IS_BANNER_CLICKED_BY_VIEWER)

        @Provides
        @JvmStatic
        fun provideDisplayMode(fragment: Fragment): DisplayMode =
            fragment.requireArguments().getSerializable(BroadcastContestPreviewFragment.ARG_DISPLAY_MODE) as DisplayMode

        @Provides
        @JvmStatic
        @ViewModel
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<BroadcastContestPreviewViewModel>
        ): BroadcastContestPreviewViewModel =
            ViewModelProvider(fragment, factory).get(BroadcastContestPreviewViewModel::class.java)

        @Provides
        @JvmStatic
        fun provideTheme(mode: DisplayMode): SnsTheme {
            // This when is an expression with no else branch, so it must cover every DisplayMode,
            // and a new mode needs its own theme here.
            return when(mode) {
                DisplayMode.NORMAL -> SnsFeatureTheme(R.attr.snsContestTheme, R.style.Sns_Contest)
                DisplayMode.COMPACT -> SnsFeatureTheme(R.attr.snsContestCompactTheme, R.style.Sns_Contest_Compact)
            }
        }
    }
}
