package modules;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.wondrous.sns.di.FromBuilder;
import io.wondrous.sns.location.AndroidLocationManager;
import io.wondrous.sns.location.SnsLocationManager;

import dagger.Module;
import dagger.Provides;

/**
 * SnsCoreComponent's Android services: the main looper, and the location manager the builder was
 * given, or else one over the system's LocationManager.
 */
@Module
public abstract class SnsCoreServicesModule {

    @Provides
    public static Looper provideLooper() {
        return Looper.getMainLooper();
    }

    @Provides
    public static SnsLocationManager provideLocationManager(
            Application application,
            @FromBuilder @Nullable SnsLocationManager locationManager) {
        if (locationManager != null) {
            return locationManager;
        }
        return new AndroidLocationManager((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
    }
}
