/*
 * Defines a Room database with a single `wifi_details` table at schema version 1.
 * `createOpenHelper` wraps a `RoomOpenHelper` delegate, which creates, drops and validates the
 * schema, in a `SupportSQLiteOpenHelper` built by the configured factory. The invalidation tracker
 * watches only `wifi_details`. `clearAllTables` empties that table and then compacts the file. The
 * DAO is created lazily, once, behind double-checked locking on a volatile field.
 */
package com.zennora.password.community.connect.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {

    @Volatile
    private var _wifiDetailsDao: WifiDetailsDao? = null

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is passed to the delegate. The first string passed after the delegate must
        // equal the hash written into `room_master_table` below, because `RoomOpenHelper` compares
        // the two when the database opens.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column types and NOT NULL flags here must match the expected columns in
                // `onValidateSchema`. If any differ, validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_details` (`wifiId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wifiName` TEXT, `wifiPassword` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `distance` REAL NOT NULL, `date` TEXT, `time` TEXT, `isPublic` INTEGER NOT NULL, `userMessage` TEXT, `spaceAtmosphere` TEXT, `amount` TEXT, `banner` TEXT, `qrCodeImagePath` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id combined with INSERT OR REPLACE keeps exactly one identity row,
                // even when this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1e3cbfa07b750ce581b2effa0a6149')")
            }

            // Used on destructive migration. The table is dropped first, and each registered
            // callback is then told via `onDestructiveMigration`.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `wifi_details`")
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // `mDatabase` is set before the tracker is initialised and before callbacks run,
                // so both already see the open database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected table description and compares it with what `TableInfo.read`
            // finds on disk. On a mismatch the result is invalid and its message carries both
            // descriptions. For example, a disk table where `latitude` allows NULL fails, because
            // the expected column has notNull true.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsWifiDetails = HashMap<String, TableInfo.Column>(14)
                // The arguments are name, type, notNull, primary key position (1 means first key
                // column, 0 means not a key), default value and origin. Only `wifiId` is a key.
                _columnsWifiDetails.put("wifiId", TableInfo.Column("wifiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("wifiName", TableInfo.Column("wifiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("wifiPassword", TableInfo.Column("wifiPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("distance", TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("time", TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("isPublic", TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("userMessage", TableInfo.Column("userMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("spaceAtmosphere", TableInfo.Column("spaceAtmosphere", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("amount", TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("banner", TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWifiDetails.put("qrCodeImagePath", TableInfo.Column("qrCodeImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Both sets are empty, so any foreign key or index on the disk table makes the
                // comparison fail.
                val _foreignKeysWifiDetails = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWifiDetails = HashSet<TableInfo.Index>(0)
                val _infoWifiDetails = TableInfo("wifi_details", _columnsWifiDetails, _foreignKeysWifiDetails, _indicesWifiDetails)
                val _existingWifiDetails = TableInfo.read(db, "wifi_details")
                if (!_infoWifiDetails.equals(_existingWifiDetails)) {
                    return RoomOpenHelper.ValidationResult(false, "wifi_details(com.zennora.password.community.connect.database.WifiDetails).\n"
                            + " Expected:\n" + _infoWifiDetails + "\n"
                            + " Found:\n" + _existingWifiDetails)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "3f1e3cbfa07b750ce581b2effa0a6149", "6a43723a6f75043a99fc512c28f0b355")
        // The database file name comes straight from the Room configuration. A null name gives an
        // in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.Builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so only `wifi_details` is tracked.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this,  _shadowTablesMap, _viewTables, "wifi_details")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread, unless the Room configuration allows main-thread
        // queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The delete runs in its own transaction, so it either removes every row or none.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `wifi_details`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The cursor is closed at once, because only the side effect of the full WAL
            // checkpoint is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // There are no auto-migrations, so only manual migrations from the configuration apply.
        return ArrayList()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Maps the DAO class to the type converters it requires, so Room can check that they were
        // provided.
        _typeConvertersMap.put(WifiDetailsDao::class.java, WifiDetailsDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun wifiDetailsDao(): WifiDetailsDao {
        if (_wifiDetailsDao != null) {
            return  _wifiDetailsDao!!
        } else {
            synchronized(this ) { 
                if (_wifiDetailsDao == null) {
                    _wifiDetailsDao = WifiDetailsDao_Impl(this)
                }
                return  _wifiDetailsDao!!
            }
        }
    }
}
