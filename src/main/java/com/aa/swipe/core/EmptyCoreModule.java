/*
 * A final class with no fields or methods; it carries no state and offers nothing to call.
 */
package com.aa.swipe.core;

public final class EmptyCoreModule {
}
