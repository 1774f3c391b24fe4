package com.aa.swipe.v3.drameren.presentation;

/** Hilt component interface for DramerenHubActivity injection. */
public interface DramerenHubComponent {
    /**
     * The base class casts its generated component to this type before calling this method.
     */
    void injectDramerenHubActivity(DramerenHubActivity activity);
}
