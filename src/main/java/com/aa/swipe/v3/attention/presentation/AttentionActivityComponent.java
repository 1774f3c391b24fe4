package com.aa.swipe.v3.attention.presentation;

/** Hilt component interface for AttentionActivity injection. */
public interface AttentionActivityComponent {
    /**
     * The base class casts its generated component to this type and then calls this method.
     */
    void injectAttentionActivity(AttentionActivity activity);
}
