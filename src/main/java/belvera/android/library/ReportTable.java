/*
 * Maps EncryptedReportRecord objects to and from rows of a single SQLite table through the
 * BelveRaDatabase wrapper inherited from BaseTable. onCreate must create the table from
 * CREATE_TABLE_SQL before insert, the queries or the deletes run. insert writes each record field
 * to its column under a fresh random id. fromCursor reads a row back into a record, and getLatest
 * and getAll use it to return one record or every record. deleteBefore and purgeExpired remove
 * rows by a time cutoff, and count reports how many rows hold an id.
 */
package belvera.android.library;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ReportTable extends BaseTable {

    public static final String TABLE_NAME = new String(new byte[]{});
    public static final String COLUMN_ID = new String(new byte[]{105, 100});
    public static final String COLUMN_TIME = new String(new byte[]{101, 116});
    public static final String COLUMN_PROCESS = new String(new byte[]{99, 100});
    public static final String COLUMN_THREAD = new String(new byte[]{108, 99});
    public static final String COLUMN_MESSAGE = new String(new byte[]{109, 99});
    public static final String COLUMN_STACK = new String(new byte[]{109, 110});
    public static final String COLUMN_EXTRA = new String(new byte[]{115, 120});
    public static final String COLUMN_FILE = new String(new byte[]{99, 102});
    public static final String COLUMN_SIZE = new String(new byte[]{99, 115});
    public static final String COLUMN_VERSION = new String(new byte[]{99, 118});
    public static final String COLUMN_LABEL = new String(new byte[]{108, 97});
    public static final String COLUMN_NOTE = new String(new byte[]{108, 111});
    public static final String COLUMN_SOURCE = new String(new byte[]{115, 100});
    public static final String COLUMN_HASH = new String(new byte[]{104, 97});
    public static final String COLUMN_VALUE = new String(new byte[]{118, 97});
    /**
     * Besides the named constants, the schema declares four more TEXT columns written as literals:
     * f, c, t and p. The id column is the TEXT primary key, and the time column is declared LONG.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID + " TEXT PRIMARY KEY," + COLUMN_TIME + " LONG," + COLUMN_PROCESS + " TEXT," + COLUMN_THREAD + " TEXT," + COLUMN_MESSAGE + " TEXT," + COLUMN_STACK + " TEXT,f TEXT," + COLUMN_EXTRA + " TEXT," + COLUMN_FILE + " TEXT," + COLUMN_SIZE + " TEXT," + COLUMN_VERSION + " TEXT," + COLUMN_LABEL + " TEXT," + COLUMN_NOTE + " TEXT,c TEXT," + COLUMN_SOURCE + " TEXT," + COLUMN_HASH + " TEXT," + COLUMN_VALUE + " TEXT,t TEXT,p TEXT)";

    public ReportTable(BelveRaDatabase belveRaDatabase) {
        super(belveRaDatabase);
    }

    /**
     * Reads each column by looking up its index by name, so the cursor must include every column,
     * as the "*" projections in getLatest and getAll do. The constructor's argument order differs
     * from the column order in the schema, with message and stack ahead of process and thread, so
     * keep any reordering in step with EncryptedReportRecord.
     */
    public final EncryptedReportRecord fromCursor(Cursor cursor) {
        return new EncryptedReportRecord(
                cursor.getString(cursor.getColumnIndex(COLUMN_ID)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_TIME)),
                cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_STACK)),
                cursor.getString(cursor.getColumnIndex(COLUMN_PROCESS)),
                cursor.getString(cursor.getColumnIndex(COLUMN_THREAD)),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex(COLUMN_FILE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_EXTRA)),
                cursor.getString(cursor.getColumnIndex(COLUMN_SIZE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_VERSION)),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_HASH)),
                cursor.getString(cursor.getColumnIndex(COLUMN_VALUE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_LABEL)),
                cursor.getString(cursor.getColumnIndex(COLUMN_NOTE)),
                cursor.getString(cursor.getColumnIndex("")));
    }

    /**
     * The selection is built with String.format under Locale.ENGLISH, so the long cutoff prints
     * with ASCII digits whatever the device locale.
     */
    public void deleteBefore(long j) {
        Object[] objArr = {COLUMN_TIME, j};
        this.database.deleteRows(TABLE_NAME, String.format(Locale.ENGLISH, "", objArr));
    }

    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(CREATE_TABLE_SQL);
    }

    public void insert(EncryptedReportRecord encryptedReportRecord) {
        ContentValues contentValues = new ContentValues();
        // Each insert gets a new random UUID as its primary key, so inserting the same record
        // twice creates two rows.
        String uuid = UUID.randomUUID().toString();
        contentValues.put(COLUMN_ID, uuid);
        contentValues.put(COLUMN_TIME, Long.valueOf(encryptedReportRecord.getTime()));
        contentValues.put(COLUMN_PROCESS, encryptedReportRecord.getProcess());
        contentValues.put(COLUMN_THREAD, encryptedReportRecord.getThread());
        contentValues.put(COLUMN_MESSAGE, encryptedReportRecord.getMessage());
        contentValues.put(COLUMN_STACK, encryptedReportRecord.getStack());
        contentValues.put("", encryptedReportRecord.getTag());
        contentValues.put(COLUMN_FILE, encryptedReportRecord.getFile());
        contentValues.put(COLUMN_EXTRA, encryptedReportRecord.getExtra());
        contentValues.put(COLUMN_SIZE, encryptedReportRecord.getSize());
        contentValues.put(COLUMN_VERSION, encryptedReportRecord.getVersion());
        contentValues.put(COLUMN_LABEL, encryptedReportRecord.getLabel());
        contentValues.put(COLUMN_NOTE, encryptedReportRecord.getNote());
        contentValues.put("", encryptedReportRecord.getCategory());
        contentValues.put(COLUMN_SOURCE, encryptedReportRecord.getSource());
        contentValues.put(COLUMN_HASH, encryptedReportRecord.getHash());
        contentValues.put(COLUMN_VALUE, encryptedReportRecord.getValue());
        contentValues.put("", encryptedReportRecord.getDetail());
        contentValues.put("", encryptedReportRecord.getPayload());
        this.database.insertRow(TABLE_NAME, null, contentValues);
        // The generated id is written back to the record only after insertRow returns, so a
        // failing insert leaves the record's old id unchanged.
        encryptedReportRecord.setId(uuid);
    }

    public void purgeExpired() {
        // Uses the current wall-clock time in milliseconds as the cutoff passed to deleteBefore.
        deleteBefore(System.currentTimeMillis());
    }

    public long count() {
        // The count is taken over the id column of this table.
        return database.countRows(TABLE_NAME, COLUMN_ID);
    }

    /**
     * Runs a distinct query over all columns, sorted descending and limited to "1" row. It returns
     * null when the cursor is null or has no rows.
     */
    public EncryptedReportRecord getLatest() {
        String[] strArr = new String[]{"*"};
        Object[] objArr = new Object[]{""};
        Cursor cursor = database.queryRows(true, TABLE_NAME, strArr, null, null, String.format("%s DESC", objArr), "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    EncryptedReportRecord record = fromCursor(cursor);
                    cursor.close();
                    return record;
                }
            } catch (Throwable th) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    // The cursor is closed on every path. If closing fails while an error is
                    // already propagating, that failure is attached as suppressed so the first
                    // error is the one rethrown.
                    th.addSuppressed(th2);
                }
                throw th;
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Collects every row in cursor order into a raw LinkedList. The result is an empty list, never
     * null, when the query returns no cursor.
     */
    public List getAll() {
        LinkedList linkedList = new LinkedList();
        Cursor queryDistinct = database.queryDistinct(false, TABLE_NAME, new String[]{"*"}, null);
        if (queryDistinct != null) {
            try {
                while (queryDistinct.moveToNext()) {
                    linkedList.add(fromCursor(queryDistinct));
                }
            } catch (Throwable th) {
                try {
                    queryDistinct.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            queryDistinct.close();
        }
        return linkedList;
    }
}
