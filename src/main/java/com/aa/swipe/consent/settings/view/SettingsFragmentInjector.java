/*
 * One-method contract that SettingsFragmentBase casts its component to before injecting.
 */
package com.aa.swipe.consent.settings.view;

public interface SettingsFragmentInjector {
    void inject(ConsentSettingsFragment consentSettingsFragment);
}
