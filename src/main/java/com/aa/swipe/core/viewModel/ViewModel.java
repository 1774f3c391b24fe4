/*
 * Declares three lifecycle callbacks, pause, stop and destroy, that each implementer must provide.
 */
package com.aa.swipe.core.viewModel;

public interface ViewModel {
    void pause();

    void stop();

    void destroy();
}
