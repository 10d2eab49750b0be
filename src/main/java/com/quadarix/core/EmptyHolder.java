/*
 * Declares a public final class that has no fields or methods.
 */
package com.quadarix.core;

public final class EmptyHolder {
}
