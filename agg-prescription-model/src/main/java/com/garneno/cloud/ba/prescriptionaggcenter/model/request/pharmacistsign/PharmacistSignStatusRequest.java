/*
 * Holds the fields of a pharmacist signature callback, checks them with Bean Validation and turns
 * any failures into one message string. handlValid validates this object and passes the violations
 * to handleValidSet, which joins their messages. checkPdf reads the status of the request passed
 * to it and returns the signed PDF text only for status "2".
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * @className PharmacistSignStatusRequest
 * @description 药师签名回调参数接受实体对象
 */
@Data
public class PharmacistSignStatusRequest implements Serializable {

    /**
     * Only this field and status carry constraints, so validation yields zero, one or two
     * messages.
     */
    @ApiModelProperty(value = "处方中心的处方ID", required = true)
    @NotBlank(message = "处方中心的处方ID不能为空")
    private String prescriptionId;
    @NotBlank(message = "签名订单状态不能为空")
    @ApiModelProperty(value = "签名订单状态 2已签名 6拒绝签名 7签名订单已过期删除 9已签名订单作废", required = true)
    private String status;
    @ApiModelProperty("pdf文件流（base64编码，（仅在pdf签名成功状态时回调））")
    private String signedPdfBase64;
    @ApiModelProperty("拒绝签名原因（仅在拒绝签名状态时回调）")
    private String reason;
    @ApiModelProperty("作废时间（仅在作废状态时回调），yyyy-MM-dd HH:mm:ss")
    private String voidTime;

    /**
     * 校验参数
     */
    public String handlValid() {
        // A new factory and validator are built on every call.
        ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();
        Set<ConstraintViolation<Object>> setCommon = validator.validate(this);
        return handleValidSet(setCommon);
    }

    /**
     * 信息转化
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {
        // Messages follow the set's iteration order, which is not fixed.
        StringBuffer stringBuffer = new StringBuffer();
        if (!CollectionUtils.isEmpty(set)) {
            for (ConstraintViolation<Object> cv : set) {
                stringBuffer.append(cv.getMessage()).append("、");
            }
        }
        // Drops the final separator, so "A、B、" becomes "A、B"; an empty set returns "", meaning
        // valid.
        if (stringBuffer.toString().endsWith("、")) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * 回调返回参数是否需要pdf base64进行编码处理
     */
    public String checkPdf(PharmacistSignStatusRequest pharmacistSignStatusRequest) {
        // Uses the argument, not this object; a blank status or any status other than "2" returns
        // "no base64".
        if (StringUtils.isNotBlank(pharmacistSignStatusRequest.getStatus())) {
            // 2：已签名
            if (pharmacistSignStatusRequest.getStatus().equals("2")) {
                // Returns null if the PDF field was never set.
                return pharmacistSignStatusRequest.getSignedPdfBase64();
            }
        }
        return "no base64";
    }
}
