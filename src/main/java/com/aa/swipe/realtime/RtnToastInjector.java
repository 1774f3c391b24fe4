/*
 * Declares the component method that fills an RtnToastView's injected fields.
 */
package com.aa.swipe.realtime;

public interface RtnToastInjector {
    void inject(RtnToastView rtnToastView);
}
