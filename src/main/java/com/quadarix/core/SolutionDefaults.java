package com.quadarix.core;

/**
 * Values a solution uses where its configuration sets none.
 */
final class SolutionDefaults {

    static final MPCollisionHandling COLLISION_HANDLING = MPCollisionHandling.REMOVE_LABEL_FIRST;

    private SolutionDefaults() { }
}
