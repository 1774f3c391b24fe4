/*
 * Component contract that injects dependencies into a MainActivity instance.
 */
package com.aa.swipe.v3;

public interface MainActivityComponent {
    void inject(MainActivity instance);
}
