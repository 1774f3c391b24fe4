/*
 * Empty final class with no members and no behaviour of its own.
 */
package com.aa.swipe.piertopier.repo;

public final class GeocodeRepoMarker {
}
