package com.aa.swipe;

import com.aa.core.Initializer;
import com.aa.core.app.BaseApplication;
import com.aa.core.app.startup.InitializerRegistry;

/**
 * Custom Android Application class.
 */
public class BlkApplication extends BaseApplication {

    //========================================================
    // Application
    //========================================================

    // Registers the app's initializer with the shared registry.
    @Override
    public void registerInitializers() {
        // Each call hands a new Initializer instance to the shared registry singleton.
        InitializerRegistry.getInstance().register(new Initializer());
    }
}
