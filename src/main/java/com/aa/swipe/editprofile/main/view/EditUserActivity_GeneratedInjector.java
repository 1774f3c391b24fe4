/*
 * Hilt entry point installed in the activity component. Its one method performs member injection
 * into a given EditUserActivity.
 */
package com.aa.swipe.editprofile.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditUserActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditUserActivity_GeneratedInjector {
  void injectEditUserActivity(EditUserActivity editUserActivity);
}
