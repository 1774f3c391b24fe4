/*
 * Contract the generated component is cast to for injecting PhotoActivity.
 */
package com.aa.swipe.photo;

public interface PhotoActivityInjector {
  void inject(PhotoActivity activity);
}
