/*
 * Hook that InjectableRelationshipFragment.injectIfNeeded casts generatedComponent() to, then
 * calls at most once.
 */
package com.aa.swipe.capturerelationship.view;

public interface RelationshipFragmentInjector {
  void injectRelationship(CaptureRelationshipFragment relationshipFragment);
}
