/*
 * Injection hook a component implements to fill an EventsListFragment's fields.
 */
package com.aa.swipe.events.view;

public interface FragmentInjector {
    void inject(EventsListFragment fragment);
}
