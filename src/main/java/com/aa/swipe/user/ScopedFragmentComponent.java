/*
 * Injects a BoostProfileDialogFragment; HiltSecondaryComponentFragment casts its component to this
 * type.
 */
package com.aa.swipe.user;

public interface ScopedFragmentComponent {
    void injectScopedFragment(BoostProfileDialogFragment fragment);
}
