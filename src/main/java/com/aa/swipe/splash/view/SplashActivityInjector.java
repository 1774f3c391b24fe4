package com.aa.swipe.splash.view;

/** Injector for SplashActivity. */
public interface SplashActivityInjector {
    /** Injects the splash activity. */
    void injectActivity(SplashActivity activity);
}
