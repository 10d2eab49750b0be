package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

/**
 * Text coding of response bodies and log payloads. It hides nothing here: both directions return
 * the text as it is.
 */
public final class StringCodec {
    private StringCodec() { }

    public static String encode(String text) { return text; }

    public static String decode(String text) { return text; }
}
