package com.dortefen.jiansport.moudle.jianSportClassRoom;

/***
 * 操作管理类
 */
public class TMJianSportClassRoomManager {
}
