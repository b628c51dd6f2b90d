/*
 * Carries a request to link or unlink one solvent, found by its code, with several platform drugs;
 * Lombok setters return this, so calls can be chained.
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * <p>
 * PlatformDrugMenstruumRelatedVo对象
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "PlatformDrugMenstruumRelatedVo对象", description = "平台药品溶媒关联对象")
public class PlatformDrugMenstruumRelatedVo extends AbstractBaseEntity {

    @ApiModelProperty(value = "溶媒编码")
    private String code;

    /**
     * Platform drug codes that all share the one related flag below.
     */
    @ApiModelProperty(value = "药品名称")
    private List<String> platformDrugCodes;

    /**
     * Expected values are yes to link and no to unlink.
     */
    @ApiModelProperty(value = "关联：yes；取消关联：no")
    private String related;

}
