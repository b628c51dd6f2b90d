/*
 * Maps one plat_drug_chemical_composition row. PlatDrugChemicalCompositionServiceImpl looks these
 * rows up by code, by a cnName substring and by an updateTime range.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台成分字典，atc_code 多个以;分隔
 */
@Data
@TableName("plat_drug_chemical_composition")
public class PlatDrugChemicalCompositionPo implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String cnName;

    private String enName;

    private String compositionTypeName;

    private String atcCode;

    /**
     * Kept as a String, so the service's ge/le filters on update_time receive the request's String
     * bounds unchanged.
     */
    private String updateTime;
}
