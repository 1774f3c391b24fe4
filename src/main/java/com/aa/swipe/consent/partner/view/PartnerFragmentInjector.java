/*
 * One-method contract that PartnerFragmentBase casts its component to before injecting.
 */
package com.aa.swipe.consent.partner.view;

public interface PartnerFragmentInjector {
    void inject(ConsentPartnerFragment consentPartnerFragment);
}
