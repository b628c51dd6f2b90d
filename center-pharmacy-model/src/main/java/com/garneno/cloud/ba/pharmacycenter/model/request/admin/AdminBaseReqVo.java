/*
 * Validates the request object against its own bean-validation annotations and joins every
 * violation message into one string. An empty string means no constraint failed. Subclasses such
 * as request VOs add annotations, and callers read the returned text.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.admin;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.springframework.util.CollectionUtils;

public class AdminBaseReqVo {

    public String handlValid() {
        ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();

        // validate(this) inspects the runtime class, so constraints declared on a subclass are
        // checked without overriding this method.
        Set<ConstraintViolation<Object>> setCommon = validator.validate(this);

        return this.handleValidSet(setCommon);
    }


    /**
     * @para：校验之后怕结果拼接一下
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {
        StringBuffer sb = new StringBuffer();
        if (!CollectionUtils.isEmpty(set)) {
            // Messages follow the Set's iteration order, which Set does not fix, so the order of
            // the joined text can vary.
            for (ConstraintViolation<Object> cv : set) {
                sb.append(cv.getMessage()).append("、");
            }
        }
        // Drops the trailing separator, so two violations "a、b、" become "a、b"; no violations leave
        // "".
        if (sb.toString().endsWith("、")) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

}
