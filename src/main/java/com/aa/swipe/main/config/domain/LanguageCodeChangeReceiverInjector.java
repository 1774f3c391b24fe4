/*
 * Component contract that fills a LanguageCodeChangeBroadcastReceiver's injected members.
 */
package com.aa.swipe.main.config.domain;

public interface LanguageCodeChangeReceiverInjector {
  void injectReceiver(LanguageCodeChangeBroadcastReceiver languageCodeChangeBroadcastReceiver);
}
