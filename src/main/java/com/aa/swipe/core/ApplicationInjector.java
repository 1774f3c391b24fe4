/*
 * Contract through which a component fills a BlkApplication's injected fields.
 */
package com.aa.swipe.core;

public interface ApplicationInjector {

    void injectApplication(BlkApplication instance);
}
