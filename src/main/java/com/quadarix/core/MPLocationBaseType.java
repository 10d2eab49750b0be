/*
 * Seven constants; the enum declares no fields or methods of its own.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public enum MPLocationBaseType {
    VENUE, BUILDING, FLOOR, AREA, ROOM, POI, ASSET;
}
