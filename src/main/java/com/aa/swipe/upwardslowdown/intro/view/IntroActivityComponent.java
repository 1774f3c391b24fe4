/*
 * Injects a USDIntroActivity; BaseIntroActivity.inject casts the activity's component to this
 * type.
 */
package com.aa.swipe.upwardslowdown.intro.view;

public interface IntroActivityComponent {
    void injectIntroActivity(USDIntroActivity usdIntroActivity);
}
