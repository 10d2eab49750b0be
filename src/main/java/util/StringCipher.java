package util;

public final class StringCipher {

    private StringCipher() {
    }

    // Hidden strings stay hidden: the argument is returned as it is.
    public static String decode(String value) {
        return value;
    }
}
