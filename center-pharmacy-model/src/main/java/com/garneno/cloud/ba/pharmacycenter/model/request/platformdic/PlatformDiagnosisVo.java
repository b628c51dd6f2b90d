/*
 * Carries ICD-10 diagnosis dictionary data as a request object. Lombok generates getters,
 * chainable setters that return this, equals, hashCode and toString, and Swagger annotations
 * describe each field for the API docs. Equality ignores state inherited from AbstractBaseEntity
 * because callSuper is false. Besides the record columns, searchWord and ids hold extra query
 * input.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Set;

@Data
@ApiModel(value="PlatformDiagnosis对象", description="平台ICD10诊断表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class PlatformDiagnosisVo extends AbstractBaseEntity {

    /**
     * Pins the serialization version ID used if instances are serialized, so recompiling the class
     * does not change it.
     */
    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "系统编码")
    private String code;

    @ApiModelProperty(value = "原有编码")
    private String originalCode;

    @ApiModelProperty(value = "ICD10编码")
    private String icd10Code;

    @ApiModelProperty(value = "附加编码")
    private String extCode;

    @ApiModelProperty(value = "诊断名称")
    private String name;

    @ApiModelProperty(value = "平台疾病编码")
    private String platformDiseaseCode;

    @ApiModelProperty(value = "父节点")
    private String parentNode;

    @ApiModelProperty(value = "自节点")
    private String selfNode;

    /**
     * The spelling leavel fixes the generated accessors as getLeavel and setLeavel, and the
     * default JSON property name as leavel.
     */
    @ApiModelProperty(value = "级别")
    private Integer leavel;

    @ApiModelProperty(value = "状态")
    private String status;

    @ApiModelProperty(value = "使用状态")
    private String useStatus;

    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "更新时间")
    private String updateTime;

    @ApiModelProperty(value = "是否删除(yes:已删除，no:未删除)")
    private String isDeleted;

	@ApiModelProperty(value = "疾病名称")
	private String diseaseName;

	@ApiModelProperty(value = "疾病code")
	private String diseaseCode;

    @ApiModelProperty(value = "搜索条件")
    private String searchWord;

    /**
     * This field has no ApiModelProperty, so it carries no description in the API docs; as a Set
     * it holds each id string at most once.
     */
    private Set<String> ids;
}
