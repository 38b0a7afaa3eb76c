/*
 * Supplies cursors for framework SQLite queries in one of two ways, chosen by `kind`. Kind 0
 * treats `delegate` as a `SupportSQLiteQuery`, binds its arguments to the framework query and
 * returns a plain `SQLiteCursor`. Any other kind treats `delegate` as a four-argument function and
 * returns whatever cursor it builds. A `delegate` of the wrong type for its kind fails with a
 * `ClassCastException`.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

class SupportCursorFactory(val delegate: Any, val kind: Int) :
    SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase, driver: SQLiteCursorDriver, editTable: String?,
        query: SQLiteQuery
    ): Cursor {
        when (kind) {
            0 -> {
                val supportQuery = delegate as SupportSQLiteQuery
                // Arguments are bound through a `FrameworkSQLiteProgram` wrapper before the cursor
                // exists, so the cursor runs with them already in place.
                supportQuery.bindTo(FrameworkSQLiteProgram(query))
                return SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val cursorFactory = delegate as Function4<SQLiteDatabase, SQLiteCursorDriver, String?, SQLiteQuery, Cursor>
                return cursorFactory.invoke(db, driver, editTable, query)
            }
        }
    }
}
