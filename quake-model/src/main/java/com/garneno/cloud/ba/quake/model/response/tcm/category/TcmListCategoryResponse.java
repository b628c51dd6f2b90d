/*
 * One page of tcm categories with a total; each entry has a code and name, timestamps, a string
 * isDeleted flag, and creator and updater names and ids.
 */
package com.garneno.cloud.ba.quake.model.response.tcm.category;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class TcmListCategoryResponse {

    /**
     * Its JSON key matches the list in TcmSmallCategoryResponse, but its entries are
     * TcmCategoryVo.
     */
    private List<TcmCategoryVo> tcmSmallCategoryVoList;
    private Long total;

    @Data
    public static class TcmCategoryVo {

        /**
         * id is a String, not a Long.
         */
        private String id;
        private String categoryCode;
        private String categoryName;
        private Date createTime;
        private Date updateTime;
        private String isDeleted;
        private String createBy;
        private String createById;
        private String updateBy;
        private String updateById;
    }
}
