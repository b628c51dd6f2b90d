/*
 * Base request carrying the internal caller's source, plus optional channel and application
 * fields. handlValid validates the runtime object, so constraints on subclasses such as SkuIdVo
 * count too. It returns their messages joined by 、, or an empty string when all pass.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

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
    @ApiModelProperty("内部调用来源编码 */")
    @NotBlank(message = "businessChannelId  不能为空")
    private String businessChannelId;
    @ApiModelProperty("内部调用来源名称 */")
    @NotBlank(message = "businessChannel  不能为空")
    private String businessChannel;
    /**
     * The channel and application fields carry no constraint and may stay null.
     */
    @ApiModelProperty("调用渠道编码 */")
    private String channelId;
    @ApiModelProperty("调用渠道名称 */")
    private String channel;
    @ApiModelProperty("调用应用编码 */")
    private String applicationId;
    @ApiModelProperty("调用应用名称 */")
    private String application;

    /**
     * Example: businessChannelId blank and businessChannel set gives only "businessChannelId
     * 不能为空"; both set and no subclass violations gives "".
     */
    public String handlValid(){
        ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();
        Set<ConstraintViolation<Object>> setCommon= validator.validate(this);
        return handleValidSet(setCommon);
    }
    /**
     * Joins the violation messages for handlValid.
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {
        StringBuffer stringBuffer = new StringBuffer();
        // A null or empty set yields "". Message order follows the set's iteration and is not
        // fixed.
        if (!CollectionUtils.isEmpty(set)) {
            for (ConstraintViolation<Object> cv : set) {
                stringBuffer.append(cv.getMessage()).append("、");
            }
        }
        // Removes the one trailing "、" left by the loop, e.g. "a、b、" becomes "a、b".
        if (stringBuffer.toString().endsWith("、")) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
}
