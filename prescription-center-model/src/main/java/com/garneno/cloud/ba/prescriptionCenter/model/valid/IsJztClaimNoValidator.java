/*
 * Validates Strings marked with the IsJztClaimNo constraint: when the annotation's required flag
 * is set, a value passes only if it is non-empty and contains a hyphen ("A-1" passes, "A1" fails);
 * otherwise every value passes.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.valid;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.util.StringUtils;

public class IsJztClaimNoValidator implements ConstraintValidator<IsJztClaimNo, String> {
    private boolean required = false;
    @Override
    public void initialize(IsJztClaimNo constraintAnnotation) {
        // Read once per validator instance; decides whether the emptiness and hyphen checks run.
        required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String jztClaimNo, ConstraintValidatorContext constraintValidatorContext) {
        if (required) {
            // 验证是否必填
            if (StringUtils.hasLength(jztClaimNo) == false) {
                // Null and "" both fail here.
                return false;
            }
            // 验证字段是否符合规则
            return StringUtils.hasLength(jztClaimNo) && jztClaimNo.contains("-");
        }
        // Without required, even null or hyphen-free values pass.
        return true;
    }
}
