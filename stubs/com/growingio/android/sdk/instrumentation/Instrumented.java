package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for GrowingIO's @Instrumented: marks a method whose tracking hooks were woven in. It has
 * no effect.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
