/*
 * Declares the injection method a profile wrapper activity's component must offer.
 */
package com.aa.swipe.v25.wrapper.profile;

public interface ProfileWrapperComponent {

    public void injectActivity( ProfileWrapperActivity profileWrapperActivity);

}
