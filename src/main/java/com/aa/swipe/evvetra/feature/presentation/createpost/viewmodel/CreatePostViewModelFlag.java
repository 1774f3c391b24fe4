/*
 * Flag holder whose isAvailable method returns true in every case.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel;

public final class CreatePostViewModelFlag {

    private CreatePostViewModelFlag() {}

    public static boolean isAvailable() {
        return true;
    }
}
