/*
 * Empty final class; it declares no members and holds no state.
 */
package com.aa.swipe.core;

public final class ComponentHolder {}
