/*
 * A pair of float bounds, min and max, fixed at construction and stored unchecked.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

class FloatRange {
    final float min;
    final float max;

    FloatRange(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
