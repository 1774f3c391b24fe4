/*
 * Declares the single method that injects dependencies into a SignInActivity.
 */
package com.aa.swipe.auth;

public interface SignInActivity_GeneratedInjector  {
  void injectSignInActivity(SignInActivity signInActivity);
}
