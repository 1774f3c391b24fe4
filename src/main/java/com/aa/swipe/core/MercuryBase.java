/*
 * An abstract type with no body marking Hilt's ViewWithFragmentComponent, the component for views
 * tied to a fragment.
 */
package com.aa.swipe.core;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MercuryBase implements ViewWithFragmentComponent, GeneratedComponent {
}
