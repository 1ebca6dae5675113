// Stand-in for the maker's encrypted statistics log database: a plain SQLite database with one table
// of logs (the key is taken but encrypts nothing). Opened by init, once per application.
package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EncryptedDbHelper extends SQLiteOpenHelper {
    private static EncryptedDbHelper helper;
    private final Application app;

    private EncryptedDbHelper(Application app) {
        super(app, "tuya_stat_log.db", null, 1);
        this.app = app;
    }

    public static synchronized void init(Application app, String key) {
        if (helper == null || helper.app != app) {
            helper = new EncryptedDbHelper(app);
        }
    }

    static synchronized SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("log database not initialised");
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log (_id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
