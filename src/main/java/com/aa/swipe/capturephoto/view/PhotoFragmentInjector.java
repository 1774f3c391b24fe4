/*
 * Hook that InjectablePhotoFragment.injectIfNeeded casts its own generatedComponent() to and
 * calls.
 */
package com.aa.swipe.capturephoto.view;

public interface PhotoFragmentInjector {
  void injectPhoto(CapturePhotoFragment photoFragment);
}
