/*
 * Hook that InjectableRootsFragment.injectIfNeeded casts generatedComponent() to, then calls at
 * most once.
 */
package com.aa.swipe.captureroots.view;

public interface RootsFragmentInjector {
  void injectRoots(RootsFragment rootsFragment);
}
