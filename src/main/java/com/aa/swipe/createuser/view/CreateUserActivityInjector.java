package com.aa.swipe.createuser.view;

/**
 * CreateUserBaseActivity.inject() casts its component to this interface to reach this method.
 */
public interface CreateUserActivityInjector {
    /**
     Injects the members of {@code com.aa.swipe.createuser.view.CreateUserActivity}
     */
    void injectCreateUserActivity(CreateUserActivity activity);
}
