/*
 * Runs raw SQL against the database held by DBManager through one eagerly created shared instance.
 * Each of the four operations gets the manager using the context stored by getInstance, opens the
 * database, runs the statement, logs the SQL with its parameters as JSON, and then closes the
 * database. Any exception is caught and logged rather than thrown. So callers cannot tell a
 * failure from success, except that select may return fewer rows.
 */
package com.dortefen.jiansport.expand.sql;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库帮助类
 *
 */
public class DBHelper {
	private final String TAG = "数据库帮助类";
	/**
	 * The instance is created at class load, so getInstance never returns null.
	 */
	private static DBHelper dbHelper = new DBHelper();
	private static Context context;
	private DBHelper(){}
	
	public static DBHelper getInstance(Context context_){
		// The context is static and shared, so each call replaces the one stored by the previous
		// caller for every later operation.
		context = context_;
		return dbHelper;
	}
	
	/**
	 * 执行数据库查询操作
	 * @param sql
	 * @param param
	 * @param columnListStr
	 * @return
	 */
	public List<Map<String,String>> select(String sql , String[] param , String[] columnListStr){
		DBManager dbManager = DBManager.getInstance(context);
		List<Map<String,String>> returnList = new ArrayList<Map<String,String>>();
		try {
			dbManager.openDatabase();
	        Cursor cursor = dbManager.getDatabase().rawQuery(sql, param); //参1：执行sql语句 参2：参数 select条件
	        while (cursor.moveToNext()) {  
	        	Map<String,String> map = new HashMap<String,String>();
	        	for (String str : columnListStr){
	        		// If a requested name is not a column of the result, the lookup fails and the
	        		// exception ends the loop; the rows already added are still returned. Every
	        		// value is read as a string, whatever its column type.
	        		map.put(str, cursor.getString(cursor.getColumnIndex(str)));
	        	}
	        	returnList.add(map);
	        }  
	        cursor.close();
	        TMLogUtils.d(TAG, "数据库查询操作成功,sql:" + sql + "参数："+new Gson().toJson(param));
		} catch (Exception e) {
			e.printStackTrace();
			TMLogUtils.e(TAG, "数据库查询操作失败，失败信息" + e.getMessage());
		}
		// This runs after the try/catch, so the database is closed on both the success and the
		// failure path.
		dbManager.closeDatabase();
		return returnList;
	}
	
	/**
	 * 执行数据库修改操作
	 * @param sql
	 * @param param
	 */
	public void update(String sql , String[] param){
		DBManager dbManager = DBManager.getInstance(context);
		try {
			dbManager.openDatabase();
			dbManager.getDatabase().execSQL(sql,param);
			TMLogUtils.d(TAG, "数据库修改操作成功,sql:" + sql + "参数："+new Gson().toJson(param));
		} catch (Exception e) {
			e.printStackTrace();
			TMLogUtils.e(TAG, "数据库修改操作失败，失败信息" + e.getMessage());
		}
		dbManager.closeDatabase();
	}
	
	/**
	 * 执行数据库删除操作
	 * @param sql
	 * @param param
	 */
	public void delete(String sql , String[] param){
		DBManager dbManager = DBManager.getInstance(context);
		try {
			dbManager.openDatabase();
			// Unlike update and insert, delete accepts a null parameter array and uses the
			// argument-free execSQL for it. The success log then serialises the null array.
			if (param == null){
				dbManager.getDatabase().execSQL(sql);
			}else {
				dbManager.getDatabase().execSQL(sql,param);
			}
			
			TMLogUtils.d(TAG, "数据库删除操作成功,sql:" + sql + "参数："+new Gson().toJson(param));
		} catch (Exception e) {
			e.printStackTrace();
			TMLogUtils.e(TAG, "数据库删除操作失败，失败信息" + e.getMessage());
		}
		dbManager.closeDatabase();
	}
	
	public void insert(String sql, String[] param){
		DBManager dbManager = DBManager.getInstance(context);
		try {
			dbManager.openDatabase();
			dbManager.getDatabase().execSQL(sql,param);
			TMLogUtils.d(TAG, "数据库插入操作成功,sql:" + sql + "参数："+new Gson().toJson(param));
		} catch (Exception e) {
			e.printStackTrace();
			TMLogUtils.e(TAG, "数据库插入操作失败，失败信息" + e.getMessage());
		}
		dbManager.closeDatabase();
	}
}
