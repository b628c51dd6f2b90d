/*
 * One page of tcm small categories with a total; each entry has a code and name, the category it
 * belongs to, a virulence code, a narcosis flag, indications and attentions, timestamps, a delete
 * flag and creator and updater.
 */
package com.garneno.cloud.ba.quake.model.response.tcm.category;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class TcmSmallCategoryResponse {

    private List<TcmSmallCategoryVo> tcmSmallCategoryVoList;
    private Long total;

    @Data
    public static class TcmSmallCategoryVo {

        private String id;
        private String smallCategoryCode;
        private String smallCategoryName;
        private String belongCategoryCode;
        private String virulenceCode;
        /**
         * isNarcosis is a boxed Integer, so an unset flag is null rather than 0.
         */
        private Integer isNarcosis;
        private String indications;
        private String attentions;
        private Date createTime;
        private Date updateTime;
        private String isDeleted;
        private String createBy;
        private String createById;
        private String updateBy;
        private String updateById;
    }
}
