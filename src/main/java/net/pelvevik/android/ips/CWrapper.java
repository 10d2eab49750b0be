/*
 * Loads a native library and holds the object returned by its setup call, which callers pass as
 * the context argument to the other native methods.
 */
package net.pelvevik.android.ips;

import util.StringCodec;

final class CWrapper {

    private final Object handle;

    public CWrapper(double rms) throws CalculationException {
        System.loadLibrary(StringCodec.decode(""));
        // A null from a(rms) means setup failed, so the constructor throws CalculationException
        // and no wrapper exists without a handle.
        handle = a(rms);
        if (handle == null) {
            throw new CalculationException();
        }
    }

    public Object getHandle() {
        return handle;
    }

    //region  C Methods

    public native Object a(double rms);
    public native int b(Object context, String channelId, int moduleRef, long timestampMs, double value);
    public native int c(Object context, long timestampMs, double value);
    public native int d(Object context, long timestampMs);

    public native double e(Object context);
    public native double f(Object context);
    public native int g(Object context);

    public native String h(Object context);
    public native int i(Object context);

    //endregion
}
