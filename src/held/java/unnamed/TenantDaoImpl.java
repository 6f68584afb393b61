/*
 * Reads and writes tenants, tenant-to-flat links and the tenants cache-time marker through SQL on
 * a RoomDatabase. The constructor builds every insert and update adapter and every shared DELETE
 * statement once, and each write method then runs one of them inside its own transaction. The
 * three read methods bind their arguments into a pooled RoomSQLiteQuery and hand RxRoom a
 * Callable. That Callable runs the query, maps each cursor row to a TenantWithFlat built from a
 * TenantEntity, a FlatEntity and an optional key count, and closes the cursor. The statement is
 * released only when the Callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class TenantDaoImpl extends TenantFlatDao {
  /**
   * All adapters and statements are bound to this database, and every write method begins and ends
   * its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds id, phone and email in that order; INSERT OR REPLACE makes a row that conflicts on a
   * unique key replace the stored row instead of failing.
   */
  private final EntityInsertionAdapter<TenantEntity> __insertionAdapterOfTenantEntity;

  private final EntityInsertionAdapter<CommunicationTenantFlatEntity> __insertionAdapterOfCommunicationTenantFlatEntity;

  private final EntityDeletionOrUpdateAdapter<TenantEntity> __updateAdapterOfTenantEntity;

  /**
   * Each SharedSQLiteStatement compiles its DELETE once and lends it out through acquire; the
   * caller must release it afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTenants;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFlats;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCacheTime;

  public TenantDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfTenantEntity = new EntityInsertionAdapter<TenantEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_tenants` (`id`,`phone`,`email`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TenantEntity value) {
        stmt.bindLong(1, value.getId());
        // A null phone or email is written as SQL NULL; only non-null values go through
        // bindString.
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
      }
    };
    this.__insertionAdapterOfCommunicationTenantFlatEntity = new EntityInsertionAdapter<CommunicationTenantFlatEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL: an entity with id 0 is written with a NULL id, while
        // id 7 is written as 7 and replaces any conflicting row.
        return "INSERT OR REPLACE INTO `table_com_user_flats` (`id`,`id_tenant`,`id_flat`,`id_house`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunicationTenantFlatEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdTenant());
        stmt.bindLong(3, value.getIdFlat());
        stmt.bindLong(4, value.getIdHouse());
      }
    };
    this.__updateAdapterOfTenantEntity = new EntityDeletionOrUpdateAdapter<TenantEntity>(database) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict
        // rather than replacing a row.
        return "UPDATE OR ABORT `table_tenants` SET `id` = ?,`phone` = ?,`email` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TenantEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        // Parameter 4 is the WHERE id, bound to the same value as parameter 1, so the row is found
        // by its id and keeps it.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTenants = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_tenants";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserFlats = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_com_user_flats";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCacheTime = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes only the cache-time row for table_tenants; once it is gone, the freshness
        // condition in getFlatsWithKeyCount matches nothing and that query yields an empty list.
        final String _query = "DELETE FROM table_cache_time WHERE table_cache_time.tab_name = 'table_tenants'";
        return _query;
      }
    };
  }

  @Override
  public void replaceAll(final List<TenantEntity> tenantEntities) {
    // super.replaceAll runs inside one transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back everything it wrote.
    __db.beginTransaction();
    try {
      super.replaceAll(tenantEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCacheTime() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheTime.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCacheTime.release(_stmt);
    }
  }

  @Override
  public void deleteFlats() {
    __db.assertNotSuspendingTransaction();
    // Deletes every tenant-to-flat link row, with the same acquire, transaction and release order
    // as deleteCacheTime.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserFlats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserFlats.release(_stmt);
    }
  }

  @Override
  public void deleteTenants() {
    __db.assertNotSuspendingTransaction();
    // Deletes every tenant row, in the same order of steps as the other deletes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTenants.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTenants.release(_stmt);
    }
  }

  /**
   * Parameters arrive as houseId, tenantId, flatId but bind as tenantId to 1, flatId to 2 and
   * houseId to 3, matching the order of the placeholders in the WHERE clause.
   */
  @Override
  public kp1<TenantWithFlat> getTenantFlat(final int houseId, final int tenantId, final int flatId) {
    // Every selected column gets a table-prefixed alias so both id columns can be found by name in
    // the cursor; the ON clause links tenant to link row and link row to flat.
    final String _sql = "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats.id AS table_flats_id, table_flats.number AS table_flats_number, table_flats.entrance AS table_flats_entrance, table_flats.floor AS table_flats_floor FROM table_tenants JOIN table_com_user_flats JOIN table_flats ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats.id WHERE table_tenants.id = ? AND table_flats.id = ? AND table_com_user_flats.id_house = ?";
    // Taken from the pool sized for 3 arguments; it is released in the Callable's finalize, not
    // after the query, so it stays held while the returned object can still run it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, flatId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, houseId);
    return RxRoom.createSingle(new Callable<TenantWithFlat>() {
      @Override
      public TenantWithFlat call() throws Exception {
        // Runs the query with no result copying and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_email");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_number");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_floor");
          final TenantWithFlat _result;
          // Only the first row is read; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final TenantEntity _tmpTenant;
            // A TenantEntity is built unless all three tenant columns are NULL; the same rule
            // applies to the flat's four columns below.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              _tmpTenant = new TenantEntity(_tmpId,_tmpPhone,_tmpEmail);
            } else {
              _tmpTenant = null;
            }
            final FlatEntity _tmpFlat;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final int _tmpEntrance;
              _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
              final int _tmpFloor;
              _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
              _tmpFlat = new FlatEntity(_tmpId_1,_tmpNumber,_tmpEntrance,_tmpFloor);
            } else {
              _tmpFlat = null;
            }
            // No key count is passed because this query does not select one.
            _result = new TenantWithFlat(_tmpFlat,_tmpTenant,null);
          } else {
            _result = null;
          }
          // An empty cursor becomes EmptyResultSetException carrying the SQL text, so the caller
          // gets an error instead of a null TenantWithFlat.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertKeys(final List<CommunicationTenantFlatEntity> communications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and executes each entity in turn; inside the transaction the whole list
      // commits together, or none of it if one insert throws.
      __insertionAdapterOfCommunicationTenantFlatEntity.insert(communications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTenants(final List<TenantEntity> tenants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Tenants go in the same way, with conflicting rows replaced by the adapter's INSERT OR
      // REPLACE.
      __insertionAdapterOfTenantEntity.insert(tenants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public db0<List<TenantWithFlat>> getFlatsWithKeyCount(final int houseId) {
    // The inner subquery counts keys per flat_id, and the LEFT JOIN keeps flats with no keys,
    // whose key_count is NULL. table_cache_time is cross-joined and filtered to the table_tenants
    // row, so rows come back only while that row's last_time is under 3600 seconds old: written
    // 1000 seconds ago the links are returned, but 4000 seconds ago or with no row the list is
    // empty. GROUP BY tenant and flat id folds duplicate link or cache rows into one, and results
    // follow id_flat order.
    final String _sql = "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats_key_count.id AS table_flats_id, table_flats_key_count.number AS table_flats_number, table_flats_key_count.entrance AS table_flats_entrance, table_flats_key_count.floor AS table_flats_floor, table_flats_key_count.key_count AS key_count FROM table_tenants, table_cache_time JOIN table_com_user_flats JOIN (SELECT table_flats.*, key_count FROM table_flats LEFT JOIN (SELECT table_keys.flat_id as flat_id,  count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id) as table_key_counts ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id WHERE     table_com_user_flats.id_house = ?             AND table_cache_time.tab_name = 'table_tenants'             AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 GROUP BY table_tenants_id, table_flats_id ORDER BY table_com_user_flats.id_flat";
    // One argument: the house id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    // createFlowable re-runs the Callable whenever any listed table changes; the list names every
    // table the SQL reads, including table_keys in the subquery, so a new key or deleteCacheTime
    // triggers a fresh emission.
    return RxRoom.createFlowable(__db, false, new String[]{"table_tenants","table_cache_time","table_com_user_flats","table_flats","table_keys"}, new Callable<List<TenantWithFlat>>() {
      @Override
      public List<TenantWithFlat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_email");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_number");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_floor");
          final int _cursorIndexOfKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "key_count");
          // The row count only sets the initial list capacity; an empty cursor yields an empty
          // list, not an error.
          final List<TenantWithFlat> _result = new ArrayList<TenantWithFlat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpCount;
            // A NULL key_count, from a flat with no keys, stays null rather than being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfKeyCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfKeyCount);
            }
            final TenantEntity _tmpTenant;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              _tmpTenant = new TenantEntity(_tmpId,_tmpPhone,_tmpEmail);
            } else {
              _tmpTenant = null;
            }
            final FlatEntity _tmpFlat;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final int _tmpEntrance;
              _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
              final int _tmpFloor;
              _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
              _tmpFlat = new FlatEntity(_tmpId_1,_tmpNumber,_tmpEntrance,_tmpFloor);
            } else {
              _tmpFlat = null;
            }
            final TenantWithFlat _item;
            // Unlike getTenantFlat, each item carries the key count.
            _item = new TenantWithFlat(_tmpFlat,_tmpTenant,_tmpCount);
            _result.add(_item);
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

  @Override
  public kp1<List<TenantWithFlat>> searchTenantFlats(final int houseId, final String query) {
    // In SQLite, || binds tighter than LIKE, so each test is a prefix match on the bound text. For
    // query "12" it matches flat numbers such as 12 or 120, phones starting with 12 or +12, and
    // emails starting with 12. A null query makes every pattern NULL, so no row matches. Unlike
    // getFlatsWithKeyCount, there is no cache-time condition here.
    final String _sql = "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats_key_count.id AS table_flats_id, table_flats_key_count.number AS table_flats_number, table_flats_key_count.entrance AS table_flats_entrance, table_flats_key_count.floor AS table_flats_floor, table_flats_key_count.key_count AS key_count FROM table_tenants JOIN table_com_user_flats JOIN (SELECT table_flats.*, key_count FROM table_flats LEFT JOIN (SELECT table_keys.flat_id as flat_id,  count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id) as table_key_counts ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id WHERE table_com_user_flats.id_house = ? AND (number LIKE ? || '%' OR phone LIKE ? || '%' OR phone LIKE '+' || ? || '%' OR email LIKE ? || '%') GROUP BY table_tenants_id, table_flats_id";
    // Five arguments: the house id, then the same query text four times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    _argIndex = 2;
    // Each of the four text placeholders gets the same value, with null bound as SQL NULL.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // createSingle does not watch tables the way getFlatsWithKeyCount does, so later changes to
    // keys or links are not pushed to the caller.
    return RxRoom.createSingle(new Callable<List<TenantWithFlat>>() {
      @Override
      public List<TenantWithFlat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "table_tenants_email");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_number");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "table_flats_floor");
          final int _cursorIndexOfKeyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "key_count");
          // An empty result is an empty list here, not an EmptyResultSetException as in
          // getTenantFlat.
          final List<TenantWithFlat> _result = new ArrayList<TenantWithFlat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfKeyCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfKeyCount);
            }
            final TenantEntity _tmpTenant;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              _tmpTenant = new TenantEntity(_tmpId,_tmpPhone,_tmpEmail);
            } else {
              _tmpTenant = null;
            }
            final FlatEntity _tmpFlat;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              final int _tmpEntrance;
              _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
              final int _tmpFloor;
              _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
              _tmpFlat = new FlatEntity(_tmpId_1,_tmpNumber,_tmpEntrance,_tmpFloor);
            } else {
              _tmpFlat = null;
            }
            final TenantWithFlat _item;
            _item = new TenantWithFlat(_tmpFlat,_tmpTenant,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here returns the five-argument statement to the pool only once the Callable is
        // garbage collected.
        _statement.release();
      }
    });
  }
}
