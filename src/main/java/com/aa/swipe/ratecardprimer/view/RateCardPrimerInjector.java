/*
 * Declares the entry point the generated component uses to inject RateCardPrimerFragment.
 */
package com.aa.swipe.ratecardprimer.view;

public interface RateCardPrimerInjector {
  void injectRateCardPrimerFragment(RateCardPrimerFragment fragment);
}
