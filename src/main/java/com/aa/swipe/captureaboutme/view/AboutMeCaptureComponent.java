/*
 * Injection entry point that fills an AboutMeFragment's dependencies.
 */
package com.aa.swipe.captureaboutme.view;

public interface AboutMeCaptureComponent {
    void inject(AboutMeFragment aboutMeFragment);
}
