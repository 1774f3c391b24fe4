/*
 * Single action implementers perform when user details should be opened.
 */
package com.aa.swipe.user;

public interface UserInteractor {
    void openDetails();
}
