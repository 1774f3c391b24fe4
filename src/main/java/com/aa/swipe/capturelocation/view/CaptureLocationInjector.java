package com.aa.swipe.capturelocation.view;

/**
 * The fragment component's injector of CaptureLocationFragment: CaptureLocationFragmentBase casts the generated component
 * to it.
 */
public interface CaptureLocationInjector {
  void inject(CaptureLocationFragment fragment);
}
