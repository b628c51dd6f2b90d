/*
 * Holds caller-identification fields shared by requests; only businessChannelId and
 * businessChannel carry @NotBlank. handlValid runs Bean Validation against the instance itself,
 * and handleValidSet joins the violation messages with 、 into one string, which is empty when
 * every constraint holds. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.msg;

import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.springframework.util.CollectionUtils;

@Data
public class BaseRequestVo {

    @ApiModelProperty(value = "内部调用来源编码 */")
    @NotBlank(message = "businessChannelId  不能为空")
    private String businessChannelId;

    @ApiModelProperty(value = "内部调用来源名称 */")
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

    /**
     * Builds a new default ValidatorFactory on every call, then validates this against the
     * constraints of its runtime class, so subclass constraints are checked too. An empty result
     * means the request is valid.
     */
    public String handlValid(){
        ValidatorFactory validatorFactory= Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();
        //共用信息校验
        Set<ConstraintViolation<Object>> setCommon = validator.validate(this);
        return handleValidSet(setCommon);
    }

    /**
     * If both required fields are blank, the result is their two messages joined by 、, in the
     * set's iteration order, which is not fixed. A null or empty set skips the loop and returns
     * "".
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!CollectionUtils.isEmpty(set)) {
            for (ConstraintViolation<Object> cv : set) {
                stringBuffer.append(cv.getMessage()).append("、");
            }
        }
        // Removes the separator left after the last message, so the result never ends with 、.
        if (stringBuffer.toString().endsWith("、")) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

}
