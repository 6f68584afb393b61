/*
 * Defines a seven-table SQLite schema for tenants, cache times, keys, devices, houses, flats and
 * tenant-flat links, and hands out lazily built DAO objects over it. createOpenHelper wraps a
 * RoomOpenHelper delegate. The delegate creates the tables on first open, drops them on
 * destructive migration, and checks the live schema against the expected columns and indices after
 * migrating. onOpen stores the opened database and starts the invalidation tracker, which watches
 * the same seven table names listed in createInvalidationTracker. Each DAO getter builds its
 * object once, passing this database, and returns that same instance on every later call.
 */
package ru.quadenex.dmh.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.CacheTimeDao;
import unnamed.FlatDao;
import unnamed.HouseCityDao;
import unnamed.HouseDao;
import unnamed.HouseDao2;
import unnamed.HouseDaoImpl;
import unnamed.KeyDao;
import unnamed.KeyDaoImpl;
import unnamed.KeyDao_Impl;
import unnamed.TenantDaoImpl;
import unnamed.TenantDao_Impl;
import unnamed.TenantFlatDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DmhDatabase_Impl extends DmhDatabase {
  // Each of these six fields caches one DAO built on first request. They are volatile so a thread
  // reading one outside the lock sees a fully constructed object once another thread has assigned
  // it.
  private volatile TenantFlatDao cacheTimeDao;

  private volatile CacheTimeDao keyDao;

  private volatile KeyDao deviceDao;

  private volatile HouseCityDao tenantDao;

  private volatile HouseDao2 flatDao;

  private volatile HouseDao houseDao;

  // Builds the helper but does not open the database file; opening happens later through the
  // helper's getWritableDatabase or getReadableDatabase, and that is when the delegate's callbacks
  // run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to choose between creating tables, migrating, or simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tenant ids are plain INTEGER primary keys without AUTOINCREMENT, so the caller supplies
        // them; phone and email may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_tenants` (`id` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_tenants_id` ON `table_tenants` (`id`)");
        // Cache-time ids are assigned by SQLite through AUTOINCREMENT, while tab_name is required
        // and, through the next index, unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_cache_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_time` INTEGER NOT NULL, `tab_name` TEXT NOT NULL)");
        // Allows one row per tab_name: a second insert with the same tab_name fails the unique
        // index unless the DAO's conflict handling replaces the existing row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_cache_time_tab_name` ON `table_cache_time` (`tab_name`)");
        // Keys have caller-supplied ids and store start and end dates as nullable TEXT; this table
        // gets no extra index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_keys` (`id` INTEGER NOT NULL, `id_house` INTEGER NOT NULL, `type` INTEGER NOT NULL, `type_name` TEXT, `code` TEXT, `start_date` TEXT, `end_date` TEXT, `flat_id` INTEGER NOT NULL, `flat_number` INTEGER NOT NULL, `owner_type` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_key` INTEGER NOT NULL, `id_device` INTEGER NOT NULL, `device_type` TEXT, `status` TEXT)");
        // The pair (id_key, id_device) must be unique, so a given device appears at most once per
        // key, though it may appear under many keys.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_devices_id_key_id_device` ON `table_devices` (`id_key`, `id_device`)");
        // Every house column is NOT NULL, so a row with any missing text field, such as street, is
        // rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_houses` (`column_house_id` INTEGER NOT NULL, `rfId` INTEGER NOT NULL, `mRefId` INTEGER NOT NULL, `addressCode` TEXT NOT NULL, `column_city` TEXT NOT NULL, `street` TEXT NOT NULL, `buildingNumber` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `deviceCount` INTEGER NOT NULL, PRIMARY KEY(`column_house_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_houses_column_house_id` ON `table_houses` (`column_house_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_flats` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `floor` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Rows link a tenant to a flat and a house, with an auto-assigned id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_com_user_flats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_tenant` INTEGER NOT NULL, `id_flat` INTEGER NOT NULL, `id_house` INTEGER NOT NULL)");
        // Uniqueness covers only id_tenant and id_flat: rows (tenant 1, flat 10, house 3) and
        // (tenant 1, flat 10, house 4) collide even though the houses differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_com_user_flats_id_tenant_id_flat` ON `table_com_user_flats` (`id_tenant`, `id_flat`)");
        // room_master_table holds a single row, id 42, whose identity_hash must equal the first
        // hash string passed to RoomOpenHelper below; on open, a mismatch with an unchanged
        // version makes Room refuse to use the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row even if table creation runs again after a
        // destructive migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16cd536c96d5424d54c5c3b9cb940b84')");
      }

      // Drops the seven data tables but leaves room_master_table; on destructive migration
      // RoomOpenHelper calls this and then createAllTables, which rewrites the identity row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_tenants`");
        _db.execSQL("DROP TABLE IF EXISTS `table_cache_time`");
        _db.execSQL("DROP TABLE IF EXISTS `table_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `table_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `table_houses`");
        _db.execSQL("DROP TABLE IF EXISTS `table_flats`");
        _db.execSQL("DROP TABLE IF EXISTS `table_com_user_flats`");
        // mCallbacks stays null when no callbacks were registered, so each notification loop is
        // guarded; listeners hear of the wipe only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, so registered callbacks
      // can seed data into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after create or migrate.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before user callbacks run,
        // so a callback that queries or observes through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any full-text-search sync triggers before migrations run; none of the tables
      // created here are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No extra step after migration; schema checking is done in onValidateSchema, which
      // RoomOpenHelper calls before this hook.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each live table with its expected shape and returns at the first mismatch, so one
      // failure report names a single table. RoomOpenHelper turns a false result into an exception
      // carrying the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity equals the column count; each table below follows the same pattern.
        final HashMap<String, TableInfo.Column> _columnsTableTenants = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, declared type, notNull, primary-key position (1 for the
        // first key column, 0 for columns outside the key) and default value, which is null for
        // all of them.
        _columnsTableTenants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTenants.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTenants.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared anywhere in this schema, so every foreign-key set is empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTenants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTenants = new HashSet<TableInfo.Index>(1);
        _indicesTableTenants.add(new TableInfo.Index("index_table_tenants_id", true, Arrays.asList("id")));
        final TableInfo _infoTableTenants = new TableInfo("table_tenants", _columnsTableTenants, _foreignKeysTableTenants, _indicesTableTenants);
        // Reads the schema actually stored in the file, so a column added by hand, or a changed
        // NOT NULL flag, makes the comparison fail.
        final TableInfo _existingTableTenants = TableInfo.read(_db, "table_tenants");
        if (! _infoTableTenants.equals(_existingTableTenants)) {
          // The message lists the expected and found shapes together, so a maintainer can diff
          // them to see which column or index is out of step after changing an entity or a
          // migration.
          return new RoomOpenHelper.ValidationResult(false, "table_tenants(ru.quadenex.dmh.data.persistence.entities.TenantEntity).\n"
                  + " Expected:\n" + _infoTableTenants + "\n"
                  + " Found:\n" + _existingTableTenants);
        }
        final HashMap<String, TableInfo.Column> _columnsTableCacheTime = new HashMap<String, TableInfo.Column>(3);
        _columnsTableCacheTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCacheTime.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCacheTime.put("tab_name", new TableInfo.Column("tab_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCacheTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCacheTime = new HashSet<TableInfo.Index>(1);
        _indicesTableCacheTime.add(new TableInfo.Index("index_table_cache_time_tab_name", true, Arrays.asList("tab_name")));
        final TableInfo _infoTableCacheTime = new TableInfo("table_cache_time", _columnsTableCacheTime, _foreignKeysTableCacheTime, _indicesTableCacheTime);
        final TableInfo _existingTableCacheTime = TableInfo.read(_db, "table_cache_time");
        if (! _infoTableCacheTime.equals(_existingTableCacheTime)) {
          return new RoomOpenHelper.ValidationResult(false, "table_cache_time(ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity).\n"
                  + " Expected:\n" + _infoTableCacheTime + "\n"
                  + " Found:\n" + _existingTableCacheTime);
        }
        // Eleven columns, matching the CREATE statement for table_keys; only id is in the primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsTableKeys = new HashMap<String, TableInfo.Column>(11);
        _columnsTableKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("id_house", new TableInfo.Column("id_house", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("flat_id", new TableInfo.Column("flat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("flat_number", new TableInfo.Column("flat_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("owner_type", new TableInfo.Column("owner_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableKeys.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableKeys = new HashSet<TableInfo.ForeignKey>(0);
        // table_keys expects no secondary index, matching its CREATE statement.
        final HashSet<TableInfo.Index> _indicesTableKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableKeys = new TableInfo("table_keys", _columnsTableKeys, _foreignKeysTableKeys, _indicesTableKeys);
        final TableInfo _existingTableKeys = TableInfo.read(_db, "table_keys");
        if (! _infoTableKeys.equals(_existingTableKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "table_keys(ru.quadenex.dmh.data.persistence.entities.KeyEntity).\n"
                  + " Expected:\n" + _infoTableKeys + "\n"
                  + " Found:\n" + _existingTableKeys);
        }
        // Device ids are the AUTOINCREMENT key, while the expected unique index repeats the
        // (id_key, id_device) pair created above.
        final HashMap<String, TableInfo.Column> _columnsTableDevices = new HashMap<String, TableInfo.Column>(5);
        _columnsTableDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("id_key", new TableInfo.Column("id_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("id_device", new TableInfo.Column("id_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDevices.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDevices = new HashSet<TableInfo.Index>(1);
        _indicesTableDevices.add(new TableInfo.Index("index_table_devices_id_key_id_device", true, Arrays.asList("id_key","id_device")));
        final TableInfo _infoTableDevices = new TableInfo("table_devices", _columnsTableDevices, _foreignKeysTableDevices, _indicesTableDevices);
        final TableInfo _existingTableDevices = TableInfo.read(_db, "table_devices");
        if (! _infoTableDevices.equals(_existingTableDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "table_devices(ru.quadenex.dmh.data.persistence.entities.DeviceEntity).\n"
                  + " Expected:\n" + _infoTableDevices + "\n"
                  + " Found:\n" + _existingTableDevices);
        }
        // Every house column is expected with notNull true, mirroring the all-NOT NULL CREATE
        // statement; a migration that leaves any of them nullable fails here.
        final HashMap<String, TableInfo.Column> _columnsTableHouses = new HashMap<String, TableInfo.Column>(9);
        _columnsTableHouses.put("column_house_id", new TableInfo.Column("column_house_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("rfId", new TableInfo.Column("rfId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("mRefId", new TableInfo.Column("mRefId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("addressCode", new TableInfo.Column("addressCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("column_city", new TableInfo.Column("column_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("buildingNumber", new TableInfo.Column("buildingNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHouses.put("deviceCount", new TableInfo.Column("deviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableHouses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableHouses = new HashSet<TableInfo.Index>(1);
        _indicesTableHouses.add(new TableInfo.Index("index_table_houses_column_house_id", true, Arrays.asList("column_house_id")));
        final TableInfo _infoTableHouses = new TableInfo("table_houses", _columnsTableHouses, _foreignKeysTableHouses, _indicesTableHouses);
        final TableInfo _existingTableHouses = TableInfo.read(_db, "table_houses");
        if (! _infoTableHouses.equals(_existingTableHouses)) {
          return new RoomOpenHelper.ValidationResult(false, "table_houses(ru.quadenex.dmh.data.persistence.entities.HouseEntity).\n"
                  + " Expected:\n" + _infoTableHouses + "\n"
                  + " Found:\n" + _existingTableHouses);
        }
        final HashMap<String, TableInfo.Column> _columnsTableFlats = new HashMap<String, TableInfo.Column>(4);
        _columnsTableFlats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlats.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlats.put("entrance", new TableInfo.Column("entrance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlats.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFlats = new HashSet<TableInfo.ForeignKey>(0);
        // table_flats expects no secondary index, like table_keys.
        final HashSet<TableInfo.Index> _indicesTableFlats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFlats = new TableInfo("table_flats", _columnsTableFlats, _foreignKeysTableFlats, _indicesTableFlats);
        final TableInfo _existingTableFlats = TableInfo.read(_db, "table_flats");
        if (! _infoTableFlats.equals(_existingTableFlats)) {
          return new RoomOpenHelper.ValidationResult(false, "table_flats(ru.quadenex.dmh.data.persistence.entities.FlatEntity).\n"
                  + " Expected:\n" + _infoTableFlats + "\n"
                  + " Found:\n" + _existingTableFlats);
        }
        // The expected unique index lists id_tenant before id_flat, and that order is part of the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsTableComUserFlats = new HashMap<String, TableInfo.Column>(4);
        _columnsTableComUserFlats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComUserFlats.put("id_tenant", new TableInfo.Column("id_tenant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComUserFlats.put("id_flat", new TableInfo.Column("id_flat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableComUserFlats.put("id_house", new TableInfo.Column("id_house", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableComUserFlats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableComUserFlats = new HashSet<TableInfo.Index>(1);
        _indicesTableComUserFlats.add(new TableInfo.Index("index_table_com_user_flats_id_tenant_id_flat", true, Arrays.asList("id_tenant","id_flat")));
        final TableInfo _infoTableComUserFlats = new TableInfo("table_com_user_flats", _columnsTableComUserFlats, _foreignKeysTableComUserFlats, _indicesTableComUserFlats);
        final TableInfo _existingTableComUserFlats = TableInfo.read(_db, "table_com_user_flats");
        if (! _infoTableComUserFlats.equals(_existingTableComUserFlats)) {
          return new RoomOpenHelper.ValidationResult(false, "table_com_user_flats(ru.quadenex.dmh.data.persistence.entities.CommunicationTenantFlatEntity).\n"
                  + " Expected:\n" + _infoTableComUserFlats + "\n"
                  + " Found:\n" + _existingTableComUserFlats);
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16cd536c96d5424d54c5c3b9cb940b84", "bba09b7425228901e8e5c0e2b6415fdc");
    // Uses the database name from the Room configuration; when that name is null, as for an
    // in-memory database, the helper opens no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the Room configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empty shadow-table and view maps mean invalidations come only from the seven base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers may register only for names in this list; these strings must match the CREATE
    // TABLE names exactly, or writes to a misnamed table would never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_tenants","table_cache_time","table_keys","table_devices","table_houses","table_flats","table_com_user_flats");
  }

  // Empties every table but keeps the schema and room_master_table, so the database stays valid
  // and at its current version.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so either every table is emptied or, if one
      // statement throws, none of them are; with no foreign keys the order of the deletes does not
      // matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_tenants`");
      _db.execSQL("DELETE FROM `table_cache_time`");
      _db.execSQL("DELETE FROM `table_keys`");
      _db.execSQL("DELETE FROM `table_devices`");
      _db.execSQL("DELETE FROM `table_houses`");
      _db.execSQL("DELETE FROM `table_flats`");
      _db.execSQL("DELETE FROM `table_com_user_flats`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded; without
      // setTransactionSuccessful having run, it rolls back.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log pages into the main file before VACUUM, so the
      // freed space can be reclaimed; the returned cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; if a caller wrapped clearAllTables in its own
      // outer transaction, inTransaction is still true here and VACUUM is skipped while the
      // deletes stand.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the second null
  // check inside the lock stops a second construction. For example, if two threads both see null,
  // the first builds the instance and the second, once inside the lock, finds it set and returns
  // the same object.
  @Override
  public TenantFlatDao getProfileDao() {
    if (cacheTimeDao != null) {
      return cacheTimeDao;
    } else {
      synchronized(this) {
        if(cacheTimeDao == null) {
          cacheTimeDao = new TenantDaoImpl(this);
        }
        return cacheTimeDao;
      }
    }
  }

  // Same lazy pattern as getProfileDao; the returned object is built from KeyDao_Impl and cached
  // in keyDao.
  @Override
  public CacheTimeDao getFlatDao() {
    if (keyDao != null) {
      return keyDao;
    } else {
      synchronized(this) {
        if(keyDao == null) {
          keyDao = new KeyDao_Impl(this);
        }
        return keyDao;
      }
    }
  }

  // Same lazy pattern; builds KeyDaoImpl once and caches it in deviceDao.
  @Override
  public KeyDao getAccessDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new KeyDaoImpl(this);
        }
        return deviceDao;
      }
    }
  }

  // Same lazy pattern; builds TenantDao_Impl once and caches it in tenantDao.
  @Override
  public HouseCityDao getDeviceDao() {
    if (tenantDao != null) {
      return tenantDao;
    } else {
      synchronized(this) {
        if(tenantDao == null) {
          tenantDao = new TenantDao_Impl(this);
        }
        return tenantDao;
      }
    }
  }

  // Same lazy pattern; builds HouseDaoImpl once and caches it in flatDao.
  @Override
  public HouseDao2 getNotificationDao() {
    if (flatDao != null) {
      return flatDao;
    } else {
      synchronized(this) {
        if(flatDao == null) {
          flatDao = new HouseDaoImpl(this);
        }
        return flatDao;
      }
    }
  }

  // Same lazy pattern; builds FlatDao once and caches it in houseDao, and like the other five it
  // locks on this database object.
  @Override
  public HouseDao getSettingsDao() {
    if (houseDao != null) {
      return houseDao;
    } else {
      synchronized(this) {
        if(houseDao == null) {
          houseDao = new FlatDao(this);
        }
        return houseDao;
      }
    }
  }
}
