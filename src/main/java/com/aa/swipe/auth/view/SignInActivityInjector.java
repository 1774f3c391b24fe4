/*
 * Declares the one method BaseSignInActivity.inject calls on its component, passing the activity.
 */
package com.aa.swipe.auth.view;

public interface SignInActivityInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
