/*
 * Request body for querying institutions: it carries filters on institution codes, a name pattern,
 * type and nature codes, source and classification, plus paging with defaults of page 1 and 10
 * rows per page. Lombok's @Data supplies the getters, setters, equals, hashCode and toString, and
 * Swagger's annotations describe each field for the API docs.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Setters return this, as in new InstitutionDetailVo().setP(2).setSize(20). The no-args
 * constructor keeps the paging defaults, while the all-args constructor assigns every value as
 * passed, so a null there replaces the default.
 */
@ApiModel(value = "InstitutionDetailVo机构信息请求实体", description = "InstitutionDetailVo机构信息请求实体")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class InstitutionDetailVo {
    /**
     * 机构编码
     */
    @ApiModelProperty(value ="机构编码")
    private List<String> institutionCodes;

    /**
     * 机构名称（模糊查询）
     */
    @ApiModelProperty(value ="机构名称（模糊查询）")
    private String institutionNameLike;

    /**
     * 机构类型编码（cdss编码）
     */
    @ApiModelProperty(value ="机构类型编码（cdss编码）")
    private String institutionTypeCode;

    /**
     * 机构性质编码（cdss编码）
     */
    @ApiModelProperty(value ="机构性质编码（cdss编码）")
    private String institutionWayCode;

    /**
     * 关联来源[eg：幂健康（mjk）、幂药云（myy）、幂医院（mh）...]
     */
    @ApiModelProperty(value ="关联来源[eg：幂健康（mjk）、幂药云（myy）、幂医院（mh）...]")
    private String sourceCode;

    /**
     * 机构分类：1、机构总部；2、医疗机构
     */
    @ApiModelProperty(value ="机构分类：1、机构总部；2、医疗机构")
    private Integer institutionClassify;

    /**
     * 页码
     */
    @ApiModelProperty(value ="页码")
    private Integer p = 1;

    /**
     * 每页条数
     */
    @ApiModelProperty(value ="每页条数")
    private Integer size = 10;


}
