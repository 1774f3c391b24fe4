/*
 * Defines the call that supplies a SwlyCarouselActivity with its dependencies.
 */
package com.aa.swipe.swlyalc.carousel.view;

public interface CarouselActivityComponent {
    void inject(SwlyCarouselActivity activity);
}
