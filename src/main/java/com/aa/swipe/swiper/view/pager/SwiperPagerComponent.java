package com.aa.swipe.swiper.view.pager;

/**
 * SwiperPagerBase casts its generated component to this type before injecting.
 */
public interface SwiperPagerComponent {

  void inject(SwiperPager swiperPager);
}
