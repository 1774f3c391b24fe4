package com.aa.swipe.evvetra.home.view;

/** Injector interface for the [EvveTraHomeContainerFragment]. */
public interface ComponentBase {
    /** Injects dependencies into the given [EvveTraHomeContainerFragment]. */
    void injectFragment(EvveTraHomeContainerFragment fragment);
}
