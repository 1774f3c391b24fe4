/*
 * Injection entry point that ModalBaseFragment.injectIfNeeded calls on the fragment's component.
 */
package com.app.swipe.swipe.modal.view;

public interface ModalFragmentComponent {

  void inject(ExistingUserEducationalModalFragment fragment);
}
