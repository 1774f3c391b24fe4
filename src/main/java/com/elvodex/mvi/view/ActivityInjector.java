/*
 * Implemented by the component that BaseInjectActivity casts to for injecting an MviActivity.
 */
package com.elvodex.mvi.view;

public interface ActivityInjector {
    void inject(MviActivity activity);
}
