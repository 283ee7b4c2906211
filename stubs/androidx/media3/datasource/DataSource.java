// Stand-in for androidx.media3:media3-datasource's DataSource: a source of media data, made by a Factory.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    void close();
}
