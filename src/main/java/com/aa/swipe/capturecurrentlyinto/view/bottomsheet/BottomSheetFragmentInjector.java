/*
 * Declares the injection entry point for a DordaRiaBottomSheet's dependencies.
 */
package com.aa.swipe.capturecurrentlyinto.view.bottomsheet;

public interface BottomSheetFragmentInjector {
  void inject(DordaRiaBottomSheet dordaRiaBottomSheet);
}
