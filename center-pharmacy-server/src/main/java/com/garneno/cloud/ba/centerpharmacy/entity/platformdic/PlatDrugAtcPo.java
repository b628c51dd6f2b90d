/*
 * Maps one plat_drug_atc row. The four fields marked exist = false have no column; they only carry
 * query inputs, such as a code set, a clicked code and a time range, into PlatDrugAtcMapper's po
 * parameter.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Set;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台药品ATC药物分类，atc_grade 5 为末级
 */
@Data
@TableName("plat_drug_atc")
public class PlatDrugAtcPo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private Integer atcGrade;

    private String parentNode;

    private String atcCode;

    private String classifyName;

    private String classifyNameEn;

    private String updateTime;

    @TableField(exist = false)
    private Set<String> atcCodes;

    @TableField(exist = false)
    private String atcCodeByClick;

    @TableField(exist = false)
    private String beginTime;

    @TableField(exist = false)
    private String endTime;
}
