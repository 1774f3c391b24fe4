/*
 * An abstract type with no body marking Hilt's ViewModelComponent. ViewModelFactoriesEntryPoint
 * lets it supply the providers behind Hilt's ViewModel factory.
 */
package com.aa.swipe.core;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class PeakTimeBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
