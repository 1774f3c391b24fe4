package app.zip;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Installs the app's secondary dex files into the class loader, as StartupApplication asks in
 * attachBaseContext (the MultiDex library's work; a no-op on VMs that load every dex natively).
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        MultiDex.install(context);
    }
}
