/*
 * Gives controllers a helper that runs Bean Validation on an object and turns a constraint
 * violation into a BusinessException.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.imedcloud.common.exception.BusinessException;

import java.util.Iterator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.springframework.util.CollectionUtils;

public class BaseController {

    /**
     * Builds a new default ValidatorFactory on each call and returns normally when there are no
     * violations.
     */
    public void handlValid(Object ob) {
        ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();
        Set<ConstraintViolation<Object>> setCommon = validator.validate(ob);
        handleValidSet(setCommon);
    }

    private void handleValidSet(Set<ConstraintViolation<Object>> set) {
        if (!CollectionUtils.isEmpty(set)) {
            Iterator<ConstraintViolation<Object>> iterator = set.iterator();
            if (iterator.hasNext()) {
                ConstraintViolation<Object> cv = iterator.next();
                // Only one violation is reported. The path and message are joined with no
                // separator, so "name" and "must not be null" give "namemust not be null".
                String message = cv.getPropertyPath().toString().concat(cv.getMessage());
                throw new BusinessException(message);
            }
        }
    }

}
