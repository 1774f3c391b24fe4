package modules;

import androidx.annotation.Nullable;

import com.selvetor.sns.features.SnsFeatures;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * SnsLiveComponent's own bindings: the features handed to the builder (qualified "sns-features"),
 * offered unqualified to the screens that inject SnsFeatures.
 */
@Module(includes = SnsLiveBindsModule.class)
public final class SnsLiveModule {
    private SnsLiveModule() {
    }

    @Provides
    public static SnsFeatures provideFeatures(@Named("sns-features") @Nullable SnsFeatures features) {
        return features;
    }
}
