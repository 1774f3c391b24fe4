/*
 * Lets the injecting component receive an ItsAMatchActivity and fill in its dependencies.
 */
package com.aa.swipe.v3.itsamatch.presentation;

public interface ItsAMatchActivityInjector {
    void injectItsAMatchActivity(ItsAMatchActivity activity);
}
