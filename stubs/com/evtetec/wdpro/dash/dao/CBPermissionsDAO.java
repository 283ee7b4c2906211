// Stand-in for the dash library's com.evtetec.wdpro.dash.dao.CBPermissionsDAO: the permissions (FTUE)
// documents of the PERMISSIONS channel, one FlowModel per line of business id.
package com.evtetec.wdpro.dash.dao;

import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel;
import com.evtetec.wdpro.dash.couchbase.Database;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel;

public class CBPermissionsDAO implements PermissionsRepository {
    private final Database database;
    private final CouchBaseChannel channel;

    public CBPermissionsDAO(Database database, CouchBaseChannel channel) {
        this.database = database;
        this.channel = channel;
    }

    @Override
    public FlowModel getLOB(String lob) {
        Object document = channel.getDocument(lob);
        return document instanceof FlowModel ? (FlowModel) document : null;
    }
}
