/*
 * Declares the single method that injects dependencies into a PaymentActivity.
 */
package com.aa.swipe.rate_card;

public interface PaymentActivity_GeneratedInjector  {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
