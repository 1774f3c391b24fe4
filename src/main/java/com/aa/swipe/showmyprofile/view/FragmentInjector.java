/*
 * Injection target that injects fields into a ShowMyProfileFragment.
 */
package com.aa.swipe.showmyprofile.view;

public interface FragmentInjector {
    void inject(ShowMyProfileFragment fragment);

}
