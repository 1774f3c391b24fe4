/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * fill the injected members of a ConsentSettingsFragment instance.
 */
package com.aa.swipe.consent.settings.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsentSettingsFragment_GeneratedInjector {
  void injectConsentSettingsFragment(ConsentSettingsFragment consentSettingsFragment);
}
