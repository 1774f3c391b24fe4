package com.app.swipe.swiper.view;

/**
 * GalteRexModalBaseFragment casts its generated component to this type before injecting itself.
 */
public interface SwiperFragmentComponent {

  void inject(GalteRexModalFragment fragment);
}
