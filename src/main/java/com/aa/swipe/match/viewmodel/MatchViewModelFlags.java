/*
 * Feature switch for the match view model; isEnabled always returns true.
 */
package com.aa.swipe.match.viewmodel;

public final class MatchViewModelFlags {
    private MatchViewModelFlags() {

    }

    public static boolean isEnabled() {
      return true;
    }
}
