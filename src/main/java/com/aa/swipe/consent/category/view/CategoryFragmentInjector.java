/*
 * One-method contract that CategoryFragmentBase casts its component to before injecting.
 */
package com.aa.swipe.consent.category.view;

public interface CategoryFragmentInjector {
    void inject(ConsentCategoryFragment consentCategoryFragment);
}
