// Stand-in for androidx.media3:media3-datasource's DefaultDataSource: reads local files, assets and content URIs
// itself and hands network URIs to the upstream (HTTP) data source.
package androidx.media3.datasource;

import android.content.Context;

/**
 * Nothing is read here: close() only closes the upstream source, and there is no local file, asset
 * or content reader, unlike media3's DefaultDataSource.
 */
public final class DefaultDataSource implements DataSource {
    private final Context context;
    private final DataSource upstream;

    DefaultDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    public DataSource getUpstream() {
        return upstream;
    }

    @Override
    public void close() {
        upstream.close();
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory upstreamFactory;

        public Factory(Context context) {
            this(context, new DefaultHttpDataSource.Factory());
        }

        public Factory(Context context, DataSource.Factory upstreamFactory) {
            this.context = context.getApplicationContext();
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(context, upstreamFactory.createDataSource());
        }
    }
}
