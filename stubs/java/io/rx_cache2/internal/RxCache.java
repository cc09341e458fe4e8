// Stand-in for io.rx_cache2's RxCache (not served): only the Builder member the code calls.
package io.rx_cache2.internal;

public final class RxCache {

    public static final class Builder {

        /** No RxCache is built from the builder, so the option is not kept. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
