/*
 * Stand-in for the platform's annotation ej.annotation.Nullable (no behaviour).
 */
package ej.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated element may be null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
