/*
 * Stand-in for the framework's hidden com.android.internal.util.Predicate, removed in API 26:
 * Fresco 0.9's image pipeline still links against it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
