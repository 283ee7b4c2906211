// Stand-in for androidx.sqlite:sqlite-framework (FrameworkSQLiteOpenHelperFactory).
package androidx.sqlite.db.framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // useNoBackupDirectory and allowDataLossOnRecovery are dropped here, whereas androidx
        // passes both on to the helper.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback);
    }
}
