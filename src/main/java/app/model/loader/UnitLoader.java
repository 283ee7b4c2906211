/*
 * Passes a model through unchanged as its own data: buildLoadData keys the load on the model and
 * returns a fetcher that immediately hands the same object back to the callback. The nested
 * factory ignores the registry and always returns the one shared instance from getInstance.
 */
package app.model.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import image.core.DataSource;
import image.core.Options;

import key.ObjectKey;

public class UnitLoader implements ModelLoader {

    private static final UnitLoader instance = new UnitLoader();

    public static UnitLoader getInstance() {
        return instance;
    }

    /**
     * Holds only the model reference, so cleanup and cancel have nothing to release or stop, and
     * loadData reports the data synchronously on the calling thread.
     */
    private static class ObjectDataFetcher implements DataFetcher {

        private final Object data;


        ObjectDataFetcher(Object data) {
            this.data = data;
        }

        @Override
        public Class getDataClass() {
            return data.getClass();
        }

        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataCallback callback) {
            callback.onDataReady(data);
        }
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return new LoadData( new ObjectKey(model), new ObjectDataFetcher(model));
    }

    @Override
    public boolean handles(Object data) {
        return true;
    }

    public static class UnitLoaderFactory implements ModelLoaderFactory {

        private static final UnitLoaderFactory instance = new UnitLoaderFactory();

        public static UnitLoaderFactory getInstance() {
            return instance;
        }

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return UnitLoader.getInstance();
        }

    }
}
