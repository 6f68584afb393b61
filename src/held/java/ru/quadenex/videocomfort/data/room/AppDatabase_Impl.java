/*
 * Creates and checks the SQLite schema behind a Room database with two tables, saved_accounts and
 * dev_environments, and hands out lazily built DAO objects for them. Room calls createOpenHelper
 * and createInvalidationTracker, and the open helper built here drives the delegate's lifecycle
 * methods. On first use it calls createAllTables. On each open it calls onOpen, after checking
 * with onValidateSchema that the on-disk tables match the expected columns. The two DAO getters
 * share the instance's monitor for lazy creation. clearAllTables empties both tables in one
 * transaction.
 */
package ru.quadenex.videocomfort.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.EnvironmentDao;
import unnamed.EnvironmentDaoImpl;
import unnamed.SavedAccountDao;
import unnamed.SavedAccountDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the SavedAccountDao built by environmentDao(); volatile so a fully built instance
   * published under the lock is seen by the unlocked fast-path read.
   */
  private volatile SavedAccountDao environmentDao;

  private volatile EnvironmentDao savedAccountDao;

  @Override
  public EnvironmentDao accountDao() {
    if (savedAccountDao != null) {
      return savedAccountDao;
    } else {
      synchronized(this) {
        if(savedAccountDao == null) {
          savedAccountDao = new EnvironmentDaoImpl(this);
        }
        return savedAccountDao;
      }
    }
  }

  @Override
  public SavedAccountDao environmentDao() {
    if (environmentDao != null) {
      return environmentDao;
    } else {
      synchronized(this) {
        if(environmentDao == null) {
          environmentDao = new SavedAccountDaoImpl(this);
        }
        return environmentDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this on the main thread, because both deletes and VACUUM run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure between them rolls back and neither table
      // is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `saved_accounts`");
      _db.execSQL("DELETE FROM `dev_environments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so both maps are empty. Only the two entity tables are
    // watched for change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_accounts","dev_environments");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The first string after the delegate is also
    // the value written into room_master_table in createAllTables, which lets RoomOpenHelper
    // compare the stored identity with this schema on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated call harmless. The column types and nullability here must
        // agree with the TableInfo definitions in onValidateSchema, or validation fails on the
        // next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `login` TEXT NOT NULL, `password` TEXT NOT NULL, `environment_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dev_environments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `base_url` TEXT NOT NULL, `dmh_url` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc0db2f6d9a34a1352fdee3e5e4e3569')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `saved_accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `dev_environments`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes tables already sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses for FTS syncing before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSavedAccount = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, not-null flag, primary key position (1 for the only
        // key column, 0 otherwise), default value, and origin. So id is the nullable first key
        // column, and login is a non-null, non-key TEXT.
        _columnsSavedAccount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAccount.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAccount.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAccount.put("environment_id", new TableInfo.Column("environment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAccount.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedAccount = new TableInfo("saved_accounts", _columnsSavedAccount, _foreignKeysSavedAccount, _indicesSavedAccount);
        final TableInfo _existingSavedAccount = TableInfo.read(_db, "saved_accounts");
        // TableInfo.equals compares columns, foreign keys and indices. If any one differs, for
        // example password read back as INTEGER, the result is invalid and carries both
        // descriptions. The dev_environments table is then never checked.
        if (! _infoSavedAccount.equals(_existingSavedAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_accounts(ru.quadenex.videocomfort.data.room.entities.SavedAccount).\n"
                  + " Expected:\n" + _infoSavedAccount + "\n"
                  + " Found:\n" + _existingSavedAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsEnvironment = new HashMap<String, TableInfo.Column>(4);
        _columnsEnvironment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironment.put("base_url", new TableInfo.Column("base_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironment.put("dmh_url", new TableInfo.Column("dmh_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnvironment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnvironment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnvironment = new TableInfo("dev_environments", _columnsEnvironment, _foreignKeysEnvironment, _indicesEnvironment);
        final TableInfo _existingEnvironment = TableInfo.read(_db, "dev_environments");
        if (! _infoEnvironment.equals(_existingEnvironment)) {
          return new RoomOpenHelper.ValidationResult(false, "dev_environments(ru.quadenex.videocomfort.data.room.entities.Environment).\n"
                  + " Expected:\n" + _infoEnvironment + "\n"
                  + " Found:\n" + _existingEnvironment);
        }
        // Reached only when both tables match, so null carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc0db2f6d9a34a1352fdee3e5e4e3569", "b5715618e7ebbd29ea0fe5c979f5d6ea");
    // The open helper gets only the database name and the Room callback. The factory from the
    // configuration decides the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
