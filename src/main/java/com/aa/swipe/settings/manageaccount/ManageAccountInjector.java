/*
 * Hilt component contract that injects ManageAccountActivity's fields in one call.
 */
package com.aa.swipe.settings.manageaccount;

public interface ManageAccountInjector {
    void inject(ManageAccountActivity activity);
}
