package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

final class StringUtils {
    private StringUtils() { }

    /**
     * Appends the parts to the builder and returns the whole text.
     */
    static String join(StringBuilder builder, Object... parts) {
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
