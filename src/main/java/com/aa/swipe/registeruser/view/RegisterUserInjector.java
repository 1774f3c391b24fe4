/*
 * Declares the entry point the generated component uses to inject RegisterUserFragment.
 */
package com.aa.swipe.registeruser.view;

public interface RegisterUserInjector {
  void injectRegisterUserFragment(RegisterUserFragment fragment);
}
