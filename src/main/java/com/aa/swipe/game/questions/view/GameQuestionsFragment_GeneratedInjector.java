/*
 * Hilt entry point installed in the fragment component. Its one method performs member injection
 * into a given GameQuestionsFragment.
 */
package com.aa.swipe.game.questions.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameQuestionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameQuestionsFragment_GeneratedInjector {
  void injectGameQuestionsFragment(GameQuestionsFragment gameQuestionsFragment);
}
