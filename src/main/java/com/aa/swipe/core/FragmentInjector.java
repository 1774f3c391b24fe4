/*
 * Contract used by InjectableFragment to fill a BaseFragment's fields.
 */
package com.aa.swipe.core;

public interface FragmentInjector {

    void injectFragment(BaseFragment instance);
}
