/*
 * Reads and writes key rows in table_keys and their device rows in table_devices through Room.
 * Writes use insert, update and delete statements that the constructor prepares and that are
 * reused on each call. Each write runs inside its own transaction on the shared RoomDatabase.
 * Reads return an RxJava Single or Flowable that runs its SQL only when subscribed. Each read
 * first collects the distinct key ids from the result, then fills their device lists in bulk
 * through loadDevices, and pairs every key row with its list as a KeyWithDevices.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import ru.quadenex.dmh.data.persistence.entities.KeyEntity;

/**
 * Each read method binds its arguments when it is called, but the bound query runs later, on every
 * subscription to the returned Single or Flowable.
 */
public final class KeyDaoImpl extends KeyDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and each
   * transaction begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertKeys; on an id conflict, the new row replaces the stored one.
   */
  private final EntityInsertionAdapter<KeyEntity> __insertionAdapterOfKeyEntity;

  /**
   * Used by insertDevices to write device rows into table_devices.
   */
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  /**
   * Writes the same columns as the replacing key adapter, but an id conflict aborts the statement
   * and throws instead of replacing.
   */
  private final EntityInsertionAdapter<KeyEntity> __insertionAdapterOfKeyEntity_1;

  /**
   * Used by updateKey; it finds the row by id and overwrites every column.
   */
  private final EntityDeletionOrUpdateAdapter<KeyEntity> __updateAdapterOfKeyEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and lends the same statement to later calls
   * through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKeys;

  /**
   * The key binders and the row readers share this converter, so start and end dates are written
   * as strings and parsed back into DateTime on read.
   */
  private final DateTimeConverter __converter = new DateTimeConverter();

  /**
   * Only builds the adapters and statements; no SQL runs until a DAO method uses one of them.
   */
  public KeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyEntity = new EntityInsertionAdapter<KeyEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose id already exists is removed and the new one inserted. The
        // eleven placeholders follow the column list, and bind must fill them in the same order.
        return "INSERT OR REPLACE INTO `table_keys` (`id`,`id_house`,`type`,`type_name`,`code`,`start_date`,`end_date`,`flat_id`,`flat_number`,`owner_type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyEntity value) {
        // Bind positions 1 to 11 match the column order in createQuery. The int-valued fields are
        // bound as longs and are never NULL.
        stmt.bindLong(1, value.getKeyId());
        stmt.bindLong(2, value.getHouseId());
        stmt.bindLong(3, value.getType());
        // A nullable string column gets an explicit NULL when the field is null, because
        // bindString cannot take a null value.
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        final String _tmp;
        // The converter turns the date into text; if it returns null, the column is stored as
        // NULL.
        _tmp = KeyDaoImpl.this.__converter.dateTimeToString(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = KeyDaoImpl.this.__converter.dateTimeToString(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Flat id, flat number and owner type are stored as plain integers, with no null check.
        stmt.bindLong(8, value.getFlatId());
        stmt.bindLong(9, value.getFlatNumber());
        stmt.bindLong(10, value.getOwnerType());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0 and stores the id unchanged otherwise;
        // for example, 0 becomes NULL and 7 stays 7.
        return "INSERT OR REPLACE INTO `table_devices` (`id`,`id_key`,`id_device`,`device_type`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // The raw id is bound here; the zero check happens in the SQL, not in Java.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdKey());
        // The device id is bound as a long, and loadDevices reads it back with getLong.
        stmt.bindLong(3, value.getIdDevice());
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfKeyEntity_1 = new EntityInsertionAdapter<KeyEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a conflicting id and raises an exception. Inside a
        // transaction that then never reaches setTransactionSuccessful, the caller's writes are
        // rolled back.
        return "INSERT OR ABORT INTO `table_keys` (`id`,`id_house`,`type`,`type_name`,`code`,`start_date`,`end_date`,`flat_id`,`flat_number`,`owner_type`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyEntity value) {
        // Binding matches the replacing adapter exactly, so both write the same eleven columns
        // from a KeyEntity.
        stmt.bindLong(1, value.getKeyId());
        stmt.bindLong(2, value.getHouseId());
        stmt.bindLong(3, value.getType());
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        final String _tmp;
        _tmp = KeyDaoImpl.this.__converter.dateTimeToString(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = KeyDaoImpl.this.__converter.dateTimeToString(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getFlatId());
        stmt.bindLong(9, value.getFlatNumber());
        stmt.bindLong(10, value.getOwnerType());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfKeyEntity = new EntityDeletionOrUpdateAdapter<KeyEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the eleven SET values, then the id for the WHERE clause.
        return "UPDATE OR ABORT `table_keys` SET `id` = ?,`id_house` = ?,`type` = ?,`type_name` = ?,`code` = ?,`start_date` = ?,`end_date` = ?,`flat_id` = ?,`flat_number` = ?,`owner_type` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyEntity value) {
        // The first eleven positions are bound exactly as the insert adapters bind them.
        stmt.bindLong(1, value.getKeyId());
        stmt.bindLong(2, value.getHouseId());
        stmt.bindLong(3, value.getType());
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        final String _tmp;
        _tmp = KeyDaoImpl.this.__converter.dateTimeToString(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = KeyDaoImpl.this.__converter.dateTimeToString(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getFlatId());
        stmt.bindLong(9, value.getFlatNumber());
        stmt.bindLong(10, value.getOwnerType());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        // The WHERE id gets the same key id as SET id, so the row keeps its id. If no row has that
        // id, nothing changes and no error is raised.
        stmt.bindLong(12, value.getKeyId());
      }
    };
    this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every device row, whichever key it belongs to.
        final String _query = "DELETE FROM table_devices";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its one placeholder is the key id that deleteKey binds before it runs the statement.
        final String _query = "DELETE FROM table_keys WHERE table_keys.id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every key row. This statement does not touch table_devices.
        final String _query = "DELETE FROM table_keys";
        return _query;
      }
    };
  }

  @Override
  public void saveKeys(final List<KeyEntity> keys) {
    // Whatever the inherited saveKeys does runs inside this single transaction.
    __db.beginTransaction();
    try {
      // If this call throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything it wrote.
      super.saveKeys(keys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertKeys(final List<KeyEntity> data) {
    // Room's check that this blocking write is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for each element of the list. An empty list
      // inserts nothing and commits an empty transaction.
      __insertionAdapterOfKeyEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; otherwise the batch
      // is rolled back as a whole.
      __db.endTransaction();
    }
  }

  @Override
  public void insertDevices(final List<DeviceEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every device in the list is written in the same transaction, so a failure part way through
      // leaves none of them stored.
      __insertionAdapterOfDeviceEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKey(final KeyEntity key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; it is ignored here, so updating a missing key
      // fails silently.
      __updateAdapterOfKeyEntity.handle(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDevices() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction starts and returned in the finally
    // block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back to the shared slot even
      // when the delete throws.
      __preparedStmtOfDeleteAllDevices.release(_stmt);
    }
  }

  @Override
  public void deleteKey(final int keyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKey.acquire();
    int _argIndex = 1;
    // The int key id is widened to a long for bind position 1.
    _stmt.bindLong(_argIndex, keyId);
    __db.beginTransaction();
    try {
      // When no row has this id, zero rows are deleted and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKey.release(_stmt);
    }
  }

  @Override
  public void deleteAllKeys() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKeys.acquire();
    __db.beginTransaction();
    try {
      // Clears table_keys in one statement; it runs in a transaction like the other writes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllKeys.release(_stmt);
    }
  }

  @Override
  public Single<KeyWithDevices> getKeyById(final int keyId) {
    // Selects at most one row, assuming ids are unique. Every column is read below by name.
    final String _sql = "SELECT * FROM table_keys WHERE table_keys.id = ?";
    // The query comes from Room's pool with room for one argument; the id is bound now and reused
    // on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keyId);
    // The Callable runs on each subscription. An exception thrown inside it reaches the subscriber
    // as an error.
    return RxRoom.createSingle(new Callable<KeyWithDevices>() {
      @Override
      public KeyWithDevices call() throws Exception {
        // The key query and the device query in loadDevices run in one transaction, so both see
        // the same database state.
        __db.beginTransaction();
        try {
          final KeyWithDevices _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_number");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Maps each key id to the list that loadDevices will fill with that key's devices.
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            // First pass: collect the distinct key ids. Rows that repeat an id share the one list
            // already stored for it.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            // Rewind to before the first row; loadDevices does not move this cursor, and the reads
            // below start again from the top.
            _cursor.moveToPosition(-1);
            // Appends devices into the lists inside the map, so they are already filled when the
            // key objects are built.
            loadDevices(_collectionDevices);
            // Only the first row is used; moveToFirst returns false when the query matched
            // nothing.
            if (_cursor.moveToFirst()) {
              final KeyEntity _tmpKey_1;
              // The KeyEntity is null only when all eleven columns are NULL. Any non-null column
              // leads to a full entity being built.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfFlatNumber) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _tmpKey_1 = null;
              } else {
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final DateTime _tmpStartDate_1;
                // The stored text date is parsed back into a DateTime by the shared converter.
                _tmpStartDate_1 = __converter.stringToDateTime(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                final DateTime _tmpEndDate_1;
                _tmpEndDate_1 = __converter.stringToDateTime(_tmpEndDate);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpFlatNumber;
                _tmpFlatNumber = _cursor.getInt(_cursorIndexOfFlatNumber);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpKey_1 = new KeyEntity(_tmpKeyId,_tmpHouseId,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate_1,_tmpEndDate_1,_tmpFlatId,_tmpFlatNumber,_tmpOwnerType,_tmpDescription);
              }
              ArrayList<DeviceEntity> _tmpDevicesCollection_1;
              final long _tmpKey_2;
              // The id is read again to find this key's device list. If it is missing, an empty
              // list is used, so the devices are never null.
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_2);
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              _result = new KeyWithDevices(_tmpKey_1,_tmpDevicesCollection_1);
            } else {
              _result = null;
            }
            // An empty result makes the Single fail with EmptyResultSetException naming the SQL,
            // instead of emitting null.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // The transaction is marked successful only after the result is complete; a throw
            // above leaves it unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, whether the read succeeded or
            // failed.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected. Until then, the same bound
        // statement serves every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<KeyWithDevices>> getKeysByFlat(final int flatId) {
    // Returns every key of one flat, or an empty list rather than an error when nothing matches.
    final String _sql = "SELECT * FROM table_keys WHERE table_keys.flat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flatId);
    return RxRoom.createSingle(new Callable<List<KeyWithDevices>>() {
      @Override
      public List<KeyWithDevices> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<KeyWithDevices> _result;
          // Same two-pass read as getKeyById, but every row becomes a list element instead of only
          // the first.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_number");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Key id to device list, shared by the first pass, loadDevices and the second pass.
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            // Collects the distinct ids; a key id seen twice keeps the list created the first
            // time.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            // Moving back to position -1 lets the moveToNext loop below start at the first row
            // again.
            _cursor.moveToPosition(-1);
            loadDevices(_collectionDevices);
            // Presized to the row count, since each row yields exactly one element.
            _result = new ArrayList<KeyWithDevices>(_cursor.getCount());
            // Second pass: one KeyWithDevices per row, in cursor order.
            while(_cursor.moveToNext()) {
              final KeyWithDevices _item;
              final KeyEntity _tmpKey_1;
              // A row gives a null KeyEntity only when every one of its columns is NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfFlatNumber) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _tmpKey_1 = null;
              } else {
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final DateTime _tmpStartDate_1;
                _tmpStartDate_1 = __converter.stringToDateTime(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                final DateTime _tmpEndDate_1;
                _tmpEndDate_1 = __converter.stringToDateTime(_tmpEndDate);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpFlatNumber;
                _tmpFlatNumber = _cursor.getInt(_cursorIndexOfFlatNumber);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpKey_1 = new KeyEntity(_tmpKeyId,_tmpHouseId,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate_1,_tmpEndDate_1,_tmpFlatId,_tmpFlatNumber,_tmpOwnerType,_tmpDescription);
              }
              ArrayList<DeviceEntity> _tmpDevicesCollection_1;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              // Rows with the same id get the same list object, so they share devices.
              _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_2);
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              _item = new KeyWithDevices(_tmpKey_1,_tmpDevicesCollection_1);
              _result.add(_item);
            }
            // Committing this read-only transaction just ends it; an exception before this line
            // leaves it unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<KeyWithDevices>> searchKeys(final int houseId, final String s) {
    // Matches houses by id, drops flat numbers of 0 or below, and prefix-matches the flat number
    // as text. For example, s = "12" gives the pattern "12%", which matches 12, 120 and 1205 but
    // not 112. Any % or _ inside s also acts as a wildcard.
    final String _sql = "SELECT * FROM table_keys WHERE table_keys.id_house = ? AND table_keys.flat_number > 0 AND (table_keys.flat_number LIKE ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    _argIndex = 2;
    // A null s binds NULL, so the pattern NULL || '%' is NULL, LIKE is never true, and the list
    // comes back empty.
    if (s == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s);
    }
    // The query runs on each subscription with the houseId and s bound at call time.
    return RxRoom.createSingle(new Callable<List<KeyWithDevices>>() {
      @Override
      public List<KeyWithDevices> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<KeyWithDevices> _result;
          // Same key and device read as getKeysByFlat: collect ids, load devices, then build one
          // item per row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_number");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            // Collects one list per distinct key id before the devices are loaded.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            // Rewind so the building loop sees every matched row.
            _cursor.moveToPosition(-1);
            loadDevices(_collectionDevices);
            // One element per row, in the order SQLite returns them, since the query has no ORDER
            // BY.
            _result = new ArrayList<KeyWithDevices>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final KeyWithDevices _item;
              final KeyEntity _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfFlatNumber) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _tmpKey_1 = null;
              } else {
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final DateTime _tmpStartDate_1;
                _tmpStartDate_1 = __converter.stringToDateTime(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                final DateTime _tmpEndDate_1;
                _tmpEndDate_1 = __converter.stringToDateTime(_tmpEndDate);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpFlatNumber;
                _tmpFlatNumber = _cursor.getInt(_cursorIndexOfFlatNumber);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpKey_1 = new KeyEntity(_tmpKeyId,_tmpHouseId,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate_1,_tmpEndDate_1,_tmpFlatId,_tmpFlatNumber,_tmpOwnerType,_tmpDescription);
              }
              ArrayList<DeviceEntity> _tmpDevicesCollection_1;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_2);
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              // Each element pairs the key with its device list, or with an empty list if no
              // devices were found.
              _item = new KeyWithDevices(_tmpKey_1,_tmpDevicesCollection_1);
              _result.add(_item);
            }
            // Reached only when every row was built without an exception.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<KeyWithDevices>> getKeysForHouse(final int houseId) {
    // Rows come back only if a table_cache_time row named 'table_keys' has last_time within 3600
    // seconds of the current Unix time. For example, with now = 10000, a last_time of 7000 gives
    // 3000 and keys are returned, while 6000 gives 4000 and the list is empty. Results are ordered
    // by flat number, and flat numbers of 0 or below are left out.
    final String _sql = "SELECT table_keys.* from table_keys, table_cache_time WHERE table_keys.id_house = ? AND table_keys.flat_number > 0 AND table_cache_time.tab_name = 'table_keys' AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ORDER BY table_keys.flat_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    // The Flowable reruns the query and emits a new list whenever any of the three tables is
    // changed. Time passing with no table change does not trigger a rerun, so an emitted list is
    // not withdrawn when the cache row ages past the limit.
    return RxRoom.createFlowable(__db, true, new String[]{"table_devices","table_keys","table_cache_time"}, new Callable<List<KeyWithDevices>>() {
      @Override
      public List<KeyWithDevices> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<KeyWithDevices> _result;
          // Rows of table_keys joined with the cache table, read only through table_keys columns
          // by name.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "id_house");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_id");
            final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flat_number");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices = new LongSparseArray<ArrayList<DeviceEntity>>();
            // Collects distinct key ids for the device query; each distinct id gets one empty
            // list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
            }
            // Rewinding is needed because the first pass left the cursor after the last row.
            _cursor.moveToPosition(-1);
            // Devices are read in the same transaction as the keys, so each emitted list is
            // consistent.
            loadDevices(_collectionDevices);
            // Presized to the number of key rows returned by the join.
            _result = new ArrayList<KeyWithDevices>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final KeyWithDevices _item;
              final KeyEntity _tmpKey_1;
              // A key is null only if all eleven columns are NULL; otherwise it is built from this
              // row.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdHouse) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFlatId) && _cursor.isNull(_cursorIndexOfFlatNumber) && _cursor.isNull(_cursorIndexOfOwnerType) && _cursor.isNull(_cursorIndexOfDescription)) {
                _tmpKey_1 = null;
              } else {
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfIdHouse);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final DateTime _tmpStartDate_1;
                _tmpStartDate_1 = __converter.stringToDateTime(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                final DateTime _tmpEndDate_1;
                _tmpEndDate_1 = __converter.stringToDateTime(_tmpEndDate);
                final int _tmpFlatId;
                _tmpFlatId = _cursor.getInt(_cursorIndexOfFlatId);
                final int _tmpFlatNumber;
                _tmpFlatNumber = _cursor.getInt(_cursorIndexOfFlatNumber);
                final int _tmpOwnerType;
                _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpKey_1 = new KeyEntity(_tmpKeyId,_tmpHouseId,_tmpType,_tmpTypeName,_tmpCode,_tmpStartDate_1,_tmpEndDate_1,_tmpFlatId,_tmpFlatNumber,_tmpOwnerType,_tmpDescription);
              }
              ArrayList<DeviceEntity> _tmpDevicesCollection_1;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              // Looks up the list by key id; a key id not in the map gets a new empty list.
              _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_2);
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              _item = new KeyWithDevices(_tmpKey_1,_tmpDevicesCollection_1);
              _result.add(_item);
            }
            // Marks the read transaction successful only after every row has been converted.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills the lists already held in the map with matching device rows; it returns nothing and does
   * not change which keys are present.
   */
  private void loadDevices(final LongSparseArray<ArrayList<DeviceEntity>> _collectionDevices) {
    // With no keys there is nothing to load, so no query is built.
    if (_collectionDevices.isEmpty()) {
      return;
    }
    // Query in chunks so no single statement exceeds the bind parameter limit
    if (_collectionDevices.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most the bind-parameter limit of keys.
      LongSparseArray<ArrayList<DeviceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _collectionDevices.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The chunk holds the same ArrayList objects as the caller's map, so devices added while
        // loading a chunk land in the caller's lists.
        _tmpInnerMap.put(_collectionDevices.keyAt(_mapIndex), _collectionDevices.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk is full it is loaded, and a fresh map is started so the next chunk does not
        // resend these keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadDevices(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial chunk. If the limit were 999 and 2100 keys came in, the calls would
      // carry 999, 999 and then 102 keys.
      if (_tmpIndex > 0) {
        loadDevices(_tmpInnerMap);
      }
      // Returning here keeps the oversized map itself from ever reaching the query below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the device rows whose id_key is one of the collected key ids.
    _stringBuilder.append("SELECT `id`,`id_key`,`id_device`,`device_type`,`status` FROM `table_devices` WHERE `id_key` IN (");
    final int _inputSize = _collectionDevices.size();
    // Writes one comma-separated placeholder per key; for example, 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order to positions 1 to n, matching the placeholders.
    for (int i = 0; i < _collectionDevices.size(); i++) {
      long _item = _collectionDevices.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without an id_key column, no device row can be matched to a key, so the lists stay empty;
      // the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any of these columns that is missing gets a default below: 0 for numbers and null for
      // strings.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIdKey = CursorUtil.getColumnIndex(_cursor, "id_key");
      final int _cursorIndexOfIdDevice = CursorUtil.getColumnIndex(_cursor, "id_device");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "device_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A device whose key is not in this map is skipped.
        ArrayList<DeviceEntity> _tmpRelation = _collectionDevices.get(_tmpKey);
        if (_tmpRelation != null) {
          final DeviceEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpIdKey;
          if (_cursorIndexOfIdKey == -1) {
            _tmpIdKey = 0;
          } else {
            _tmpIdKey = _cursor.getInt(_cursorIndexOfIdKey);
          }
          final long _tmpIdDevice;
          if (_cursorIndexOfIdDevice == -1) {
            _tmpIdDevice = 0;
          } else {
            _tmpIdDevice = _cursor.getLong(_cursorIndexOfIdDevice);
          }
          final String _tmpDeviceType;
          if (_cursorIndexOfDeviceType == -1) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
          }
          final String _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          // Devices are appended in cursor order; there is no ORDER BY, so their order is whatever
          // SQLite returns.
          _item_1 = new DeviceEntity(_tmpId,_tmpIdKey,_tmpIdDevice,_tmpDeviceType,_tmpStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return when id_key is missing.
      _cursor.close();
    }
  }
}
