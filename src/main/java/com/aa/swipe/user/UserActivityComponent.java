/*
 * Injects an EliteInterstitialFragment; HiltBindingComponentFragment casts its component to this
 * type.
 */
package com.aa.swipe.user;

public interface UserActivityComponent {
    void injectTarget(EliteInterstitialFragment eliteInterstitialFragment);
}
