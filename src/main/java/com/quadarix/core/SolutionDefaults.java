package com.quadarix.core;

/**
 * Values a solution uses where its configuration sets none.
 */
final class SolutionDefaults {

    static final MPCollisionHandling COLLISION_HANDLING = MPCollisionHandling.REMOVE_LABEL_FIRST;

    /** Distance in dp from the view edges within which a selected marker's label is moved into view. */
    static final int LABEL_GAP = 40;

    private SolutionDefaults() { }
}
