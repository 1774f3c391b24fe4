/*
 * Injection entry point that PeakTimeBaseFragment.inject calls, casting itself to
 * PeakTimeInterstitialFragment.
 */
package com.app.swipe.v3.discovery.presentation.peaktime;

public interface PeakTimeFragmentComponent {
  void injectPeakTimeInterstitialFragment(PeakTimeInterstitialFragment fragment);
}
