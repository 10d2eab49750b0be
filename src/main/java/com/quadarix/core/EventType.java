/*
 * Two event kinds: a log event and an analytics event.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

enum EventType {
    LOG_EVENT, ANALYTICS_EVENT;
}
