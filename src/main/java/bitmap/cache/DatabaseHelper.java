/*
 * Hands name, factory and version to SQLiteOpenHelper, which opens the file on first use; because
 * onCreate and onUpgrade do nothing, a new or upgraded database holds no tables unless other code
 * makes them.
 */
package bitmap.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens RecordStore's database. Its name and schema are hidden like the rest of RecordStore's SQL,
 * so nothing is created here and the store cannot reach its data.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(RecordStore store, Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
