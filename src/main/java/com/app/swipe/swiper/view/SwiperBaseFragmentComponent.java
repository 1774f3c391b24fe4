/*
 * Injection entry point that SwiperBaseFragment.injectIfNeeded calls to fill a SwiperFragment's
 * fields.
 */
package com.app.swipe.swiper.view;

public interface SwiperBaseFragmentComponent {

  void inject(SwiperFragment fragment);
}
