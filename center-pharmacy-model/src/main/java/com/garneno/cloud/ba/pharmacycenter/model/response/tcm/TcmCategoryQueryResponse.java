/*
 * Unpaged list of category rows; PlatTcmCategoryController.getCategoryInfos fills
 * tcmSmallCategoryVoList with rows read through PlatTcmCategoryMapper where is_deleted is no.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.tcm;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class TcmCategoryQueryResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<TcmCategoryVo> tcmSmallCategoryVoList;

    /**
     * A separate class from TcmCategoryPageResponse.TcmCategoryVo even though the fields match, so
     * moving rows between the two responses needs a copy.
     */
    @Data
    public static class TcmCategoryVo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;

        private String categoryCode;

        private String categoryName;

        private Date createTime;

        private Date updateTime;

        private String isDeleted;

        private String updateBy;

        private String updateById;

        private String createBy;

        private String createById;
    }
}
