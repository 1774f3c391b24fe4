/*
 * One-method contract that ConsentActivityBase casts its component to before injecting.
 */
package com.aa.swipe.consent.main.view;

public interface ConsentActivityInjector {
    void inject(ConsentActivity consentActivity);
}
