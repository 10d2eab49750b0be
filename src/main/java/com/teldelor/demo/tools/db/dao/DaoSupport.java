/*
 * Helpers that let hand-written Room DAOs build, bind and run SQL without generated code. query
 * and queryIn acquire a pooled RoomSQLiteQuery and bind each argument through bind; list, one and
 * scalars run it once and then release it, while flow and flowOne keep it for repeated reads and
 * release it only when their callable is finalized. execute and executeIn compile a write and run
 * it in its own transaction. Writes builds the statement texts of one table once, in its
 * constructor, and runs each adapter call inside a transaction.
 */
package com.teldelor.demo.tools.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The parts the hand-written DAO classes share, in the form of the generated ones: statements with
 * bound arguments, reading rows into lists and flows, and the four write adapters of an entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoSupport {
  // Holds only static members and the nested Writes type, so it is never instantiated.
  private DaoSupport() {
  }

  // Called once per row with the cursor already positioned by readAll, so a reader that moved the
  // cursor itself would make rows be skipped.
  public interface Reader<T> {
    T read(Cursor cursor);
  }

  // Binds the entity's column values from index 1 in the column order given to Writes; update
  // relies on it binding exactly that many values.
  public interface Binder<T> {
    void bind(SupportSQLiteStatement statement, T entity);
  }

  // Throws when the cursor has no column of that name, so a misspelled name fails at once instead
  // of reading index -1.
  public static int column(final Cursor cursor, final String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }

  // Each of these readers checks isNull first, so a SQL NULL becomes a Java null rather than an
  // empty value, 0 or false.
  public static String string(final Cursor cursor, final String name) {
    final int index = column(cursor, name);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  public static Long longOrNull(final Cursor cursor, final String name) {
    final int index = column(cursor, name);
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  public static Integer intOrNull(final Cursor cursor, final String name) {
    final int index = column(cursor, name);
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  public static Double doubleOrNull(final Cursor cursor, final String name) {
    final int index = column(cursor, name);
    return cursor.isNull(index) ? null : cursor.getDouble(index);
  }

  // Any nonzero integer reads as true and 0 as false, matching the 1 and 0 that bind writes for a
  // Boolean.
  public static Boolean boolOrNull(final Cursor cursor, final String name) {
    final int index = column(cursor, name);
    return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
  }

  // Picks the SQLite binding by runtime type; every argument that is not null, String, Boolean,
  // Double or Float is cast to Number and bound as a long, so Integer 7 binds as 7L, while a value
  // that is not a Number throws ClassCastException.
  public static void bind(final SupportSQLiteProgram statement, final int index, final Object arg) {
    if (arg == null) {
      statement.bindNull(index);
    } else if (arg instanceof String) {
      statement.bindString(index, (String) arg);
    } else if (arg instanceof Boolean) {
      statement.bindLong(index, ((Boolean) arg) ? 1 : 0);
    } else if (arg instanceof Double || arg instanceof Float) {
      statement.bindDouble(index, ((Number) arg).doubleValue());
    } else {
      statement.bindLong(index, ((Number) arg).longValue());
    }
  }

  // Indices are 1-based as SQLite requires; the returned statement comes from Room's pool and goes
  // back to it when list, one, scalars or a collected flow releases it.
  public static RoomSQLiteQuery query(final String sql, final Object... args) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bind(statement, i + 1, args[i]);
    }
    return statement;
  }

  /**
   * A statement whose list argument stands between head and tail as one placeholder per item;
   * args come before the items, tailArgs after them.
   */
  public static RoomSQLiteQuery queryIn(final String head, final List<?> list, final String tail, final Object[] args, final Object... tailArgs) {
    // With head "SELECT * FROM t WHERE a = ? AND id IN (", list [5, 6], tail ") AND b = ?", args
    // ["x"] and tailArgs [true], the text gets "IN (?,?)" and the values bind as x, 5, 6, 1; an
    // empty list appends no placeholders.
    final StringBuilder builder = StringUtil.newStringBuilder();
    builder.append(head);
    StringUtil.appendPlaceholders(builder, list.size());
    builder.append(tail);
    // Values must follow placeholder order in the text: args fill those in head, the items fill
    // the list, tailArgs fill those in tail.
    final Object[] all = new Object[args.length + list.size() + tailArgs.length];
    System.arraycopy(args, 0, all, 0, args.length);
    for (int i = 0; i < list.size(); i++) {
      all[args.length + i] = list.get(i);
    }
    System.arraycopy(tailArgs, 0, all, args.length + list.size(), tailArgs.length);
    return query(builder.toString(), all);
  }

  private static <T> List<T> readAll(final Cursor cursor, final Reader<T> reader) {
    // A fresh cursor sits before its first row, so the loop reads every row once in query order.
    final List<T> result = new ArrayList<T>(cursor.getCount());
    while (cursor.moveToNext()) {
      result.add(reader.read(cursor));
    }
    return result;
  }

  // Runs the statement once on the calling thread; the finally closes the cursor and returns the
  // statement to the pool even when a reader throws, so the statement must not be used after this
  // call.
  public static <T> List<T> list(final RoomDatabase db, final RoomSQLiteQuery statement, final Reader<T> reader) {
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      return readAll(cursor, reader);
    } finally {
      cursor.close();
      statement.release();
    }
  }

  // All matching rows are still read before the first is kept; no match gives null.
  public static <T> T one(final RoomDatabase db, final RoomSQLiteQuery statement, final Reader<T> reader) {
    final List<T> result = list(db, statement, reader);
    return result.isEmpty() ? null : result.get(0);
  }

  /**
   * The first column of each row, as Long or, with text, as String.
   */
  public static <T> List<T> scalars(final RoomDatabase db, final RoomSQLiteQuery statement, final boolean text) {
    // Reads column 0 only: with text the value comes back through getString, otherwise through
    // getLong, and a NULL cell as null; the cast to T is unchecked, so T has to match the chosen
    // kind.
    return list(db, statement, cursor -> cursor.isNull(0) ? null : (T) (text ? (Object) cursor.getString(0) : (Object) cursor.getLong(0)));
  }

  /**
   * A flow that reads the rows again whenever one of the tables changes.
   */
  public static <T> Flow<List<T>> flow(final RoomDatabase db, final String[] tables, final RoomSQLiteQuery statement, final Reader<T> reader) {
    // The statement is not released after each read because the flow runs the same call again
    // whenever a listed table changes; release waits until the callable is finalized.
    return CoroutinesRoom.createFlow(db, false, tables, new Callable<List<T>>() {
      @Override
      public List<T> call() throws Exception {
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
          return readAll(cursor, reader);
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  // Emits only the first row of each read, or null when nothing matches.
  public static <T> Flow<T> flowOne(final RoomDatabase db, final String[] tables, final RoomSQLiteQuery statement, final Reader<T> reader) {
    return CoroutinesRoom.createFlow(db, false, tables, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
          final List<T> result = readAll(cursor, reader);
          return result.isEmpty() ? null : result.get(0);
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  // Binds args by the same rules as query, runs the statement in its own transaction and returns
  // the count of changed rows; if executeUpdateDelete throws, success is never marked and
  // endTransaction rolls back. An IOException from close is dropped because the result is already
  // settled.
  public static int execute(final RoomDatabase db, final String sql, final Object... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      bind(statement, i + 1, args[i]);
    }
    db.beginTransaction();
    try {
      final int result = statement.executeUpdateDelete();
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
      try {
        statement.close();
      } catch (IOException ignored) {
      }
    }
  }

  // The list items are the only arguments passed to execute, so head and tail cannot carry
  // placeholders of their own.
  public static int executeIn(final RoomDatabase db, final String head, final List<?> list, final String tail) {
    final StringBuilder builder = StringUtil.newStringBuilder();
    builder.append(head);
    StringUtil.appendPlaceholders(builder, list.size());
    builder.append(tail);
    return execute(db, builder.toString(), list.toArray());
  }

  /**
   * The writes of one entity type: INSERT OR REPLACE, INSERT OR IGNORE, UPDATE OR ABORT and
   * DELETE, each in its own transaction. The binder binds the columns in their order; the key
   * binder binds the primary key columns from the given index on.
   */
  public static final class Writes<T> {
    public interface KeyBinder<T> {
      void bind(SupportSQLiteStatement statement, int index, T entity);
    }

    /**
     * Every write of this instance opens its transaction on this database.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<T> replace;
    private final EntityInsertionAdapter<T> ignore;
    private final EntityDeletionOrUpdateAdapter<T> update;
    private final EntityDeletionOrUpdateAdapter<T> delete;

    /**
     * With table t, columns [id, name] and keys [id], the texts become "INTO `t` (`id`,`name`)
     * VALUES (?,?)", "UPDATE OR ABORT `t` SET `id` = ?,`name` = ? WHERE `id` = ?" and "DELETE FROM
     * `t` WHERE `id` = ?".
     */
    public Writes(final RoomDatabase db, final String table, final String[] columns, final String[] keys, final Binder<T> binder, final KeyBinder<T> keyBinder) {
      this.db = db;
      final StringBuilder names = new StringBuilder();
      final StringBuilder values = new StringBuilder();
      final StringBuilder sets = new StringBuilder();
      for (int i = 0; i < columns.length; i++) {
        if (i > 0) {
          names.append(',');
          values.append(',');
          sets.append(',');
        }
        names.append('`').append(columns[i]).append('`');
        values.append('?');
        sets.append('`').append(columns[i]).append("` = ?");
      }
      final StringBuilder where = new StringBuilder();
      for (int i = 0; i < keys.length; i++) {
        if (i > 0) {
          where.append(" AND ");
        }
        where.append('`').append(keys[i]).append("` = ?");
      }
      final String insert = "INTO `" + table + "` (" + names + ") VALUES (" + values + ")";
      final String updateSql = "UPDATE OR ABORT `" + table + "` SET " + sets + " WHERE " + where;
      final String deleteSql = "DELETE FROM `" + table + "` WHERE " + where;
      // The WHERE placeholders of the update follow all SET placeholders, so with two columns the
      // key binds from index 3.
      final int keyIndex = columns.length + 1;
      this.replace = new EntityInsertionAdapter<T>(db) {
        @Override
        public String createQuery() {
          return "INSERT OR REPLACE " + insert;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, T entity) {
          binder.bind(statement, entity);
        }
      };
      // Shares the insert text but skips a row whose key exists; insertAndReturnId then yields -1,
      // the value upsert tests for.
      this.ignore = new EntityInsertionAdapter<T>(db) {
        @Override
        public String createQuery() {
          return "INSERT OR IGNORE " + insert;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, T entity) {
          binder.bind(statement, entity);
        }
      };
      this.update = new EntityDeletionOrUpdateAdapter<T>(db) {
        @Override
        public String createQuery() {
          return updateSql;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, T entity) {
          // The order matters: columns fill the SET placeholders first, then the key fills the
          // WHERE placeholders after them.
          binder.bind(statement, entity);
          keyBinder.bind(statement, keyIndex, entity);
        }
      };
      this.delete = new EntityDeletionOrUpdateAdapter<T>(db) {
        @Override
        public String createQuery() {
          return deleteSql;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, T entity) {
          // The delete text has only WHERE placeholders, so the key binds from index 1.
          keyBinder.bind(statement, 1, entity);
        }
      };
    }

    /**
     * Success is marked only after the block returns, so any exception rolls the transaction back;
     * runtime exceptions pass through unchanged and checked ones from call are wrapped in
     * RuntimeException.
     */
    private <R> R inTransaction(final Callable<R> block) {
      db.assertNotSuspendingTransaction();
      db.beginTransaction();
      try {
        final R result = block.call();
        db.setTransactionSuccessful();
        return result;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      } finally {
        db.endTransaction();
      }
    }

    /**
     * Both insert forms use INSERT OR REPLACE, so a row whose key is already stored is replaced by
     * the new one.
     */
    public void insert(final T[] entities) {
      inTransaction(() -> {
        replace.insert(entities);
        return null;
      });
    }

    public void insert(final List<? extends T> entities) {
      inTransaction(() -> {
        replace.insert(entities);
        return null;
      });
    }

    public long insertIgnore(final T entity) {
      return inTransaction(() -> ignore.insertAndReturnId(entity));
    }

    public List<Long> insertIgnore(final List<? extends T> entities) {
      return inTransaction(() -> ignore.insertAndReturnIdsList(entities));
    }

    /**
     * The changed-row count from handle is dropped; an entity whose key is absent changes nothing
     * and raises no error.
     */
    public void update(final T entity) {
      inTransaction(() -> update.handle(entity));
    }

    public void update(final List<? extends T> entities) {
      inTransaction(() -> update.handleMultiple(entities));
    }

    public void delete(final T entity) {
      inTransaction(() -> delete.handle(entity));
    }

    public void delete(final List<? extends T> entities) {
      inTransaction(() -> delete.handleMultiple(entities));
    }

    /**
     * The BaseDAOInterface upsert of a list, in one transaction.
     */
    public void upsert(final Runnable block) {
      // Writes made by the block open their own transactions, which nest inside this one, so the
      // rows commit together; an exception from the block skips setTransactionSuccessful and
      // everything rolls back.
      db.beginTransaction();
      try {
        block.run();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    }
  }
}
