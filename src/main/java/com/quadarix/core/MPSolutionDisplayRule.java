/*
 * Three constants; the enum declares no fields or methods of its own.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public enum MPSolutionDisplayRule {
    SELECTION_HIGHLIGHT, BUILDING_OUTLINE, POSITION_INDICATOR;
}
