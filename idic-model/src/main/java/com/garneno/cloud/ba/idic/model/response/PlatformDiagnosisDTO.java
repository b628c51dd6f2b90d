/*
 * Platform ICD10 diagnosis record used for both responses and query input. Besides the diagnosis
 * columns, it carries paging values, a search word and an id set that Jackson leaves out of JSON.
 */
package com.garneno.cloud.ba.idic.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.Set;

/**
 * <p>
 * 平台ICD10诊断表
 * </p>
 */
@Getter
@Setter
@ApiModel(value="PlatformDiagnosis对象", description="平台ICD10诊断表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@lombok.ToString
public class PlatformDiagnosisDTO extends ToString {

    /**
     * Fixed serialization version, for a superclass that may be Serializable.
     */
    private static final long serialVersionUID = 1L;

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
     * Tree level, used together with parentNode and selfNode; the field name is used as it stands.
     */
    @ApiModelProperty(value = "级别")
    private Integer leavel;


    @ApiModelProperty(value = "状态")
    private String status;


    @ApiModelProperty(value = "使用状态")
    private String useStatus;


    /**
     * Create and update times are plain strings, so no date parsing or format is applied here.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;


    @ApiModelProperty(value = "更新时间")
    private String updateTime;


    /**
     * Deletion flag held as the strings yes or no, not as a boolean.
     */
    @ApiModelProperty(value = "是否删除(yes:已删除，no:未删除)")
    private String isDeleted;

    @JsonIgnore
    @ApiModelProperty(value = "当前页码")
    private Integer current;

    @JsonIgnore
    @ApiModelProperty(value = "每页显示数量")
    private Integer size;

    @ApiModelProperty(value = "疾病名称")
    private String diseaseName;

    @ApiModelProperty(value = "疾病code")
    private String diseaseCode;

    @ApiModelProperty(value = "搜索条件")
    private String searchWord;

    /**
     * Id set for batch use, also kept out of JSON, so callers must fill it in code.
     */
    @JsonIgnore
    private Set<String> ids;

}
