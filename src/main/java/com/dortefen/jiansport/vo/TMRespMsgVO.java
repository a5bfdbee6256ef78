/*
 * Parses the server's common response envelope in one static pass. It first checks that the text
 * is a JSON object, then reads success and message by hand, and only then converts object to the
 * caller's class with Gson. A malformed envelope yields null, while a bad object payload only
 * leaves object null, so the status fields are still usable.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * 后台返回的统一外壳 {"success":1,"message":"","object":{...}}
 * success: 1 成功; 0 失败, message 为原因; 其他值为后台异常(网络繁忙)
 * object: 按 fromJson 传入的类解析
 */
public class TMRespMsgVO<T> implements Serializable {

    private static final String TAG = "(接口返回vo)";

    /**
     * 缺少 success 时记为 -1, 按后台异常处理
     */
    private int success = -1;
    private String message;
    private T object;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * 可能为 null
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 可能为 null
     */
    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    /**
     * 解析接口返回
     *
     * @param json  接口返回的字符串
     * @param clazz object 的类型; null 或 TMRespMsgVO.class 时 object 按普通 json 值(Map/List/String...)解析
     * @return 外壳无法解析时返回 null; object 无法按 clazz 解析时 object 为 null
     */
    public static <T> TMRespMsgVO<T> fromJson(String json, Class<T> clazz) {
        if (json == null) {
            TMLogUtils.d(TAG, "空值 json");
            return null;
        }
        JsonObject root;
        try {
            // Invalid text makes parseString throw JsonParseException. Input such as [1,2] parses
            // but fails the object check below.
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                TMLogUtils.d(TAG, "不是json对象：" + json);
                return null;
            }
            root = element.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            TMLogUtils.d(TAG, "json解析失败：" + e.getMessage());
            return null;
        }

        TMRespMsgVO<T> vo = new TMRespMsgVO<>();
        // A new Gson is built on each call and is used only for the object field.
        Gson gson = new Gson();
        try {
            JsonElement successElement = root.get("success");
            // On a non-numeric primitive such as "abc", getAsInt throws NumberFormatException,
            // which is caught below. A missing or non-primitive success keeps the default -1.
            if (successElement != null && successElement.isJsonPrimitive()) {
                vo.success = successElement.getAsInt();
            }
            JsonElement messageElement = root.get("message");
            if (messageElement != null && messageElement.isJsonPrimitive()) {
                vo.message = messageElement.getAsString();
            }
        } catch (NumberFormatException | UnsupportedOperationException e) {
            TMLogUtils.d(TAG, "success/message 解析失败：" + e.getMessage());
            return null;
        }

        JsonElement objectElement = root.get("object");
        // An explicit JSON null and a missing key both leave object null without calling Gson.
        if (objectElement != null && !objectElement.isJsonNull()) {
            try {
                if (clazz == null || clazz == TMRespMsgVO.class) {
                    // With Object.class, Gson builds generic values; for example, a JSON object
                    // becomes a map and numbers become Double. The cast to T is therefore
                    // unchecked at this point.
                    vo.object = (T) gson.fromJson(objectElement, Object.class);
                } else {
                    vo.object = gson.fromJson(objectElement, clazz);
                }
            } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                TMLogUtils.d(TAG, "object 解析失败：" + e.getMessage());
                vo.object = null;
            }
        }
        return vo;
    }
}
