/*
 * Declares how a CapturePronounsFragment receives its injected dependencies.
 */
package com.aa.swipe.capturePronouns.view;

public interface PronounsCaptureComponent {
    void inject(CapturePronounsFragment capturePronounsFragment);
}
