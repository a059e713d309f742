package com.torlavel.app.model.dp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torlavel.app.app.App;
import com.torlavel.app.model.bean.response.UserInfoResponBean;

import javax.inject.Inject;
import javax.inject.Singleton;

/** 本地用户库，用 Android 自带的 SQLite */
@Singleton
public class RealmHelper extends SQLiteOpenHelper {

    @Inject
    public RealmHelper() {
        super(App.getInstance(), "torlavel.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_info (mobile TEXT PRIMARY KEY, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public UserInfoResponBean getUserInfoByMobile(String mobile) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT password FROM user_info WHERE mobile = ?", new String[]{mobile})) {
            if (!cursor.moveToFirst()) {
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
        getWritableDatabase().insertWithOnConflict("user_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
