package app.zip;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Minimal Application subclass that triggers app initialization inside
 * {@code attachBaseContext()}, which runs before {@code onCreate()}.
 */
public class StartupApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        // Attach the base context before initializing, because the Application has no usable
        // context until then.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
