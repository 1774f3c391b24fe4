/*
 * The generated component is cast to this type and called once per fragment.
 */
package com.aa.swipe.v25.wrapper.discovery;

public interface DiscoveryInjector {
    void injectDiscovery(DiscoveryWrapperFragment discoveryWrapperFragment);
}
