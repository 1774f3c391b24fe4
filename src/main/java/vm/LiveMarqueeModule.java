/*
 * Supplies both marquee view models to Dagger through static providers. Each one is fetched
 * through a ViewModelProvider tied to the injected fragment, using its own factory.
 */
package vm;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.di.viewmodel.ViewModelFactory;

import io.wondrous.sns.service.BroadcastJoinViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * LiveMarqueeComponent's bindings: the view models LiveMarqueeFragment injects, scoped to the fragment.
 */
@Module
public final class LiveMarqueeModule {
    /**
     * Dagger calls only the static methods, so no instance is needed.
     */
    private LiveMarqueeModule() {
    }

    @Provides
    @ViewModel
    public static LiveMarqueeViewModel2 provideLiveMarqueeViewModel(Fragment fragment, ViewModelFactory<LiveMarqueeViewModel2> factory) {
        // ViewModelProvider returns the fragment's stored instance when one exists, so injection
        // after a configuration change gets the same view model and its loaded state.
        return new ViewModelProvider(fragment, factory).get(LiveMarqueeViewModel2.class);
    }

    @Provides
    @ViewModel
    public static BroadcastJoinViewModel provideBroadcastJoinViewModel(Fragment fragment, ViewModelFactory<BroadcastJoinViewModel> factory) {
        return new ViewModelProvider(fragment, factory).get(BroadcastJoinViewModel.class);
    }
}
