/*
 * Component contract that injects dependencies into a SwlyWrapperFragment instance.
 */
package com.aa.swipe.v25.wrapper.swly;

public interface FragmentComponent {
    void inject(SwlyWrapperFragment fragment);
}
