package modules;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.viewmodel.SwipeViewModelFactory;
import com.selvetor.di.viewmodel.ViewModelKey;

import io.wondrous.sns.customizable.viewmodel.CustomizableGiftViewModel;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateViewModel;
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator;
import io.wondrous.sns.socialmedia.SocialMediaActivityNavigator;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.util.navigation.SnsNavigationController;

import java.util.Map;
import java.util.Set;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;

/**
 * SnsLiveComponent's declarations: the activity-lifecycle callbacks SnsAppInitializer registers
 * (a multibound set; empty while no module contributes to it), and the view-model factory the
 * screens inject, over the map of view models keyed by class.
 */
@Module
public abstract class SnsLiveBindsModule {
    @Multibinds
    abstract Set<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks();

    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(SwipeViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(MysteryWheelDropRateViewModel.class)
    abstract ViewModel bindMysteryWheelDropRateViewModel(MysteryWheelDropRateViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CustomizableGiftViewModel.class)
    abstract ViewModel bindCustomizableGiftViewModel(CustomizableGiftViewModel viewModel);

    @Binds
    abstract NavigationController.Factory bindNavigationControllerFactory(SnsNavigationController.Factory factory);

    @Binds
    abstract SnsSocialMediaNavigator bindSocialMediaNavigator(SocialMediaActivityNavigator navigator);
}
