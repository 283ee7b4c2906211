package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;

/**
 * Get public and private data via the given repositories. Must be consumed on
 * background thread because it may block to get json from datastore, dash, and
 * do some deserialization
 */
public interface DashSecureRepository<T> {
    /**
     * Uses public repository provided by base implementation. Returns
     * {@link Result#unknown()} if datastore loading issues occur and
     * {@link Result#fail()} is network issues occur
     */
    public Result<T> getPublicDashboardData();

    /**
     * Use the private repository and connected signed-in user to get json from
     * datastore or backend. The specific repository used is specific to the
     * implementation, for example: child, maternity, fastpass, etc. Returns
     * {@link Result#unknown()} if datastore loading issues occur and
     * {@link Result#fail()} is network issues occur
     */
    public Result<T> getPrivateDashboardData();

    /**
     * Returns base document repository that handles public data in datastore or
     * network
     */
    public DocumentRepository<T> getPublicRepository();

    /**
     * Returns semi-private (preferred) or public data from datastore or
     * network. This method is required because some module data should be
     * retained in datastore during private process, for example banner data. Returns
     * {@link Result#unknown()} if datastore loading issues occur and
     * {@link Result#fail()} is network issues occur
     */
    public Result<T> getSemiPrivateDashboardData();
}
