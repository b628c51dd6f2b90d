/*
 * Maps one plat_drug_base_ext row with a generic name and dose figures. The dose amounts are
 * Strings, except totalPackagingDose, which is a BigDecimal.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台药品扩展信息（spu），主键即spuId
 */
@Data
@TableName("plat_drug_base_ext")
public class PlatDrugBaseExt implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * INPUT key: the caller must set id before insert, because the database does not generate it.
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    private String genericName;

    private String smallDose;

    private String smallDoseUnit;

    private String totalDose;

    private String totalDoseUnit;

    private BigDecimal totalPackagingDose;
}
