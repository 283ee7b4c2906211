// Stand-in for the dash library's com.evtetec.wdpro.dash.couchbase.CouchBaseChannel (a Couchbase Lite sync
// channel): the documents synced into one channel, kept in memory by id. Nothing syncs here, so a
// channel holds only what is put into it.
package com.evtetec.wdpro.dash.couchbase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CouchBaseChannel {

    public enum BaseChannelName {
        PERMISSIONS
    }

    private final String name;
    private final Map<String, Object> documents = new ConcurrentHashMap<>();

    public CouchBaseChannel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object getDocument(String id) {
        return id == null ? null : documents.get(id);
    }

    public void putDocument(String id, Object document) {
        documents.put(id, document);
    }
}
