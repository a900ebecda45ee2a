/*
 * Checks that a kind 2 ResultHandler runs its SQL on the wrapped database with no bind arguments.
 * It creates a table in an in-memory database and then finds that table in sqlite_master.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sqlite.Database;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
    @Test
    public void kindTwoRunsItsSqlWithoutArguments() {
        // create(null) opens a database in memory, so each run starts empty.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new ResultHandler("CREATE TABLE t (a)", 2, null).invoke(new Database(db));
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"t"})) {
            assertEquals(1, tables.getCount());
        }
    }
}
