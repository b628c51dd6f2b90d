/*
 * Maps one plat_drug_specification_analysis row holding a single extracted code and name, linked
 * to another record through parentId.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 说明书NER解析结果，rule_type 为 diagnosis / contraindication
 */
@Data
@TableName("plat_drug_specification_analysis")
public class PlatDrugSpecificationAnalysis implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private Long parentId;

    private String code;

    private String name;

    /**
     * Free-form String; nothing here limits it to the values in the class comment.
     */
    private String ruleType;
}
