package io.wondrous.sns.data.parse.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The name of the social network (the host app's network, "meetme" ...) that the Parse data
 * component is built for (no file held this qualifier; written from ParseDataComponent.Builder).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SocialNetwork {
}
