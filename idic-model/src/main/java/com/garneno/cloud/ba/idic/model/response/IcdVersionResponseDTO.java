/*
 * Response body carrying an ICD version code and its display name, with chained setters.
 */
package com.garneno.cloud.ba.idic.model.response;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@ApiModel(value = "IcdVersionResponseDTO",description = "icd版本响应")
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@lombok.ToString
public class IcdVersionResponseDTO extends ToString {

    @ApiModelProperty(value = "icd版本")
    private String icdVersion;

    /**
     * ICD版本名称
     */
    @ApiModelProperty(value = "icd版本名称")
    private String icdVersionName;
}
