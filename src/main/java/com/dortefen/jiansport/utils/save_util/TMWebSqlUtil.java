/*
 * Stores app configuration as string key-value pairs in the private SharedPreferences file
 * "AppConfig", through one process-wide instance from getIntance. Each write commits at once. If
 * the first getIntance call passed a null context, every method does nothing or returns "".
 */
package com.dortefen.jiansport.utils.save_util;

import android.content.Context;
import android.content.SharedPreferences;

/*
用于作为存储本地环境配置的工具
 */
public class TMWebSqlUtil {

    //SharePreferences实例
    private SharedPreferences sp;

    //启用sharesql时需要此对象进行编辑和commit
    private SharedPreferences.Editor editor;

    //单例模式:静态变量创建一个对象实例
    private static TMWebSqlUtil tmWebSqlUtil = null;

    //SharedPreferences 文件名
    private final String TAG = "AppConfig";

    //构造函数必须为私有函数，即单例模式
    private TMWebSqlUtil(Context context) {
        if (context!=null) {
            sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    /*
    单例模式
     */
    public static TMWebSqlUtil getIntance(Context context){
        // Only the first call's context is used; later ones are ignored.
        if (tmWebSqlUtil==null) {
            tmWebSqlUtil = new TMWebSqlUtil(context);
        }
        return tmWebSqlUtil;
    }

    // 添加数据或更新数据
    public void setString(String infoKey,String infoValue){
        if (editor!=null) {
            editor.putString(infoKey,infoValue);
            editor.commit();
        }
    }

    // 根据键值获取数据
    public String getString(String infoKey){
        if (sp!=null) {
            // A missing key and unavailable storage both give an empty string.
            String info = sp.getString(infoKey,"");
            return info;
        }
        return "";
    }

    // 清空本地保存的全部数据
    public void cancleShareSql(){
        if (editor!=null) {
            // clear removes every key in this "AppConfig" file only, leaving other preference
            // files such as the "stepCount" store untouched.
            editor.clear();
            editor.commit();
        }
    }


    /**
     * @param key:该对象的标识符，键名
     */
    public void removeItem(String key) {
        if (editor!=null) {
            editor.remove(key);
            editor.commit();
        }
    }
}
