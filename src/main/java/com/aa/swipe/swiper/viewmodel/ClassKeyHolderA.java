/*
 * Keeps a SwiperViewModel-typed static field and a public, reassignable class-name string.
 */
package com.aa.swipe.swiper.viewmodel;

public final class ClassKeyHolderA {
  static SwiperViewModel keepFieldType;
  public static String lazyClassKeyName = "com.aa.swipe.swiper.viewmodel.p";
}
