/*
 * Injects a BoostActiveDialogFragment; HiltComponentFragment casts its component to this type.
 */
package com.aa.swipe.user;

public interface FragmentInjectorComponent {
    void injectFragment(BoostActiveDialogFragment fragment);
}
