package com.aa.swipe.captureemail.view;

/**
 * EmailFragmentBase casts its component to this and passes itself as the CaptureEmailFragment.
 */
public interface EmailInjector {
  void inject(CaptureEmailFragment captureEmailFragment);
}
