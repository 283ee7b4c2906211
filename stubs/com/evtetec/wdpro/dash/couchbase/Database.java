// Stand-in for the dash library's com.evtetec.wdpro.dash.couchbase.Database (a Couchbase Lite database):
// its channels by name, created on first use.
package com.evtetec.wdpro.dash.couchbase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Database {
    private final String name;
    private final Map<String, CouchBaseChannel> channels = new ConcurrentHashMap<>();

    public Database(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public CouchBaseChannel getCBChannelByName(CouchBaseChannel.BaseChannelName channelName) {
        return channels.computeIfAbsent(channelName.name(), CouchBaseChannel::new);
    }
}
