/*
 * Dagger wiring for the diamond dialog. The subcomponent injects the fragment. The module builds
 * the view model through a ViewModelProvider scoped to the fragment, and reads two flags from the
 * fragment's arguments under names the view model constructor asks for. The arguments must already
 * be set, as newInstance does, before injection runs.
 */
package io.wondrous.sns.economy.diamonddialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface DiamondDialog {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: DiamondDialogFragment)
    }

    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        @ViewModel
        fun provideDiamondDialogViewModel(fragment: Fragment, factory: ViewModelFactory<DiamondDialogViewModel>): DiamondDialogViewModel {
            return ViewModelProvider(fragment, factory).get(DiamondDialogViewModel::class.java)
        }

        @Provides
        @Named("dd-isBroadcaster")
        fun provideIsBroadcaster(fragment: Fragment): Boolean {
            // requireArguments throws if no bundle was set, while a missing key just yields false.
            return fragment.requireArguments().getBoolean(DIAMOND_DIALOG_ARG_IS_BROADCASTER)
        }

        @Provides
        @Named("dd-showBuyMore")
        fun provideShowBuyMore(fragment: Fragment): Boolean {
            return fragment.requireArguments().getBoolean(DIAMOND_DIALOG_ARG_SHOW_BUY_MORE)
        }
    }
}
