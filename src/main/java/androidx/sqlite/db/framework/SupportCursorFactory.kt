package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

/**
 * Picks how cursors are built from kind: 0 binds a SupportSQLiteQuery's arguments first, any other
 * value passes all four arguments to a Function4.
 */
class SupportCursorFactory(val delegate: Any, val kind: Int) :
    SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase, driver: SQLiteCursorDriver, query: String?,
        query2: SQLiteQuery
    ): Cursor {
        when (kind) {
            0 -> {
                val query_ = delegate as SupportSQLiteQuery
                // Arguments are bound into the compiled query before the cursor is created, so it
                // runs with them.
                query_.bindTo(FrameworkSQLiteProgram(query2))
                return SQLiteCursor(driver, query, query2)
            }
            else -> {
                val query_ = delegate as Function4<SQLiteDatabase, SQLiteCursorDriver, String?, SQLiteQuery, Cursor>
                return query_.invoke(db, driver, query, query2)
            }
        }
    }
}
