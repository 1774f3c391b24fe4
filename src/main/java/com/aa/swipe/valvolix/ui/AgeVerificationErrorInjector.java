/*
 * Component contract that AgeVerificationErrorHiltActivity casts to in inject to fill the
 * activity.
 */
package com.aa.swipe.valvolix.ui;

public interface AgeVerificationErrorInjector {
    void inject(AgeVerificationErrorActivity activity);
}
