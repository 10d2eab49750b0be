package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a sort key of a query (not used by its callers).
 */
public class MIOrdering {
}
