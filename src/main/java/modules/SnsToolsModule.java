/*
 * Dagger binding for the live tools screens' SnsTheme, built from the snsLiveToolsTheme attribute
 * and the Sns_LiveTools style. It is unscoped, so each injection gets a new instance.
 */
package modules;

import com.aa.swipe.R;

import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.theme.SnsTheme;

import dagger.Module;
import dagger.Provides;

/**
 * SnsToolsComponent's bindings: the theme LiveToolsDialogFragment wraps its inflater with.
 */
@Module
public final class SnsToolsModule {
    private SnsToolsModule() {
    }

    @Provides
    public static SnsTheme provideTheme() {
        return new SnsFeatureTheme(R.attr.snsLiveToolsTheme, R.style.Sns_LiveTools);
    }
}
