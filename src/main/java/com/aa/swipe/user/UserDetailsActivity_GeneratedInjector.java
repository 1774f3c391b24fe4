/*
 * Activity-component entry point used by Hilt_UserDetailsActivity.inject() to fill the injectable
 * members of a UserDetailsActivity.
 */
package com.aa.swipe.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UserDetailsActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface UserDetailsActivity_GeneratedInjector {
    void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity);
}
