/*
 * Collects shared regular expressions for label templates, URL scale parameters and text cleanup.
 * It also holds the z-index values that decide how map layers stack, from tile layers at the
 * bottom to the positioning marker at the top.
 */
package com.quadarix.core;

import android.util.Range;

import java.util.regex.Pattern;

public class MPConstants {
    static final Pattern NAME_PLACEHOLDER_PATTERN = Pattern.compile("\\{\\{[nN]ame\\}\\}");

    /**
     * Matches {{roomId}} or {{externalId}}, with the first letter of each word in either case;
     * cluster labels replace both with the location's external id.
     */
    static final Pattern ROOM_OR_EXTERNAL_ID_PATTERN = Pattern.compile("\\{\\{[rR]oom[iI]d\\}\\}|\\{\\{[eE]xternal[iI]d\\}\\}");

    /**
     * Matches scale= only right after a ? or &, so a parameter such as xscale= is not matched.
     */
    static final Pattern SCALE_PARAM_PATTERN = Pattern.compile("[\\?\\&]{1}scale=");

    static final Pattern COMMA_PATTERN = Pattern.compile(",", Pattern.LITERAL);

    /**
     * Matches runs of two or more whitespace characters, or any tabs, and leaves single spaces
     * alone.
     */
    static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s{2,}|\\t+");

    /**
     * Unanchored, so it also matches these words inside longer strings.
     */
    static final Pattern VERTICAL_TRANSPORT_PATTERN = Pattern.compile("steps|elevator|escalator");

    static {
        Pattern.compile("[0-9a-fA-F]{24}");
        Pattern.compile("webp+|png+|jpg+|jpeg+");
        Pattern.compile("[-]?[0-9]+");
        Pattern.compile("(http[s]?://[\\w-.]+[/])");
    }

    public static final Pattern IMAGE_ENDPOINT = Pattern.compile("^(?:https?:\\/\\/)?(?:[^@\\/\\n]+@)?(?:www\\.)?(?:image|media)(?:.dev)?.mapsindoors([^:\\/?\\n]+).*");

    /**
     * All QuadaRix z-indexes fall inside this range (inclusive).
     */
    public static final Range<Integer> ZINDEX_RANGE_FOR_ALL_QUADARIX_CONTENT = new Range<>(1000, 40000);

    /**
     * Z-index range for QuadaRix tile layers.
     */
    public static final Range<Integer> ZINDEX_RANGE_FOR_QUADARIX_TILE_LAYERS = new Range<>(1000, 10000);

    /**
     * Z-index range for polygon overlays.
     */
    public static final Range<Integer> ZINDEX_RANGE_FOR_POLYGON_OVERLAYS = new Range<>(11000, 18000);

    /**
     * Z-index range for 2D models.
     */
    public static final Range<Integer> ZINDEX_RANGE_FOR_2D_MODELS = new Range<>(21000, 30000);

    /**
     * Lies above the polygon overlay range, which ends at 18000, and below the 2D model range,
     * which starts at 21000; the location outline at 20000 sits just above it.
     */
    public static final int ZINDEX_FOR_BUILDING_OUTLINE_HIGHLIGHT = 19000;

    public static final int ZINDEX_FOR_LOCATION_OUTLINE_HIGHLIGHT = 20000;

    public static final int ZINDEX_FOR_LOCATION_MARKERS = 34000;

    /**
     * Below the location markers at 34000 and the directions markers at 36000, so both kinds of
     * marker draw over the route line.
     */
    public static final int ZINDEX_FOR_DIRECTIONS_POLYLINE = 32000;

    public static final int ZINDEX_FOR_DIRECTIONS_MARKERS = 36000;

    public static final int ZINDEX_FOR_POSITIONING_ACCURACY_CIRCLE = 39000;

    /**
     * Equal to the inclusive top of the all-content range, so the positioning marker stacks above
     * every other value here, with the accuracy circle just beneath it.
     */
    public static final int ZINDEX_FOR_POSITIONING_MARKER = 40000;
}
