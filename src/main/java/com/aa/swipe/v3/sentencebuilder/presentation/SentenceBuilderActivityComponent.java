/*
 * Component entry point that fills a SentenceBuilderActivity's injected members.
 */
package com.aa.swipe.v3.sentencebuilder.presentation;

public interface SentenceBuilderActivityComponent {
  /**
   * Injects the dependencies.
   */
  void injectActivity(SentenceBuilderActivity activity);
}
