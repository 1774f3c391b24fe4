package com.aa.swipe.reactions.interstitial.view;

/**
 * inject() in ReactionsInterstitialFragmentBase casts generatedComponent() to this interface.
 */
public interface ReactionsInterstitialInjector {
  void injectReactionsInterstitialFragment(ReactionsInterstitialFragment fragment);
}
