/*
 * Carries a refresh trigger naming the institutions whose disease data is refreshed, gated by a
 * key that validation requires to be non-empty.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
* @描述 机构疾病刷新请求对象
 */
@Data
@ApiModel(value="InstitutionDiseaseRefreshVo对象", description="机构疾病刷新请求对象")
public class InstitutionDiseaseRefreshVo {

    /**
     * Has no constraint, so the list may be null or empty.
     */
    @ApiModelProperty("机构编码")
    private List<String> institutionCodes;

    @NotEmpty(message = "触发刷新密钥不能为空")
    @ApiModelProperty("触发刷新密钥")
    private String refreshKey;
}
