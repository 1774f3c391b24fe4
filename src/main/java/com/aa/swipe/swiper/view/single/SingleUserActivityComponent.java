/*
 * Declares the single injection call that SingleUserActivityBase.inject makes on the activity's
 * component.
 */
package com.aa.swipe.swiper.view.single;

public interface SingleUserActivityComponent {
  void inject(SingleUserActivity singleUserActivity);

}
