/*
 * Declares the single method that injects dependencies into an AccountFragment.
 */
package com.aa.swipe.account;

public interface AccountFragment_GeneratedInjector  {
  void injectAccountFragment(AccountFragment accountFragment);
}
