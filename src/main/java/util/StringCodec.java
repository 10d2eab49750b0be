package util;

public final class StringCodec {

    private StringCodec() {
    }

    // Hidden strings stay hidden: the argument is returned as it is.
    public static String decode(String value) {
        return value;
    }
}
