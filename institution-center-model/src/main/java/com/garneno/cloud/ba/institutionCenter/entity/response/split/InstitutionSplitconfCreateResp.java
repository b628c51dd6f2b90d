/*
 * Returns the id of a split configuration after a create or update. It can be built through the
 * Lombok builder, the all-arguments constructor or the no-arguments constructor and its setter.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@ApiModel(value="InstitutionSplitconf创建,更新返回对象", description="流向配置表创建,更新更新返回对象")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class InstitutionSplitconfCreateResp implements Serializable {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "流向配置id")
    private Long splitconfId;
}
