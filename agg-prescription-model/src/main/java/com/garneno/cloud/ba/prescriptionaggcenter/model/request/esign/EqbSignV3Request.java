/*
 * Carries the same prescription identifiers, channel, review task, stamp keyword and signature
 * type as ESignUploadRequest, with identical validation rules; Lombok @Data generates its
 * accessors and value methods.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.esign;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.hibernate.validator.constraints.Range;

@ApiModel
@Data
public class EqbSignV3Request {

    @ApiModelProperty("处方中心的平台处方编号 处方中心的平台处方号和原始处方号不能同时为空")
    private String jztClaimNo;

    @ApiModelProperty("原始处方号")
    private String prescriptionNo;

    @NotBlank(message = "渠道id不能为空 ")
    @ApiModelProperty(value = "渠道id 参考：mjk，myy,zyzs", required = true)
    private String businessChannelId;

    @ApiModelProperty(value = "渠道名称", required = true)
    @NotBlank(message = "渠道名称不能为空")
    private String businessChannel;

    @ApiModelProperty(value = "审方任务编号")
    private String audNo;

    @ApiModelProperty(value = "盖章区域定位关键字，连续字符，中间不能含有空格,非必填，中心生成的处方可以根据签名类型自动匹配")
    private String keyWord;

    @NotBlank(message = "签名类型不能为空 ")
    @Range(min =1, max = 5, message = "签名类型必须为: 1.开方医生签名 2：审方药师签名 3：发药药师名字 4：配药药师名字 5：核对药师签名图片")
    @ApiModelProperty(value = "签名类型 1.开方医生签名 2：审方药师签名 3：发药药师名字 4：配药药师名字 5：核对药师签名图片 可以参考SignTypeEnum", required = true)
    private String signType;
}
