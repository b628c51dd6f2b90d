/*
 * Request object for one institution's ICD-10 diagnosis, the platform diagnosis it is matched to,
 * its mapping and audit states, and the operation asked for. Lombok generates accessors, equality
 * and toString, and chained setters return the object itself so calls can be strung together. The
 * class holds no logic, so any checks on these values happen wherever it is read.
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 机构ICD10诊断表
 * </p>
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "OrgDiagnosis对象", description = "机构ICD10诊断表")
public class OrgDiagnosisVo extends AbstractBaseEntity {

    /**
     * Nothing here assigns it, so it stays null until a caller sets it.
     */
    @ApiModelProperty(value = "主键ID")
    private Long id;

    @ApiModelProperty(value = "系统编码")
    private String code;

    @ApiModelProperty(value = "ICD10编码")
    private String icd10Code;

    @ApiModelProperty(value = "附加编码")
    private String extCode;

    @ApiModelProperty(value = "ICD10名称")
    private String name;

    @ApiModelProperty(value = "机构编码")
    private String orgCode;

    @ApiModelProperty(value = "机构名称")
    private String orgName;

    /**
     * 机构疾病编码
     */
    @ApiModelProperty(value = "机构疾病编码")
    private String orgDiseaseCode;

    /**
     * Together with the two fields below, describes the platform-side diagnosis that the
     * institution's code is matched to.
     */
    @ApiModelProperty(value = "平台IDC10编码")
    private String platformDiagnosisCode;

    @ApiModelProperty(value = "平台诊断名")
    private String platformDiagnosisName;

    @ApiModelProperty(value = "平台扩展码")
    private String platformDiagnosisExtCode;

    /**
     * Plain string rather than an enum, so values other than wait, success and fail are not
     * rejected here.
     */
    @ApiModelProperty(value = "配码状态(wait：未配码  success:成功，fail：失败)")
    private String mapperStatus;

    /**
     *  auditStatus:（审核状态）：check-待审核，reject-已驳回，pass-已通过，maintain-待维护
     */
    @ApiModelProperty(value = "（审核状态）：check-待审核，reject-已驳回，pass-已通过，maintain-待维护\n" +
            "default:maintain")
    private String auditStatus;

    /**
     *  operatingType: 操作类型:Save(保存配码),Unable(无法配码),Reset(重置配码)
     */
    @ApiModelProperty(value = "操作类型:Save(保存配码),Unable(无法配码),Reset(重置配码)")
    private String operatingType;

    /**
     * auditOperating:（审核结果）：Reject-已驳回，Pass-已通过)
     */
    @ApiModelProperty(value = "（审核结果）：Reject-已驳回，Pass-已通过)")
    private String auditOperating;

    @ApiModelProperty(value = "备注")
    private String remarks;

    /**
     * functionOperation:（功能操作）：MatchCode-配码，Review-审核)
     */
    @ApiModelProperty(value = "（功能操作）：MatchCode-配码，Review-审核)")
    private String functionOperation;

    /**
     * Held as the strings yes or no rather than a boolean.
     */
    @ApiModelProperty(value = "是否删除（yes/no）")
    private String isDeleted;

    /**
     * Also a yes/no string, separate from the deletion flag above.
     */
    @ApiModelProperty(value = "状态：yes启用，no停用")
    private String status;

    @ApiModelProperty(value = "搜索条件")
    private String searchWord;
}
