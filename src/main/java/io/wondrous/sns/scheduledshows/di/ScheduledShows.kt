/*
 * Dagger wiring for the scheduled-show fragments. The subcomponent injects the details, create and
 * list fragments. Each provider builds its value from the injecting Fragment, so that fragment's
 * intent extras and arguments must be set before injection. Named values come from the host
 * activity's intent, the fragment arguments or the resource configuration. The view models are
 * kept per fragment, except StartBroadcastViewModel, which is kept per activity.
 */
package io.wondrous.sns.scheduledshows.di

import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.broadcast.StartBroadcastViewModel
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.scheduledshows.create.CreateScheduledShowFragment
import io.wondrous.sns.scheduledshows.create.CreateScheduledShowViewModel
import io.wondrous.sns.scheduledshows.details.ScheduledShowDetailsFragment
import io.wondrous.sns.scheduledshows.details.ScheduledShowDetailsViewModel
import io.wondrous.sns.scheduledshows.list.ScheduledShowState
import io.wondrous.sns.scheduledshows.list.ScheduledShowsFragment
import io.wondrous.sns.scheduledshows.list.ScheduledShowsViewModel
import io.wondrous.sns.util.navigation.NavigationController

import java.util.ArrayList

import javax.inject.Named

import kotlin.jvm.JvmStatic

import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface ScheduledShows {

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(showDetailsFragment: ScheduledShowDetailsFragment)
        fun inject(createScheduledShowFragment: CreateScheduledShowFragment)
        fun inject(scheduledShowFragment: ScheduledShowsFragment)
    }

    @dagger.Module
    object Module {

        @Provides
        @JvmStatic
        fun provideNavigationController(fragment: Fragment, factory: NavigationController.Factory): NavigationController =
            factory.create(fragment)

        @Provides
        @JvmStatic
        @Named("scheduled-show")
        fun provideScheduledShow(fragment: Fragment): ScheduledShow? {
            // This reads the activity intent, not the fragment arguments, and gives null when no
            // show was passed. requireActivity throws if the fragment is not attached.
            return fragment.requireActivity().intent.getParcelableExtra("arg_show")
        }

        @Provides
        @JvmStatic
        @Named("scheduled-show-device-locales")
        fun provideDeviceLocales(fragment: Fragment): List<String> {
            // Locales keep the configuration's preference order and become strings through
            // Locale.toString; for example, English (United States) becomes "en_US".
            val locales = ArrayList<String>()
            val config = fragment.resources.configuration

            val localeList = ConfigurationCompat.getLocales(config)
            val size: Int = localeList.size()
            for (i in 0 until size) {
                locales.add(localeList.get(i).toString())
            }
            return locales
        }

        @JvmStatic
        @Provides
        @Named("scheduled-show-tab")
        fun provideScheduledShowTab(fragment: Fragment): String {
            // requireArguments throws when the fragment has no arguments, and !! throws when
            // "arg_tab" is missing.
            return fragment.requireArguments().getString("arg_tab")!!
        }

        @JvmStatic
        @Provides
        @Named("scheduled-show-state")
        fun provideScheduledShowState(fragment: Fragment): ScheduledShowState {
            // In the arguments, "arg_show" holds a ScheduledShowState, unlike the intent extra of
            // the same name, which holds a ScheduledShow. The cast throws if the value is missing
            // or of another type.
            return fragment.requireArguments().get("arg_show") as ScheduledShowState
        }

        /**
         * ViewModelProvider returns the same instance for this fragment until it is finally
         * destroyed, so it survives configuration changes.
         */
        @ViewModel
        @JvmStatic
        @Provides
        fun provideScheduledShowDetailsViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ScheduledShowDetailsViewModel>
        ): ScheduledShowDetailsViewModel =
            ViewModelProvider(fragment, factory)[ScheduledShowDetailsViewModel::class.java]

        @ViewModel
        @JvmStatic
        @Provides
        fun provideCreateScheduledShowViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<CreateScheduledShowViewModel>
        ): CreateScheduledShowViewModel =
            ViewModelProvider(fragment, factory)[CreateScheduledShowViewModel::class.java]

        /**
         * Scoping to the activity lets every fragment in the same activity share one
         * StartBroadcastViewModel.
         */
        @ViewModel
        @JvmStatic
        @Provides
        fun provideStartBroadcastViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<StartBroadcastViewModel>
        ): StartBroadcastViewModel =
            ViewModelProvider(fragment.requireActivity(), factory)[StartBroadcastViewModel::class.java]

        @ViewModel
        @JvmStatic
        @Provides
        fun provideScheduledShowsViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ScheduledShowsViewModel>
        ): ScheduledShowsViewModel =
            ViewModelProvider(fragment, factory)[ScheduledShowsViewModel::class.java]

        /**
         * This gives null when the fragment has no arguments or the key is absent, so consumers
         * must handle null.
         */
        @JvmStatic
        @Provides
        @Named("scheduled-show-type")
        fun provideScheduledShowType(fragment: Fragment): String? =
            fragment.arguments?.getString("ScheduledShowsFragment.ARG_TYPE")

    }
}
