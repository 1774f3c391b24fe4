/*
 * Dagger wiring for the streamer profile screen. Module builds the screen's view model and its
 * level badge use case from the hosting Fragment, and Component injects them into
 * StreamerProfileFragment. Both providers need a Fragment binding from the graph.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;

import dagger.Provides;
import dagger.Subcomponent;

import com.selvetor.di.viewmodel.ViewModelFactory;

public interface StreamerProfile {

    @dagger.Module
    interface Module {

        @Provides
        @ViewModel
        static StreamerProfileViewModel providesViewModel(
                Fragment fragment,
                ViewModelFactory<StreamerProfileViewModel> viewModelProvider
        ) {
            // The view model is fetched through the fragment's own ViewModelProvider. Repeated
            // requests for the same fragment therefore return the same instance instead of
            // building a new one.
            return new ViewModelProvider(fragment, viewModelProvider).get(StreamerProfileViewModel.class);
        }

        @Provides
        static LevelBadgeSourceUseCase providesLevelBadgeSourceUseCase(Fragment fragment,
                                                                       ConfigRepository configRepository,
                                                                       LevelRepository levelRepository) {
            // The use case gets the screen density in dpi from the fragment's resources.
            return new LevelBadgeSourceUseCase(levelRepository, configRepository, fragment.getResources().getDisplayMetrics().densityDpi);
        }
    }

    @Subcomponent(modules = Module.class)
    interface Component {

        void inject(StreamerProfileFragment streamerProfileFragment);
    }
}
