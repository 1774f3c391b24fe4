/*
 * Declares a Dagger map key for methods whose value, a ViewModel subclass, becomes the map key of
 * the contributed entry; runtime retention keeps it reflectively readable.
 */
package com.selvetor.di.viewmodel;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Dagger map key for {@link ViewModel} multibindings.
 */
@MapKey
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
