/*
 * Wraps one SQLite database opened through DatabaseHelper, building every statement by joining
 * text from Labels.text and SqlTokens.token around caller values, then running reads with rawQuery
 * and writes with execSQL. Read methods copy cursor columns 0 to 8 by position into Bundles.
 * removeRecord, clearRecord, updateRecord and replaceRecord call hasRecord first to decide whether
 * to run or which statement to build. The single handle in database is opened lazily by
 * openDatabase and released by close or finalize, so a call after close reopens it.
 */
package bitmap.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import bitmap.sql.SqlTokens;
import bitmap.text.Labels;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {

	private static final String emptyText = "";

	private SQLiteDatabase database = null;
	private DatabaseHelper helper;
	private final int version;

	public RecordStore(Context context) {
		version = 1;
		helper = new DatabaseHelper(this, context, emptyText, null, version);
		// A failure here is swallowed so construction still succeeds; database stays null and
		// openDatabase retries on first use, where an exception then reaches the caller.
		try {
			database = helper.getWritableDatabase();
		} catch (Exception exc) {
		}
	}

	/**
	 * Returns the cached handle, or opens a writable one when none is held.
	 */
	private SQLiteDatabase openDatabase() {
		if (database == null) {
			database = helper.getWritableDatabase();
		}
		return database;
	}

	public Bundle findRecord(String rid) {
		String query;
		SQLiteDatabase db = openDatabase();
		query = Labels.text(emptyText) + rid + SqlTokens.token(emptyText);
		Bundle out = null;
		// Yields null when the cursor has no rows.
		Cursor cs = db.rawQuery(query, null);
		int i = 0;
		// Only the first row is copied because of the break; columns 0 to 3 are read as strings, 4
		// to 7 as ints and 8 as a string.
		while (cs.moveToNext()) {
			out = new Bundle();
			out.putString(Labels.text(""), cs.getString(i));
			out.putString(SqlTokens.token(""), cs.getString(++i));
			out.putString(Labels.text(""), cs.getString(++i));
			out.putString(SqlTokens.token(""), cs.getString(++i));
			out.putInt(Labels.text(""), cs.getInt(++i));
			out.putInt(SqlTokens.token(""), cs.getInt(++i));
			out.putInt(Labels.text(""), cs.getInt(++i));
			out.putInt(SqlTokens.token(""), cs.getInt(++i));
			out.putString(Labels.text(""), cs.getString(++i));
			break;
		}
		cs.close();
		return out;
	}

	public void removeRecord(String rid) {
		SQLiteDatabase db = openDatabase();
		String query = null;
		// Nothing is executed when hasRecord finds no row for rid.
		if (hasRecord(rid)) {
			query = Labels.text("")
					+ rid + SqlTokens.token(emptyText);
			db.execSQL(query);
		}
	}

	public void clearRecord(String name) {
		SQLiteDatabase db = openDatabase();
		String query = null;
		if (hasRecord(name)) {
			query = SqlTokens.token("") + name
					+ Labels.text(emptyText);
			db.execSQL(query);
		}
	}

	public List<Bundle> getRecords(int recordCount) {
		List<Bundle> list = new ArrayList<Bundle>();
		SQLiteDatabase db = openDatabase();
		String query;
		// A negative count selects the statement built without a number; zero or more is embedded
		// in the query.
		if (recordCount >= 0) {
			query = Labels.text("") + recordCount
					+ SqlTokens.token(emptyText);
		} else {
			query = Labels.text(emptyText);
		}
		Cursor cs = db.rawQuery(query, null);
		while (cs.moveToNext()) {
			// i is reset per row so each Bundle reads columns 0 to 8 again.
			int i = 0;
			Bundle out = new Bundle();
			out.putString(SqlTokens.token(""), cs.getString(i));
			out.putString(Labels.text(""), cs.getString(++i));
			out.putString(SqlTokens.token(""), cs.getString(++i));
			out.putString(Labels.text(""), cs.getString(++i));
			out.putInt(SqlTokens.token(""), cs.getInt(++i));
			out.putInt(Labels.text(""), cs.getInt(++i));
			out.putInt(SqlTokens.token(""), cs.getInt(++i));
			out.putInt(Labels.text(""), cs.getInt(++i));
			out.putString(SqlTokens.token(""), cs.getString(++i));
			list.add(out);
		}
		cs.close();
		return list;
	}

	public void close() {
		if (database != null) {
			database.close();
			// Clearing the field lets openDatabase reopen the database on the next call.
			database = null;
		}
	}

	public void insertFullRecord(String rid, String rfileName, String rtime,
			String rmemory, int rpanel, int rboard, int rorder, String rispt,
			int r) {
		SQLiteDatabase db = openDatabase();
		// Values are joined in the order rid, rfileName, rtime, rmemory, rorder, rboard, rpanel,
		// rispt, r, which differs from the parameter order.
		String query = Labels.text("")
				+ rid + SqlTokens.token("") + rfileName
				+ Labels.text("") + rtime
				+ SqlTokens.token("") + rmemory
				+ Labels.text("") + rorder
				+ SqlTokens.token("") + rboard + Labels.text("")
				+ rpanel + SqlTokens.token("") + rispt + Labels.text("")
				+ r
				+ SqlTokens.token("");
		db.execSQL(query);
	}

	public void updateRecord(String newRId, String newRfileName,
			String newRtime, String newRmemory, int newRpanel, int newRboard,
			String newRispt, int oldRid) {
		SQLiteDatabase db = openDatabase();
		String query = null;
		// For an existing id only newRpanel and newRId are used; otherwise every value, ending
		// with oldRid, goes into the statement.
		if (hasRecord(newRId)) {
			query = SqlTokens.token("")
					+ newRpanel + Labels.text("")
					+ newRId + SqlTokens.token(emptyText);
		} else {
			query = Labels.text("")
					+ newRId + SqlTokens.token("")
					+ newRfileName + Labels.text("")
					+ newRtime + SqlTokens.token("") + newRmemory
					+ Labels.text("") + newRpanel
					+ SqlTokens.token("") + newRboard + Labels.text("")
					+ newRispt + SqlTokens.token("") + oldRid
					+ Labels.text("");
		}
		db.execSQL(query);
	}

	public void replaceRecord(String includeRid, String rfileName,
			String rtime, String rmemory, int rpanel, String rispt,
			int excludeRid) {
		SQLiteDatabase db = openDatabase();
		String query = null;
		if (hasRecord(includeRid)) {
			query = SqlTokens.token("")
					+ includeRid + Labels.text(emptyText);
		} else {
			// rpanel is appended twice here, and excludeRid is the last value.
			query = SqlTokens.token("")
					+ includeRid + Labels.text("")
					+ rfileName + SqlTokens.token("") + rtime
					+ Labels.text("") + rmemory
					+ SqlTokens.token("") + rpanel + Labels.text("")
					+ rpanel + SqlTokens.token("") + rispt
					+ Labels.text("") + excludeRid
					+ SqlTokens.token("");
		}
		db.execSQL(query);
	}

	public boolean hasRecord(String rid) {
		boolean value = false;
		SQLiteDatabase db = openDatabase();
		String query = Labels.text(emptyText) + rid
				+ SqlTokens.token(emptyText);
		Cursor cs = db.rawQuery(query, null);
		// Any single row is enough; the loop stops after the first one.
		while (cs.moveToNext()) {
			value = true;
			break;
		}
		cs.close();
		return value;
	}

	@Override
	protected void finalize() throws Throwable {
		// Performs the same release as close before the superclass finalizer runs.
		if (database != null) {
			database.close();
			database = null;
		}
		super.finalize();
	}

	public void dropTable(String table) {
		SQLiteDatabase db = openDatabase();
		// table is placed between the two fixed pieces.
		StringBuffer query = new StringBuffer(SqlTokens.token(""));
		query.append(table);
		query.append(Labels.text(emptyText));
		db.execSQL(query.toString());
	}

}
