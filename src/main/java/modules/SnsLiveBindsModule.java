package modules;

import android.app.Application;

import java.util.Set;

import dagger.Module;
import dagger.multibindings.Multibinds;

/**
 * SnsLiveComponent's declarations: the activity-lifecycle callbacks SnsAppInitializer registers
 * (a multibound set; empty while no module contributes to it).
 */
@Module
public abstract class SnsLiveBindsModule {
    @Multibinds
    abstract Set<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks();
}
