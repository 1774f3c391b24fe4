/*
 * Declares the single injection entry point for BoostSelectionBottomSheet instances.
 */
package com.aa.swipe.boost.ui.selection;

public interface BoostSelectionComponent {
    void inject(BoostSelectionBottomSheet boostSelectionBottomSheet);
}
