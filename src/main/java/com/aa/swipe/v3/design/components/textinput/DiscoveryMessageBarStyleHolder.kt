/*
 * An internal holder whose nested empty marker object carries no data.
 */
package com.aa.swipe.v3.design.components.textinput

internal object DiscoveryMessageBarStyleHolder {

    internal object DiscoveryMessageBarStyleEmpty

}
