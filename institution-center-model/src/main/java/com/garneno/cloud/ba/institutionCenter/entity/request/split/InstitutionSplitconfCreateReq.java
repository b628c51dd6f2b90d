/*
 * Request body for creating or updating a flow configuration for one channel and institution, with
 * an optional nested application link and a list of detail entries. The annotations require the
 * top-level codes, names, rule and operation, and @Valid carries validation into the nested
 * relation and each list element. A null relation or null list is not itself rejected.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * <p>
 * 流向配置表 创建,更新请求对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value="InstitutionSplitconf创建,更新请求对象", description="流向配置表创建,更新请求对象")
public class InstitutionSplitconfCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "流向配置id")
    private Long splitconfId;

    @NotEmpty(message = "渠道编码不能为空")
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    @NotEmpty(message = "渠道名称不能为空")
    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "机构id")
    private Long institutionId;

    @NotEmpty(message = "机构编码不能为空")
    @ApiModelProperty(value = "机构编码")
    private String institutionCode;

    /**
     * Only null is rejected; any integer passes validation, even though the documented values are
     * 1 to 4.
     */
    @NotNull(message = "配置规则不能为空")
    @ApiModelProperty(value = "配置规则 1 不限 2 按目录 3 按疾病病种 4 按医嘱类型")
    private Integer ruleFlag;

    /**
     * Only emptiness is checked, so values other than save and update also pass validation.
     */
    @NotEmpty(message = "操作方式不能为空")
    @ApiModelProperty(value = "新增 save 修改信息 update")
    private String auditerType;

    @Valid
    private InstitutionSplitconfChannleRelationCreateReq InstitutionSplitconfChannleRelation;

    @Valid
    private List<InstitutionSplitconfDetailCreateReq> institutionSplitconfDetailList;

    private String createBy;

    private String updateBy;

}
