package com.dortefen.jiansport.expand.sportStep.config;

/**
 * 计步器共用常量
 */

public class StepConstant {

    /**
     * 计步器所用的SQl数据库名字
     */
    public static final String DB_NAME = "basepedo";

}
