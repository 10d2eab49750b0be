/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.teldelor.libraries.utils.extension;

public final class ExtensionUtils {
}
