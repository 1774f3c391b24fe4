/*
 * Dagger wiring for the tools menu dialog: the subcomponent injects ToolsMenuDialogFragment, and
 * its module turns the fragment's arguments into a tracking flag, an optional title and the item
 * type list, and provides the theme and a fragment-scoped view model.
 */
package io.wondrous.sns.toolsmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Named
import kotlin.jvm.JvmStatic
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface SnsToolsMenu {

    @Subcomponent(
        modules = [
            ToolsMenuModule::class
        ]
    )
    interface Component {
        fun inject(fragment: ToolsMenuDialogFragment)
    }

    @Module
    object ToolsMenuModule {
        @Provides @JvmStatic
        fun provideSnsTheme(): SnsTheme = SnsFeatureTheme(
            R.attr.snsToolsMenuTheme,
            R.style.Sns_ToolsMenu
        )

        @Provides @JvmStatic @Named("tools-menu-suppress-tracking")
        fun provideSuppressTracking(fragment: Fragment) = fragment.requireArguments().getBoolean("arguments:suppress_tracking")

        @Provides @JvmStatic @Named("tools-menu-title")
        fun provideTitle(fragment: Fragment): String? = fragment.requireArguments().getString("arguments:title")

        @Provides @JvmStatic
        fun provideItems(fragment: Fragment): List<ToolsMenuItemType> {
            // The bundle must hold a list of ToolsMenuItemType under this key, or the cast throws.
            return fragment.requireArguments().getSerializable("arguments:items") as List<ToolsMenuItemType>
        }

        @ViewModel @Provides @JvmStatic
        fun provideToolsMenuViewModel(
            fragment: Fragment,
            viewModelFactory: ViewModelFactory<ToolsMenuViewModel>
        ): ToolsMenuViewModel {
            // Returns the view model already held for this fragment, or creates one through the
            // factory.
            return ViewModelProvider(fragment, viewModelFactory).get(ToolsMenuViewModel::class.java)
        }
    }
}
