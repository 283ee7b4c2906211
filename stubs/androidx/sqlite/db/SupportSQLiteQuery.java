// Stand-in for androidx.sqlite:sqlite (SupportSQLiteQuery): SQL with arguments to bind.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    default int getArgCount() {
        return -1;
    }
}
