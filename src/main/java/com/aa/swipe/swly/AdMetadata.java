/*
 * Component contract that injects dependencies into a SeeWhoLikedYouActivity.
 */
package com.aa.swipe.swly;

public interface AdMetadata {
  void injectActivity(SeeWhoLikedYouActivity arg0);
}
