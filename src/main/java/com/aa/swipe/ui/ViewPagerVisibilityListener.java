/*
 * Lets a caller tell an implementer whether its fragment is visible.
 */
package com.aa.swipe.ui;

public interface ViewPagerVisibilityListener {
    public void setFragmentIsVisible(boolean isVisible);
}
