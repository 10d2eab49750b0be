/*
 * Holds shared UI defaults: the default icon size, a default model scale of 1, and the my-location
 * icon size and drawable.
 */
package com.quadarix.core;

class UiConstants {
    static final MPIconSize defaultIconSize = new MPIconSize(20, 20);


    static final class DefaultFloats {
        static final Float defaultScale = 1F;
    }

    static final class MyLocationResources {

        static final MPIconSize myLocationIconSize = new MPIconSize(23, 23);
        static final int myLocationIcon = R.drawable.misdk_ic_my_location;

    }
}
