package com.aa.swipe.bode.telmelix.profileedit;

/**
 * BaseBodeTelmeLixEditActivity casts its component to this type, so the component must
 * implement it.
 */
public interface BodeTelmeLixEditInjector {
  void injectBodeTelmeLixEditActivity(BodeTelmeLixEditActivity bodeTelmeLixEditActivity);
}
