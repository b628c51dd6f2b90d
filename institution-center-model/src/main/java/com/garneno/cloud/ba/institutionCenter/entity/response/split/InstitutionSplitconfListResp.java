/*
 * Pairs an institution name with its flow configuration entries as one list response. Lombok @Data
 * generates the accessors.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(value = "InstitutionSplitconfListResp对象", description = "流向配置列表返回对象")
public class InstitutionSplitconfListResp implements Serializable {

    @ApiModelProperty("机构名称")
    private String institutionName;

    /**
     * Elements are InstitutionSplitconfResp, not InstitutionSplitconfDTO.
     */
    private List<InstitutionSplitconfResp> list;

    private static final long serialVersionUID = 1L;
}
