/*
 * Defines the string keys used for the columns of a competition draft record, grouped in one
 * nested static class. The fields are public, static and not final, so any code can read or
 * reassign them.
 */
package com.dortefen.jiansport.expand.sql;

/**
 * 数据库操作配置字典
 */
public class DBContantDic {
	/**
	 * 比赛草稿
	 */
	public static class TM_Activity{
		/**
		 * A key passed to DBHelper.select is found with getColumnIndex, so it must match the
		 * query's column label exactly, including case; note that clockRequiredStr and
		 * customFeeExplain start lowercase while the other field names do not.
		 */
		public static String Title = "title";
		public static String ImageType = "imageType";
		public static String ImagePath = "imagePath";
		public static String BeginTime = "beginTime";
		public static String EndTime = "endTime";
		public static String Address = "address";
		public static String Latitude = "latitude";
		public static String Longitude = "longitude";
		public static String SportTypeId = "sportTypeId";
		public static String clockRequiredStr = "clockRequiredStr";
		public static String ActivityModality = "activityModality";
		public static String SignupWays = "signupWays";
		public static String SignupEndTime = "signupEndTime";
		public static String SignupTotalNum = "signupTotalNum";
		public static String SignupOptions = "signupOptions";
		public static String TeamMemberNum = "teamMemberNum";
		public static String Description = "description";
		public static String Remark = "remark";
		public static String ImageUrl = "imageUrl";
		public static String customFeeExplain = "customFeeExplain";
		public static String SportTypeTitle = "sportTypeTitle";
	}

}
