/*
 * Carries the caller-source fields shared by request objects and lets a request check itself with
 * Bean Validation. handlValid validates the whole object, including constraints declared on
 * subclasses, and passes the violations to handleValidSet. handleValidSet joins their messages
 * into one string, which is empty when nothing fails. checkPrescripitionNo is independent of this
 * object's fields and only inspects the sign request it is given.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;

import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

@Data

public class BaseRequestVo {
    @ApiModelProperty(value = "内部调用来源编码 */", required = true)
    @NotBlank(message = "businessChannelId  不能为空")
    private String businessChannelId;
    @ApiModelProperty(value = "内部调用来源名称 */", required = true)
    @NotBlank(message = "businessChannel  不能为空")
    private String businessChannel;
    @ApiModelProperty(value = "调用渠道编码 */")
    private String channelId;
    @ApiModelProperty(value = "调用渠道名称 */")
    private String channel;
    @ApiModelProperty(value = "调用应用编码 */")
    private String applicationId;
    @ApiModelProperty(value = "调用应用名称 */")
    private String application;

    public String handlValid() {
        // A new validator factory is built on every call, so nothing is cached between
        // validations.
        ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();
        //需要对所有的javax.validation.groups.Default 进行校验
        Set<ConstraintViolation<Object>> setCommon = validator.validate(this);
        //处理所有校验错误的信息
        return handleValidSet(setCommon);
    }

    /**
     * 处理所有校验错误的信息
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!CollectionUtils.isEmpty(set)) {
            for(ConstraintViolation<Object> cv : set){
                stringBuffer.append(cv.getMessage()).append("、");
            }
        }
        // Drops the separator left after the last message, so "a、b、" becomes "a、b"; messages
        // appear in the set's iteration order.
        if (stringBuffer.toString().endsWith("、")){
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * Returns the error text only when both numbers are null, empty or whitespace, and returns ""
     * when at least one is present; a null argument throws NullPointerException.
     */
    public String checkPrescripitionNo(PharmacistSignRequest pharmacistSignRequest){
        if(StringUtils.isBlank(pharmacistSignRequest.getJztClaimNo()) && StringUtils.isBlank(pharmacistSignRequest.getPrescriptionNo())){
            return "原始处方号和平台处方号，不能同时为空";
        }
        return "";
    }


}
