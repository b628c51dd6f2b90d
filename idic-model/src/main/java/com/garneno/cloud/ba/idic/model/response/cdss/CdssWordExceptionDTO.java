/*
 * Serializable record of one exception log entry for a submitted word, holding the word and its
 * submission id, the organization, the exception type and scenario, the failure message,
 * timestamps and a logical-delete marker. Lombok generates accessors whose setters return this, so
 * an entry can be filled in one chained expression.
 */
package com.garneno.cloud.ba.idic.model.response.cdss;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * CdssWordException对象
 * </p>
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "CdssWordException对象", description = "异常日志")
public class CdssWordExceptionDTO implements Serializable {

    /**
     * Changing this value stops previously serialized instances from deserializing into this
     * class.
     */
    private static final long serialVersionUID=1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("新词提报id")
    private Long wordNameId;

    @ApiModelProperty("题词")
    private String wordName;

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("机构名称")
    private String organName;

    @ApiModelProperty("异常类型（CONNET_FAIL 连接调用失败,NO_RESULT无匹配结果）")
    private String exceptionType;

    @ApiModelProperty("异常场景(PRESCRIPTION_DIAGNOSIS 处方诊断 CUSTOM_RULE自定义规则 NORMAL_RULE 通用规则  )")
    private String exceptionWay;

    @ApiModelProperty("失败原因")
    private String failMsg;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("逻辑删除")
    private String isDelete;

}
