/*
 * Subclassing TypeToken captures the MPSolution type for Gson to deserialize into.
 */
package com.quadarix.core;

class SolutionTypeTokenForString extends com.google.gson.reflect.TypeToken<MPSolution> {
    SolutionTypeTokenForString(SolutionLoader loader) {}
}
