package com.quadarix.core;

/**
 * Gson type token for MPSolution. The loader argument is not stored.
 */
class SolutionTypeTokenAlt extends com.google.gson.reflect.TypeToken<MPSolution> {
    SolutionTypeTokenAlt(SolutionLoader loader) {}
}
