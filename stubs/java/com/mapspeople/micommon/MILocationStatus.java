package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library.
 */
public enum MILocationStatus {
    ACTIVE, SEARCHABLE, FORCEINACTIVE;
}
