package com.quadarix.core;

public final class TileSizes {

    /**
     * Maps size code 1, 2 or 3 to 256, 512 or 1024 pixels. Any other code throws a
     * NullPointerException.
     */
    public static int getTileSize(int size) {

        if(size == 1) {
            return 256;
        } else if(size == 2) {
            return 512;
        } else if(size == 3) {
            return 1024;
        }

        throw null;
    }

    /**
     * The position of a size code among 1, 2 and 3, from 0; -1 for any other code.
     */
    static int indexOf(int size) {
        return size >= 1 && size <= 3 ? size - 1 : -1;
    }
}
