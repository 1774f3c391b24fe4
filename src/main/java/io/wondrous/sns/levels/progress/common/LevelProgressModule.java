package io.wondrous.sns.levels.progress.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.di.viewmodel.ViewModelFactory;

import dagger.Provides;

/**
 * The level progress wiring shared by the streamer and viewer sides: the fragment's
 * LevelProgressViewModel (AbsLevelProgressFragment.viewModel).
 */
@dagger.Module
public abstract class LevelProgressModule {

    @Provides
    @ViewModel
    public static LevelProgressViewModel provideViewModel(Fragment fragment, ViewModelFactory<LevelProgressViewModel> factory) {
        // Scoped to the fragment, so it survives configuration changes.
        return new ViewModelProvider(fragment, factory).get(LevelProgressViewModel.class);
    }
}
