package com.aa.swipe.welcome.view;

/**
 * InjectableFragment.inject casts its generated component to this type.
 */
public interface WelcomeViewComponent {

    /**
     * Injects the dependencies into that instance.
     **/
    void inject(WelcomeFragment instance);
}
