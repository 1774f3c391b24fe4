/*
 * Dagger wiring for the viewer variant of level progress: a subcomponent injects
 * LevelViewerProgressFragment from the shared LevelProgressModule plus ViewerProgressModule, which
 * supplies the viewer theme and a points formatter.
 */
package io.wondrous.sns.levels.progress.viewer;

import androidx.fragment.app.Fragment;

import com.aa.swipe.R;

import io.wondrous.sns.levels.progress.common.LevelProgressModule;
import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter;
import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.theme.SnsTheme;

import dagger.Provides;
import dagger.Subcomponent;

public interface LevelViewerProgress {

    @Subcomponent(modules = { LevelProgressModule.class, ViewerProgressModule.class })
    interface Component {
        void inject(LevelViewerProgressFragment levelProgressFragment);
    }

    @dagger.Module
    abstract class ViewerProgressModule {

        @Provides
        public static SnsTheme provideTheme() {
            return new SnsFeatureTheme(R.attr.snsLevelProgressViewerTheme, R.style.Sns_LevelProgress_Viewer);
        }

        @Provides
        public static LevelProgressPointsFormatter providePointsFormatter(Fragment fragment) {
            // requireContext throws if the fragment is not attached, so this provider only works
            // once the fragment has a context; the viewer variant formats with
            // sns_levels_xp_format.
            return new LevelProgressPointsFormatter(fragment.requireContext(), R.string.sns_levels_xp_format);
        }
    }
}
