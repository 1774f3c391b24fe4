/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * fill the injected members of a ConsentPartnerFragment instance.
 */
package com.aa.swipe.consent.partner.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentPartnerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsentPartnerFragment_GeneratedInjector {
  void injectConsentPartnerFragment(ConsentPartnerFragment consentPartnerFragment);
}
