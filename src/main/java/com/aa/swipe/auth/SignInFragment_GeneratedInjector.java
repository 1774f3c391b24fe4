/*
 * Declares the single method that injects dependencies into a SignInFragment.
 */
package com.aa.swipe.auth;

public interface SignInFragment_GeneratedInjector  {
  void injectSignInFragment(SignInFragment signInFragment);
}
