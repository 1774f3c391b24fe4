/*
 * Injects a BoostSummaryDialogFragment; HiltMviComponentFragment casts its component to this type.
 */
package com.aa.swipe.user;

public interface NamedFragmentComponent {
    void injectNamedFragment(BoostSummaryDialogFragment fragment);
}
