/*
 * Request body for listing prescriptions by unified or original prescription numbers, tagged with
 * storage and invoking channel fields. Bean validation checks the two business-channel fields and
 * the fillDataType range. The operation-log accessors turn the invoking channel name, a fixed
 * query type and the claim-number list into log strings.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.hibernate.validator.constraints.Range;
import org.springframework.util.CollectionUtils;

/**
 * @Title: GetPrescriptionInfoListRequest
 * @Description: 推荐使用jztClaimNo
 */
@ApiModel
@Data
public class GetPrescriptionInfoListRequest extends BasicRequest implements IOperationLog {

    /**
     * The API docs mark this required, but no validation annotation checks it or the either-or
     * rule with prescriptionNo.
     */
    @ApiModelProperty(value = "平台的统一处方编号,和原始处方号两者必选其一,建议使用此字段", required = true)
    private List<String> jztClaimNo;

    @ApiModelProperty(value = "原始处方编号")
    private List<String> prescriptionNo;

    @ApiModelProperty(value = "处方渠道",required = true,notes = "参考：https://wiki.example/pages/viewpage.action?pageId=82191671")
    @NotBlank(message = "处方渠道不能为空")
    private String bussinessChannel;

    @ApiModelProperty(value = "存入处方渠道id",required = true)
    @NotBlank(message = "处方渠道id不能为空")
    private String bussinessChannelId;

    @ApiModelProperty(value = "存入三方处方渠道id")
    private String channelId;

    @ApiModelProperty(value = "存入三方处方渠道")
    private String channel;

    @ApiModelProperty(value = "1=返回处方基本信息 2=返回 处方信息+药品信息 3=返回处方信息+诊断信息  不传既(=null)则返回 处方信息+药品信息+诊断信息",example = "1")
    @Range(min = 1, max = 3, message = "入参字段【fillDataType】值不在【1,2,3】范围内")
    private Integer fillDataType;

    @ApiModelProperty(value = "调用渠道id 参考：https://wiki.example/pages/viewpage.action?pageId=82191671", required = true)
    private String invokeChannelId;

    @ApiModelProperty(value = "调用渠道名称", required = true)
    private String invokeChannelName;

    /**
     * The log channel comes from invokeChannelName, not bussinessChannel.
     */
    @Override
    public String getChannelStr() {
        return invokeChannelName;
    }

    @Override
    public String getErrType() {
        return "select";
    }

    @Override
    public String getJztClaimNoStr() {
        // A null or empty list yields null; otherwise List.toString gives a string such as "[A,
        // B]".
        if (!CollectionUtils.isEmpty(jztClaimNo)) {
            return jztClaimNo.toString();
        }
        return null;
    }

}
