/*
 * Callback given the MPFloor that has just been selected.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

interface FloorSelectedListener {
    void onFloorSelected(MPFloor floor);
}
