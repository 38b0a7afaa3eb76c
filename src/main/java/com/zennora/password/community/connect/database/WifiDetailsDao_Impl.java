/*
 * Implements WifiDetailsDao against a RoomDatabase. The constructor builds one insertion adapter
 * and one update adapter, each holding its SQL text and a bind method that copies the fourteen
 * entity fields into numbered statement parameters in column order. insert and update wrap their
 * adapter call in a database transaction, so a failure rolls the write back. The two reads acquire
 * a pooled RoomSQLiteQuery, run it through DBUtil.query, look up every column index by name once,
 * and copy each row into a new WifiDetails, turning SQL NULL into Java null and the integer
 * isPublic column into a boolean.
 */
package com.zennora.password.community.connect.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiDetailsDao_Impl implements WifiDetailsDao {
  // Database every query and transaction goes through; both adapters are built on this same
  // instance, so their statements run inside the transactions opened on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; Room's adapter keeps the compiled
  // statement from createQuery between calls.
  private final EntityInsertionAdapter<WifiDetails> __insertionAdapterOfWifiDetails;

  // Used here only for updates; its SQL is an UPDATE keyed on wifiId.
  private final EntityDeletionOrUpdateAdapter<WifiDetails> __updateAdapterOfWifiDetails;

  // Takes the database the DAO will work on; nothing is queried here, only the SQL text and
  // binding logic for the two writes are set up.
  public WifiDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiDetails = new EntityInsertionAdapter<WifiDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter order must match the bind calls below, with slot 1 for wifiId and slot 14 for
        // qrCodeImagePath. nullif(?, 0) turns an id of 0 into NULL, so an object whose id was
        // never set gets a fresh id from SQLite, while a nonzero id such as 5 replaces whatever
        // row already has id 5.
        return "INSERT OR REPLACE INTO `wifi_details` (`wifiId`,`wifiName`,`wifiPassword`,`latitude`,`longitude`,`distance`,`date`,`time`,`isPublic`,`userMessage`,`spaceAtmosphere`,`amount`,`banner`,`qrCodeImagePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for the entity just before executing the statement; each string goes
      // through a null check because bindString rejects null, so a null field is written as SQL
      // NULL instead.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WifiDetails entity) {
        // Bound as it is; the nullif in the SQL, not this code, decides whether 0 means a new row.
        statement.bindLong(1, entity.getWifiId());
        if (entity.getWifiName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWifiName());
        }
        if (entity.getWifiPassword() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWifiPassword());
        }
        // Doubles are primitives and cannot be null, so an unset coordinate or distance is stored
        // as 0.0.
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        statement.bindDouble(6, entity.getDistance());
        if (entity.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTime());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.isPublic() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getUserMessage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserMessage());
        }
        if (entity.getSpaceAtmosphere() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSpaceAtmosphere());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAmount());
        }
        if (entity.getBanner() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBanner());
        }
        if (entity.getQrCodeImagePath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getQrCodeImagePath());
        }
      }
    };
    // Used only by update(); unlike the insert adapter it never creates rows.
    this.__updateAdapterOfWifiDetails = new EntityDeletionOrUpdateAdapter<WifiDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation instead of replacing rows.
        // The WHERE clause matches on wifiId, so an entity whose id matches no row, such as a new
        // object still holding 0, changes nothing.
        return "UPDATE OR ABORT `wifi_details` SET `wifiId` = ?,`wifiName` = ?,`wifiPassword` = ?,`latitude` = ?,`longitude` = ?,`distance` = ?,`date` = ?,`time` = ?,`isPublic` = ?,`userMessage` = ?,`spaceAtmosphere` = ?,`amount` = ?,`banner` = ?,`qrCodeImagePath` = ? WHERE `wifiId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WifiDetails entity) {
        // Slots 1 to 14 repeat the insert's column order exactly; slot 1 writes wifiId back with
        // its own current value.
        statement.bindLong(1, entity.getWifiId());
        if (entity.getWifiName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWifiName());
        }
        if (entity.getWifiPassword() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWifiPassword());
        }
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        statement.bindDouble(6, entity.getDistance());
        if (entity.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTime());
        }
        final int _tmp = entity.isPublic() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getUserMessage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserMessage());
        }
        if (entity.getSpaceAtmosphere() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSpaceAtmosphere());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAmount());
        }
        if (entity.getBanner() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBanner());
        }
        if (entity.getQrCodeImagePath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getQrCodeImagePath());
        }
        // Slot 15 fills the WHERE clause, so the row rewritten is the one whose id equals the
        // entity's id; an entity with id 7 rewrites row 7 and leaves all others alone.
        statement.bindLong(15, entity.getWifiId());
      }
    };
  }

  // Reports that the DAO needs no type converters, since every column maps directly from a
  // primitive or String field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the insert inside its own transaction; if the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back. The row id SQLite assigns is not returned and
  // not written into the passed object.
  @Override
  public void insert(final WifiDetails wifiDetails) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    this.__db.assertNotSuspendingTransaction();
    // Room by default rejects this on the main thread, so callers run it on a background thread
    // unless the database was built to allow main-thread queries.
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfWifiDetails.insert(wifiDetails);
      // Must come after the adapter call and before endTransaction; without it the finally block
      // would roll back even a successful insert.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Same transaction pattern as insert, so a throw during the update leaves the table unchanged.
  @Override
  public void update(final WifiDetails wifiDetails) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns how many rows changed, but the count is not passed on, so a caller cannot
      // tell an update that matched row 7 from one that matched nothing.
      __updateAdapterOfWifiDetails.handle(wifiDetails);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // The argument is matched against the wifiName column. Returns the first matching row as a new
  // WifiDetails, or null when none matches; with several rows of the same name, LIMIT 1 without
  // ORDER BY leaves the choice of row to SQLite.
  @Override
  public WifiDetails getWifiDetailsById(final String wifiId) {
    final String _sql = "SELECT * FROM wifi_details WHERE wifiName = ? LIMIT 1";
    // Takes a pooled statement with one argument slot; it has to be handed back with release once
    // the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so a null name is bound as SQL NULL; since wifiName = NULL is never
    // true in SQL, that call returns null.
    if (wifiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wifiId);
    }
    this.__db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read; if the table lacks one
      // of these columns the lookup throws instead of reading the wrong column.
      final int _cursorIndexOfWifiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiId");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfWifiPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPassword");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessage");
      final int _cursorIndexOfSpaceAtmosphere = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAtmosphere");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfQrCodeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeImagePath");
      final WifiDetails _result;
      // moveToFirst is false on an empty result, which leads to the null return below; only the
      // first row is ever read.
      if (_cursor.moveToFirst()) {
        _result = new WifiDetails();
        _result.setWifiId(_cursor.getInt(_cursorIndexOfWifiId));
        final String _tmpWifiName;
        // Each text column is tested with isNull first, so SQL NULL comes back as Java null and a
        // stored value as its string.
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        _result.setWifiName(_tmpWifiName);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPassword)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPassword);
        }
        _result.setWifiPassword(_tmpWifiPassword);
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setDistance(_cursor.getDouble(_cursorIndexOfDistance));
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final boolean _tmpIsPublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        // Any nonzero value reads as true, so a stored 1 gives isPublic true and 0 gives false.
        _tmpIsPublic = _tmp != 0;
        _result.setPublic(_tmpIsPublic);
        final String _tmpUserMessage;
        if (_cursor.isNull(_cursorIndexOfUserMessage)) {
          _tmpUserMessage = null;
        } else {
          _tmpUserMessage = _cursor.getString(_cursorIndexOfUserMessage);
        }
        _result.setUserMessage(_tmpUserMessage);
        final String _tmpSpaceAtmosphere;
        if (_cursor.isNull(_cursorIndexOfSpaceAtmosphere)) {
          _tmpSpaceAtmosphere = null;
        } else {
          _tmpSpaceAtmosphere = _cursor.getString(_cursorIndexOfSpaceAtmosphere);
        }
        _result.setSpaceAtmosphere(_tmpSpaceAtmosphere);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        _result.setBanner(_tmpBanner);
        final String _tmpQrCodeImagePath;
        if (_cursor.isNull(_cursorIndexOfQrCodeImagePath)) {
          _tmpQrCodeImagePath = null;
        } else {
          _tmpQrCodeImagePath = _cursor.getString(_cursorIndexOfQrCodeImagePath);
        }
        _result.setQrCodeImagePath(_tmpQrCodeImagePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both clean-up calls sit in finally, so the cursor is closed and the statement released
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row of wifi_details with no ordering and returns them as a new list; an empty
  // table yields an empty list, never null.
  @Override
  public List<WifiDetails> getAllWifiDetails() {
    final String _sql = "SELECT * FROM wifi_details";
    // Zero argument slots, since this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWifiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiId");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfWifiPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPassword");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessage");
      final int _cursorIndexOfSpaceAtmosphere = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAtmosphere");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfQrCodeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeImagePath");
      // Pre-sized to the cursor's row count so the list does not regrow while filling; 12 rows
      // give a capacity of 12.
      final List<WifiDetails> _result = new ArrayList<WifiDetails>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while (_cursor.moveToNext()) {
        final WifiDetails _item;
        _item = new WifiDetails();
        _item.setWifiId(_cursor.getInt(_cursorIndexOfWifiId));
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        _item.setWifiName(_tmpWifiName);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPassword)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPassword);
        }
        _item.setWifiPassword(_tmpWifiPassword);
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setDistance(_cursor.getDouble(_cursorIndexOfDistance));
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final boolean _tmpIsPublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp != 0;
        _item.setPublic(_tmpIsPublic);
        final String _tmpUserMessage;
        if (_cursor.isNull(_cursorIndexOfUserMessage)) {
          _tmpUserMessage = null;
        } else {
          _tmpUserMessage = _cursor.getString(_cursorIndexOfUserMessage);
        }
        _item.setUserMessage(_tmpUserMessage);
        final String _tmpSpaceAtmosphere;
        if (_cursor.isNull(_cursorIndexOfSpaceAtmosphere)) {
          _tmpSpaceAtmosphere = null;
        } else {
          _tmpSpaceAtmosphere = _cursor.getString(_cursorIndexOfSpaceAtmosphere);
        }
        _item.setSpaceAtmosphere(_tmpSpaceAtmosphere);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        _item.setBanner(_tmpBanner);
        final String _tmpQrCodeImagePath;
        if (_cursor.isNull(_cursorIndexOfQrCodeImagePath)) {
          _tmpQrCodeImagePath = null;
        } else {
          _tmpQrCodeImagePath = _cursor.getString(_cursorIndexOfQrCodeImagePath);
        }
        _item.setQrCodeImagePath(_tmpQrCodeImagePath);
        // Each row becomes a separate object, added in the order the cursor returned the rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception alike, so the pooled statement goes back to the pool after
      // every call.
      _cursor.close();
      _statement.release();
    }
  }
}
