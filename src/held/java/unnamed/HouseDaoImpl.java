/*
 * Room data access for the table_houses table. Writes run inside database transactions, and
 * inserts use INSERT OR REPLACE, so a row whose key conflicts with an existing row replaces it.
 * Each read binds its arguments at once but runs the SQL only when the returned kp1 is subscribed,
 * because the query is wrapped in RxRoom.createSingle. The cached-houses read returns rows only
 * while the cache-time entry for table_houses is less than an hour old.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HouseDaoImpl extends HouseDao2 {
  private final RoomDatabase __db;

  /**
   * Holds one prepared INSERT OR REPLACE statement, which Room reuses for every entity in a batch.
   */
  private final EntityInsertionAdapter<HouseEntity> __insertionAdapterOfHouseEntity;

  /**
   * A single shared DELETE statement, taken with acquire and returned with release on each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HouseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHouseEntity = new EntityInsertionAdapter<HouseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_houses` (`column_house_id`,`rfId`,`mRefId`,`addressCode`,`column_city`,`street`,`buildingNumber`,`createdAt`,`deviceCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseEntity value) {
        // Bind positions 1 to 9 must follow the column order in createQuery; shifting one index
        // would write values into the wrong columns.
        stmt.bindLong(1, value.getHouseId());
        stmt.bindLong(2, value.getRfId());
        stmt.bindLong(3, value.getRefId());
        // Each nullable String column is bound as SQL NULL when empty, because the bindString call
        // is skipped for null values.
        if (value.getAddressCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddressCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreet());
        }
        if (value.getBuildingNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuildingNumber());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        stmt.bindLong(9, value.getDeviceCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_houses";
        return _query;
      }
    };
  }

  /**
   * Runs the base implementation inside a transaction.
   */
  @Override
  public void replaceAll(final List<HouseEntity> entities) {
    // Every statement that super.replaceAll runs shares this one transaction. If it throws,
    // setTransactionSuccessful is skipped, so endTransaction rolls all of its changes back.
    __db.beginTransaction();
    try {
      super.replaceAll(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delete all houses.
   */
  @Override
  public void deleteAll() {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, inside finally, so the shared statement
      // returns to the pool even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Return cached houses.
   */
  @Override
  public kp1<List<HouseEntity>> getHousesByCity(final String city) {
    // Joins each house with the table_houses row of table_cache_time and keeps rows only while now
    // minus last_time, both in Unix seconds, is under 3600. For example, last_time 1000 with now
    // 4500 gives 3500 and returns the houses, while now 4600 gives 3600 and returns an empty list.
    // With no cache-time row, the list is also empty.
    final String _sql = "SELECT table_houses.* FROM table_houses, table_cache_time WHERE     table_houses.column_city = ?             AND table_cache_time.tab_name = 'table_houses'             AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null city is bound as SQL NULL, and column_city = NULL never matches, so a null city
    // yields an empty list.
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    return RxRoom.createSingle(new Callable<List<HouseEntity>>() {
      @Override
      public List<HouseEntity> call() throws Exception {
        // This runs on each subscription, not when getHousesByCity is called, so each subscriber
        // sees the table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_house_id");
          final int _cursorIndexOfRfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rfId");
          final int _cursorIndexOfMRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRefId");
          final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column_city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
          // The row count is used only as the initial list capacity.
          final List<HouseEntity> _result = new ArrayList<HouseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HouseEntity _item;
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            final int _tmpRfId;
            _tmpRfId = _cursor.getInt(_cursorIndexOfRfId);
            final int _tmpRefId;
            _tmpRefId = _cursor.getInt(_cursorIndexOfMRefId);
            final String _tmpAddressCode;
            _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpBuildingNumber;
            _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final int _tmpDeviceCount;
            _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
            // Constructor arguments follow the HouseEntity parameter order. The mRefId column
            // feeds the third parameter, which bind writes back from getRefId.
            _item = new HouseEntity(_tmpHouseId,_tmpRfId,_tmpRefId,_tmpAddressCode,_tmpCity,_tmpStreet,_tmpBuildingNumber,_tmpCreatedAt,_tmpDeviceCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is garbage collected, so the
        // same bound query can run again for every subscription until then.
        _statement.release();
      }
    });
  }

  /**
   * Return one house
   */
  @Override
  public kp1<HouseEntity> getHouseById(final int houseId) {
    final String _sql = "SELECT * FROM table_houses WHERE column_house_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    return RxRoom.createSingle(new Callable<HouseEntity>() {
      @Override
      public HouseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_house_id");
          final int _cursorIndexOfRfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rfId");
          final int _cursorIndexOfMRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRefId");
          final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column_city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
          final HouseEntity _result;
          // Only the first row is read, and any extra rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            final int _tmpRfId;
            _tmpRfId = _cursor.getInt(_cursorIndexOfRfId);
            final int _tmpRefId;
            _tmpRefId = _cursor.getInt(_cursorIndexOfMRefId);
            final String _tmpAddressCode;
            _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpBuildingNumber;
            _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final int _tmpDeviceCount;
            _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
            _result = new HouseEntity(_tmpHouseId,_tmpRfId,_tmpRefId,_tmpAddressCode,_tmpCity,_tmpStreet,_tmpBuildingNumber,_tmpCreatedAt,_tmpDeviceCount);
          } else {
            _result = null;
          }
          // An absent row becomes an EmptyResultSetException, which the kp1 delivers as an error
          // instead of a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Add new entities to the database.
   */
  @Override
  public void insertHouses(final List<HouseEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the statement once per entity inside the one transaction, so a
      // failure part way rolls back the whole batch. An empty list commits without changes.
      __insertionAdapterOfHouseEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
