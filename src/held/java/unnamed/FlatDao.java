/*
 * Data access for a flats table, built on Room classes. Writes run inside explicit transactions,
 * and reads return a list wrapped by RxRoom.createSingle. The constructor prepares an insertion
 * adapter and a shared delete statement, both tied to the database passed in. Both reads map each
 * cursor row into a FlatEntity with the same four columns.
 */
package unnamed;

import android.database.Cursor;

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

public final class FlatDao extends HouseDao {
    private final RoomDatabase database;
    /**
     * This adapter is kept for the life of the DAO and is used only by insertFlats.
     */
    private final EntityInsertionAdapter<FlatEntity> flatInsertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public FlatDao(RoomDatabase database) {
        this.database = database;
        flatInsertionAdapter = new EntityInsertionAdapter<FlatEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, FlatEntity flat) {
                // The bind indices 1 to 4 must match the column order in createQuery; if you
                // reorder either one, reorder the other to match.
                statement.bindLong(1, flat.getId());
                statement.bindLong(2, flat.getNumber());
                statement.bindLong(3, flat.getEntrance());
                statement.bindLong(4, flat.getFloor());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an incoming row that conflicts on a unique key replaces the
                // stored row instead of failing. For example, inserting id 7 twice leaves one row
                // holding the second values.
                return "INSERT OR REPLACE INTO `table_flats` (`id`,`number`,`entrance`,`floor`) VALUES (?,?,?,?)";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_flats";
            }
        };
    }

    @Override
    public void replaceFlats(List<FlatEntity> flats) {
        // The superclass logic runs in a single transaction. If it throws,
        // setTransactionSuccessful is skipped, so endTransaction rolls the whole replacement back.
        database.beginTransaction();
        try {
            super.replaceFlats(flats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllFlats() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the finally
        // block after it ends, so it goes back to the shared pool even when the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    // Flats are returned only while the cache time is younger than an hour.
    @Override
    public kp1<List<FlatEntity>> getCachedFlats() {
        // This is a cross join, so each flat appears once for every cache row newer than 3600
        // seconds. For example, a last_time 3000 seconds old returns the flats, while one 4000
        // seconds old, or an empty cache table, gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT table_flats.* FROM table_flats, table_cache_time WHERE CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ",
                0);
        return RxRoom.createSingle(new Callable<List<FlatEntity>>() {
            @Override
            public List<FlatEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<FlatEntity> flats;
                try {
                    // Columns are found by name, so a missing column throws instead of reading the
                    // wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int entranceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrance");
                    int floorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "floor");
                    // The list is presized to the row count. It stays empty when no row matches.
                    flats = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int number = cursor.getInt(numberIndex);
                        int entrance = cursor.getInt(entranceIndex);
                        int floor = cursor.getInt(floorIndex);
                        flats.add(new FlatEntity(id, number, entrance, floor));
                    }
                } finally {
                    cursor.close();
                }
                return flats;
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable is finalized, not after call, so
                // every run of call reuses the same bound query.
                query.release();
            }
        });
    }

    @Override
    public kp1<List<FlatEntity>> getFlatsByNumber(int flatNumber) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT table_flats.* FROM table_flats WHERE table_flats.number = ?",
                1);
        // Several flats can share a number, for example on different entrances, so the result is a
        // list.
        query.bindLong(1, flatNumber);
        return RxRoom.createSingle(new Callable<List<FlatEntity>>() {
            @Override
            public List<FlatEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<FlatEntity> flats;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int entranceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrance");
                    int floorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "floor");
                    flats = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int number = cursor.getInt(numberIndex);
                        int entrance = cursor.getInt(entranceIndex);
                        int floor = cursor.getInt(floorIndex);
                        flats.add(new FlatEntity(id, number, entrance, floor));
                    }
                } finally {
                    cursor.close();
                }
                return flats;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertFlats(List<FlatEntity> flats) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            flatInsertionAdapter.insert(flats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
