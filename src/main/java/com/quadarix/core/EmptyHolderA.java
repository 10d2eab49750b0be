/*
 * Declares a public final class with no members.
 */
package com.quadarix.core;

public final class EmptyHolderA {}
