package com.aa.swipe.evvetra.post.view;

/** Dependency-injection interface for [EvveTraCreatePostActivity]. */
public interface CreatePostActivityInjector {

    /** Injects dependencies into [EvveTraCreatePostActivity]. */
    void injectActivity(EvveTraCreatePostActivity activity);
}
