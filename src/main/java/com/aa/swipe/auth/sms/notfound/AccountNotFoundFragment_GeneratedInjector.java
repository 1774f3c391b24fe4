/*
 * Entry point installed in the fragment component, letting that component inject an
 * AccountNotFoundFragment's members with fragment-scoped and enclosing-scope bindings.
 */
package com.aa.swipe.auth.sms.notfound;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountNotFoundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountNotFoundFragment_GeneratedInjector {
  void injectAccountNotFoundFragment(AccountNotFoundFragment accountNotFoundFragment);
}
