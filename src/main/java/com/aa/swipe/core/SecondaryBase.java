/*
 * An abstract type with no body joining binding.BuilderFactory and
 * binding.builder.BindingComponent with Hilt's GeneratedComponent marker.
 */
package com.aa.swipe.core;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SecondaryBase implements binding.BuilderFactory, binding.builder.BindingComponent, GeneratedComponent {
}
