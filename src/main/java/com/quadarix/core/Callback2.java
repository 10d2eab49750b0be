package com.quadarix.core;

/**
 * @exclude
 */
interface Callback2 {
}
