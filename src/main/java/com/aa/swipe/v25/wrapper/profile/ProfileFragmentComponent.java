/*
 * Declares the injection method a profile fragment's component must offer.
 */
package com.aa.swipe.v25.wrapper.profile;

public interface ProfileFragmentComponent {

    public void injectProfileFragment( ProfileWrapperFragment profileFragment);

}
