/*
 * Groups a hospital code, its list of prescription drugs and dictionary settings into one transfer
 * object, with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.model.request.platformdic.vo;

import com.prirovio.api.pojo.hisprescription.OrgDictionarySettingsInfo;
import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash use only these three fields, not those inherited from the base entity.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DrugTransVO extends AbstractBaseEntity {

    @ApiModelProperty("医院编码")
    private String HospitalCode;

    @ApiModelProperty("药品信息")
    private List<OrgDrugVO> DrugList;
    @ApiModelProperty("字典配置信息")
    private OrgDictionarySettingsInfo orgDictionarySettingsInfo;

}
