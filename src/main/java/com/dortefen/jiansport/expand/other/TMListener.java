/*
 * Callback reporting an error message, a failure message, or a typed result.
 */
package com.dortefen.jiansport.expand.other;

/**
 * 复杂的返回多种State和已生成好的实体类的接口
 *
 * @param <T>任意生成好的实体类
 */
public interface TMListener<T> {
    void error(String error);

    void failed(String failed);

    void success(T t);
}
