/*
 * Gson TypeToken for MPSolution; the constructor ignores its loader argument.
 */
package com.quadarix.core;

class SolutionTypeToken extends com.google.gson.reflect.TypeToken<MPSolution> {
    SolutionTypeToken(SolutionLoader loader) {}
}
