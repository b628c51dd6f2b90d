/*
 * Query parameters for drug packaging information, filtering by product name, manufacturer name
 * and organization code on top of fields inherited from AbstractBaseEntity.
 */
package com.garneno.cloud.ba.idic.model.request.orgdrug;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only these three fields, ignoring inherited
 * ones.
 */
@ApiModel("药品包装信息查询")
@Data
@EqualsAndHashCode(callSuper = false)
public class OrgPackageDrugVo extends AbstractBaseEntity {


    /**
     * 药品名称
     */
    @ApiModelProperty(value = "药品名称")
    private String productName;

    /**
     * 厂家
     */
    @ApiModelProperty(value = "厂家")
    private String enterpriseCnName;

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String orgCode;
}
