/*
 * Declares the injection method a messages fragment's component must offer.
 */
package com.aa.swipe.wrapper.messages;

public interface MessagesFragmentComponent {

    public void injectMessages( MessagesWrapperFragment messagesWrapperFragment);

}
