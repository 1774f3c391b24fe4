/*
 * Dagger wiring for the streamer variant of level progress: a subcomponent injects
 * LevelStreamerProgressFragment from the shared LevelProgressModule plus StreamerProgressModule,
 * which supplies the streamer theme and a points formatter.
 */
package io.wondrous.sns.levels.progress.streamer;

import androidx.fragment.app.Fragment;

import com.aa.swipe.R;

import io.wondrous.sns.levels.progress.common.LevelProgressModule;
import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter;
import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.theme.SnsTheme;

import dagger.Provides;
import dagger.Subcomponent;

public interface LevelStreamerProgress {

    @Subcomponent(modules = { LevelProgressModule.class, StreamerProgressModule.class })
    interface Component {
        void inject(LevelStreamerProgressFragment levelProgressFragment);
    }

    @dagger.Module
    abstract class StreamerProgressModule {

        @Provides
        public static SnsTheme provideTheme() {
            return new SnsFeatureTheme(R.attr.snsLevelProgressStreamerTheme, R.style.Sns_LevelProgress_Streamer);
        }

        @Provides
        public static LevelProgressPointsFormatter providePointsFormatter(Fragment fragment) {
            // requireContext throws if the fragment is not attached, so the formatter can only be
            // provided once the fragment has a context; it formats with the sns_levels_sp_format
            // string.
            return new LevelProgressPointsFormatter(fragment.requireContext(), R.string.sns_levels_sp_format);
        }
    }
}
