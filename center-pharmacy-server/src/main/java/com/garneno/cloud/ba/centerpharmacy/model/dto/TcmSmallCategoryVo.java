/*
 * Unmapped view object with the same fields as PlatTcmSmallCategory except isDeleted, plus
 * fierceName. It has no table annotation, so MyBatis-Plus does not bind it.
 */
package com.garneno.cloud.ba.centerpharmacy.model.dto;

import java.util.Date;
import lombok.Data;

/**
 * 中药小类（含所属大类及毒性名称）
 */
@Data
public class TcmSmallCategoryVo {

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

    /**
     * The one field with no counterpart on PlatTcmSmallCategory, so it must be filled separately.
     */
    private String fierceName;
}
