/*
 * Declares the one entry point the generated component uses to inject a RateCardActivity.
 */
package com.aa.swipe.ratecard.ui;

public interface RateCardActivityInjector {
  void injectRateCardActivity(RateCardActivity activity);
}
