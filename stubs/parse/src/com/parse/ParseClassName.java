// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. The Parse class a ParseObject subclass stands for.
package com.parse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParseClassName {
    String value();
}
