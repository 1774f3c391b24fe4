/*
 * Declares the call BaseBoostManualFragment.inject makes on its component, passing the dialog
 * fragment.
 */
package com.aa.swipe.boost.ui.manual;

public interface BoostManualInjector {
  void injectBoostManualFragment(ManualBoostPopupDialogFragment manualBoostPopupDialogFragment);
}
