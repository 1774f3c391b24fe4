/*
 * Keeps one process-wide ConfigurationHolder that carries an AppConfiguration and a
 * BaseNavMenuOptions, both set together through configure, plus a NewActivityManager built with
 * the holder. Callers reach it through either getInstance method, and getConfig and getNavResolver
 * return null until configure has run.
 */
package com.aa.swipe.core.configuration;

import com.aa.swipe.main.viewmodel.NewActivityManager;
import com.app.swipe.nav.option.BaseNavMenuOptions;

public class ConfigurationHolder {

    private AppConfiguration config;
    private BaseNavMenuOptions navResolver;
    // One per process, like the holder itself; configure does not replace it.
    private final NewActivityManager activityManager = new NewActivityManager();

    /**
     * Class-holder idiom: INSTANCE is built when this nested class is first initialized, which the
     * JVM does once, so the first getInstance call creates the holder.
     */
    public static class SingletonHolder {
        private static final ConfigurationHolder INSTANCE = new ConfigurationHolder();

        private SingletonHolder() {
        }

        public static ConfigurationHolder getInstance() {
            return INSTANCE;
        }
    }
    public static ConfigurationHolder getInstance() {
        return ConfigurationHolder.SingletonHolder.getInstance();
    }

    public AppConfiguration getConfig() {
        return config;
    }

    public BaseNavMenuOptions getNavResolver() {
        return navResolver;
    }

    public NewActivityManager getActivityManager() {
        return activityManager;
    }

    /**
     * Overwrites both references on every call, so a later call replaces earlier values and
     * passing null clears them.
     */
    public void configure(AppConfiguration conf, BaseNavMenuOptions nav) {
        this.config = conf;
        this.navResolver = nav;
    }



    private ConfigurationHolder() {
    }


}
