/*
 * Lets the component inject a MessageBottomSheetDialogFragment's dependencies through one call.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation;

public interface MessageBottomSheetInjector {
    void injectFragment(MessageBottomSheetDialogFragment fragment);
}
