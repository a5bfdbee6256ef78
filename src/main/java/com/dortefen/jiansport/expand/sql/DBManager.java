/*
 * Gives out one shared writable SQLite database for the draft-activity table. openDatabase and
 * closeDatabase are meant to be called in pairs: an open count keeps the database open until the
 * last open has been closed. getDatabase returns the current handle, reopening it if needed,
 * without changing the count. The first time the database is created, the helper builds
 * TM_Activity with a text column for each field and inserts the fixed draft row.
 */
package com.dortefen.jiansport.expand.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库（发布活动的草稿表 TM_Activity）的打开与关闭。
 * DBHelper 每次操作都 openDatabase → getDatabase → closeDatabase，这里按打开次数计数，最后一个关闭时才真正关闭。
 * 第一次建库时建表，并放入 activityId 为 "-1" 的草稿行（DBUtil 只读写这一行）。
 */
public class DBManager {

    public static final String DB_NAME = "jiansport.db";
    private static final int DB_VERSION = 1;
    /**
     * The primary key of the single draft row that is inserted when the table is created.
     */
    public static final String DRAFT_ACTIVITY_ID = "-1";

    private static DBManager instance;

    private final TMDBOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Counts calls to openDatabase that have not yet been closed. The database is closed only when
     * this count drops back to zero.
     */
    private int openCount = 0;

    private DBManager(Context context) {
        // The application context is used when there is one, so the singleton holds that rather
        // than the context passed in.
        openHelper = new TMDBOpenHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    /**
     * Only the first caller's context is ever used; later contexts are ignored once the instance
     * exists.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        // A handle that has been closed is replaced, so the caller always gets an open database.
        if (database == null || !database.isOpen()) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * 已打开的数据库；没有打开时先打开（计数不变）
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // The count never goes below zero, so an extra close has no effect on the count. It still
        // closes a handle that was opened only through getDatabase.
        if (openCount > 0) openCount--;
        // For example, two opens followed by one close leave the count at 1, so the database stays
        // open until the second close.
        if (openCount == 0 && database != null) {
            database.close();
            database = null;
        }
    }

    private static class TMDBOpenHelper extends SQLiteOpenHelper {

        TMDBOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String[] columns = activityColumns();
            // activityId is the only key; every other field is stored as TEXT, whatever kind of
            // data it holds.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS TM_Activity (activityId TEXT PRIMARY KEY");
            for (String column : columns) {
                sql.append(", ").append(column).append(" TEXT");
            }
            sql.append(")");
            db.execSQL(sql.toString());

            ContentValues draft = new ContentValues();
            draft.put("activityId", DRAFT_ACTIVITY_ID);
            // CONFLICT_IGNORE skips the insert if a row with this id already exists, instead of
            // throwing.
            db.insertWithOnConflict("TM_Activity", null, draft, SQLiteDatabase.CONFLICT_IGNORE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * The order of this array sets the column order in the CREATE TABLE statement.
         */
        private static String[] activityColumns() {
            return new String[]{
                    DBContantDic.TM_Activity.Title,
                    DBContantDic.TM_Activity.ImageType,
                    DBContantDic.TM_Activity.ImagePath,
                    DBContantDic.TM_Activity.BeginTime,
                    DBContantDic.TM_Activity.EndTime,
                    DBContantDic.TM_Activity.Address,
                    DBContantDic.TM_Activity.Latitude,
                    DBContantDic.TM_Activity.Longitude,
                    DBContantDic.TM_Activity.SportTypeId,
                    DBContantDic.TM_Activity.clockRequiredStr,
                    DBContantDic.TM_Activity.ActivityModality,
                    DBContantDic.TM_Activity.SignupWays,
                    DBContantDic.TM_Activity.SignupEndTime,
                    DBContantDic.TM_Activity.SignupTotalNum,
                    DBContantDic.TM_Activity.SignupOptions,
                    DBContantDic.TM_Activity.TeamMemberNum,
                    DBContantDic.TM_Activity.Description,
                    DBContantDic.TM_Activity.Remark,
                    DBContantDic.TM_Activity.ImageUrl,
                    DBContantDic.TM_Activity.customFeeExplain,
                    DBContantDic.TM_Activity.SportTypeTitle
            };
        }
    }
}
