/*
 * Declares the single call through which a component fills a SettingsActivity's injected members.
 */
package com.app.swipe.settings;

public interface SettingsActivityComponent {
    void injectSettingsActivity(SettingsActivity activity);
}
