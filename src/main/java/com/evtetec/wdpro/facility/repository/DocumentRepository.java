package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Reads T from a datastore document.
 *
 * @param <T>
 *            Model data to retrieve from datastore
 */
public interface DocumentRepository<T> {

    /**
     * @return {@link Result#fail()} if network fails, {@link Result#unknown()}
     *         if datastore fails, or {@link Result#success(Object)} returns
     *         model data
     */
    @Nullable
    public Result<T> getDocumentFromDb();

    /**
     * Corresponds to datastore meta id 
     * @return the datastore meta id to use as query and save target
     */
    public @Nonnull String getDocumentMetaId();
    
    /**
     * The default ignores additionalDocumentMetaId and reads the usual document. Only
     * implementations that override this overload use the extra id.
     */
    default public @Nullable Result<T> getDocumentFromDb(@Nonnull String additionalDocumentMetaId) {
        return getDocumentFromDb();
    }

    /**
     * The default ignores the argument and returns the plain meta id, matching the default
     * overload of getDocumentFromDb above.
     */
    default public @Nonnull String getDocumentMetaId(@Nonnull String additionalDocumentMetaId) {
        return getDocumentMetaId();
    }
}
