/*
 * A Dagger module with a single static provider. The private constructor blocks instances, since
 * Dagger calls the static method directly.
 */
package rewardmenu;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.di.viewmodel.ViewModelFactory;

import io.wondrous.sns.rewards.RewardsMenuViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * RewardMenuComponent's bindings: the fragment's RewardsMenuViewModel, scoped to the fragment.
 */
@Module
public final class RewardMenuModule {
    private RewardMenuModule() {
    }

    @Provides
    @ViewModel
    public static RewardsMenuViewModel provideRewardsMenuViewModel(Fragment fragment, ViewModelFactory<RewardsMenuViewModel> factory) {
        // Getting the view model through the fragment's store returns the same instance across
        // recreations, and the factory runs only when the store has none.
        return new ViewModelProvider(fragment, factory).get(RewardsMenuViewModel.class);
    }
}
