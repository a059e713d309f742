/*
 * Keeps mobile and password pairs in a local SQLite table keyed by mobile, opened once by this
 * singleton. Lookups return a bean or null, and inserts overwrite the row with the same mobile.
 */
package com.torlavel.app.model.dp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torlavel.app.app.App;
import com.torlavel.app.model.bean.response.UserInfoResponBean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RealmHelper {

    private final SQLiteDatabase db;

    @Inject
    public RealmHelper() {
        // Needs App.onCreate to have run first; mode 0 is Context.MODE_PRIVATE.
        db = App.getInstance().openOrCreateDatabase("torlavel.db", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS user_info (mobile TEXT PRIMARY KEY, password TEXT)");
    }

    public UserInfoResponBean getUserInfoByMobile(String mobile) {
        // Try-with-resources closes the cursor on both return paths.
        try (Cursor cursor = db.rawQuery("SELECT password FROM user_info WHERE mobile = ?", new String[]{mobile})) {
            if (!cursor.moveToFirst()) {
                // An unknown mobile gives null, so callers must check the result before calling
                // getPassword.
                return null;
            }
            UserInfoResponBean bean = new UserInfoResponBean();
            bean.setMobile(mobile);
            bean.setPassword(cursor.getString(0));
            return bean;
        }
    }

    public void insertUserInfoResponBean(UserInfoResponBean bean) {
        ContentValues values = new ContentValues();
        values.put("mobile", bean.getMobile());
        values.put("password", bean.getPassword());
        db.insertWithOnConflict("user_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
