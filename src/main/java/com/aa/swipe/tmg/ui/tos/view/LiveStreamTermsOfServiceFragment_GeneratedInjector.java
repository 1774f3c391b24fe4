/*
 * Entry point installed in the Hilt fragment component, so only a fragment-scoped component
 * exposes it. Its one method fills the injectable members of a LiveStreamTermsOfServiceFragment.
 */
package com.aa.swipe.tmg.ui.tos.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveStreamTermsOfServiceFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveStreamTermsOfServiceFragment_GeneratedInjector {
    void injectLiveStreamTermsOfServiceFragment(LiveStreamTermsOfServiceFragment liveStreamTermsOfServiceFragment);
}
