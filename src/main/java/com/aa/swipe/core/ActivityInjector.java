/*
 * Contract through which a component fills an activity's injected fields.
 */
package com.aa.swipe.core;

public interface ActivityInjector {

    void injectActivity(BaseSwipeActivity instance);

}
