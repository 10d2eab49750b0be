/*
 * Declares an empty public final class with no state or behaviour.
 */
package com.quadarix.core;

public final class NoOpHolder {
}
