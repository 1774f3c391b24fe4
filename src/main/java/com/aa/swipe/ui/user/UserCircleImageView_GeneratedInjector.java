package com.aa.swipe.ui.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in ViewComponent; injects UserCircleImageView (UserCircleImageViewBase asks for it).
 */
@OriginatingElement(
    topLevelClass = UserCircleImageView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface UserCircleImageView_GeneratedInjector {
  void injectUserCircleImageView(UserCircleImageView userCircleImageView);
}
