/*
 * One page of small category rows: a Long total and the records of this page.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.tcm;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class TcmSmallCategoryPageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long total;

    private List<TcmSmallCategoryVo> records;

    /**
     * Each row names its parent category by code and name and carries a virulence code, an
     * isNarcosis Integer, indications, attentions and a fierceName; its id is a Long, while
     * TcmSmallCategoryQueryResponse.TcmSmallCategoryVo uses a String id and has no fierceName.
     */
    @Data
    public static class TcmSmallCategoryVo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;

        private String smallCategoryCode;

        private String smallCategoryName;

        private String belongCategoryCode;

        private String belongCategoryName;

        private String virulenceCode;

        private Integer isNarcosis;

        private String indications;

        private String attentions;

        private Date createTime;

        private Date updateTime;

        private String updateBy;

        private String updateById;

        private String createBy;

        private String createById;

        private String fierceName;
    }
}
