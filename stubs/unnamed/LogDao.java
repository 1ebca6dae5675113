// Stand-in for the maker's statistics log store over EncryptedDbHelper's database.
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.tuya.smart.encrypteddb.bean.LogBean;

import java.util.ArrayList;

public class LogDao {

    public static long insert(String log) {
        ContentValues values = new ContentValues();
        values.put("log", log);
        return EncryptedDbHelper.db().insert("log", null, values);
    }

    /** Page page (from 1) of size logs, oldest first. */
    public static ArrayList<LogBean> queryLogs(int page, int size) {
        ArrayList<LogBean> logs = new ArrayList<>();
        try (Cursor cursor = EncryptedDbHelper.db().rawQuery("SELECT _id, log FROM log ORDER BY _id LIMIT ? OFFSET ?",
                new String[]{String.valueOf(size), String.valueOf((page - 1) * size)})) {
            while (cursor.moveToNext()) {
                logs.add(new LogBean(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return logs;
    }

    public static void deleteLogs(ArrayList<LogBean> logs) {
        for (LogBean log : logs) {
            EncryptedDbHelper.db().delete("log", "_id = ?", new String[]{String.valueOf(log.getId())});
        }
    }

    public static int deleteAll() {
        return EncryptedDbHelper.db().delete("log", null, null);
    }

    public static long count() {
        return DatabaseUtils.queryNumEntries(EncryptedDbHelper.db(), "log");
    }
}
