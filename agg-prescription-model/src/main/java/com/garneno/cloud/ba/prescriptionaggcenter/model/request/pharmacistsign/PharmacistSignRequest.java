/*
 * Input for syncing a signature image: finds the prescription by jztClaimNo or prescriptionNo,
 * names the signature kind by a SignTypeEnum code, and carries task and placement options.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 药师签名图片同步 输入参数
 */
@Data
@ToString
@EqualsAndHashCode(callSuper=false)
public class PharmacistSignRequest extends BaseRequestVo implements Serializable {

    /**
     * No annotation ties this to prescriptionNo, so bean validation does not check that one of
     * them is set.
     */
    @ApiModelProperty("处方中心的平台处方编号 处方中心的平台处方号和原始处方号不能同时为空")
    private String jztClaimNo;

    @ApiModelProperty("原始处方号")
    private String prescriptionNo;

    /**
     * Only blank is rejected; a code such as "9" passes, and SignTypeEnum.getByCode returns null
     * for it.
     */
    @NotBlank(message = "签名类型不能为空 ")
    @ApiModelProperty(value = "签名类型 1.开方医生签名 2：审方药师签名 3：发药药师名字 4：配药药师名字 5：核对药师签名图片 可以参考SignTypeEnum", required = true)
    private String signType;

    @ApiModelProperty("盖章区域定位关键字，连续字符，中间不能含有空格")
    private String keyWord;

    @NotBlank(message = "审方任务编号不能为空 ")
    @ApiModelProperty(value = "审方任务编号", required = true)
    private String taskId;

    @ApiModelProperty("系统类型，同步签名数据带着次标记才被自动签名，不传递标记，默认不做授权的系统隔离限制，全部自动签名")
    private String sysTag;

    /**
     * Primitive int, so an unset value is 0, outside the listed 1 to 3.
     */
    @ApiModelProperty("处方系统类别（1 西药方，2 中成药方，3 中草药方）")
    private int prescriptionSystemType;

}
