package io.wondrous.sns.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks a value bound through a component builder that may be null, so a module can provide the
 * unqualified binding with a fallback (see SnsDataComponent.TokenManagerModule).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FromBuilder {
}
