/*
 * A thin wrapper that passes SQL to SQLiteDatabase.execSQL.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open SQLite database that runs SQL statements.
 */
public final class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * bindArgs fill the ? placeholders in order; execSQL is for statements that return no rows.
     */
    public void execSql(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public void execute(String sql) {
        db.execSQL(sql);
    }
}
