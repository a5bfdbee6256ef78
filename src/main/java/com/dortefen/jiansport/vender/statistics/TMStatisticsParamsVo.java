/*
 * Serializable holder for a sport type title and id. Its setters return this, so both values can
 * be set in one chained expression.
 */
package com.dortefen.jiansport.vender.statistics;

import java.io.Serializable;

public class TMStatisticsParamsVo implements Serializable {

    String sportTypeTitle;

    public String getSportTypeTitle() {
        return sportTypeTitle;
    }

    public TMStatisticsParamsVo setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
        return this;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    public TMStatisticsParamsVo setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
        return this;
    }

    String sportTypeId;

}
