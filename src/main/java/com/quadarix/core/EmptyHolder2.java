/*
 * Declares an empty final class with no fields or methods.
 */
package com.quadarix.core;

public final class EmptyHolder2 {}
