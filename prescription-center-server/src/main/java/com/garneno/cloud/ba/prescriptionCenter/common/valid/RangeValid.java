/*
 * Checks the enumerated fields of a save-prescription request against the allowed-value
 * collections held in Constants, one field per statement. A field whose getter returns null is
 * skipped, so only values the caller actually supplied are tested. The checks run in a fixed order
 * and stop at the first mismatch by throwing BusinessException. Its message names the field, lists
 * the allowed range and echoes the rejected value, so when several fields are wrong only the first
 * in this order is reported.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.valid;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionCenter.common.Constants;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;

public class RangeValid {

    /**
     * 检测枚举值范围是否合法
     */
    public static void paramRangeValid(SaveCmPrescriptionDataRequest request) {
        // Membership uses the collection's contains, so a value passes only if it equals an
        // element exactly. actionCode takes a String, so an empty string is not treated as absent:
        // it fails unless the range itself holds it.
        if (request.getActionCode() != null && !Constants.ACTION_CODE_RANGE.contains(request.getActionCode()))
            throw new BusinessException(String.format("入参字段【actionCode】不在指定枚举值范围内(%s),值=%s", Constants.ACTION_CODE_RANGE, request.getActionCode()));

        if (request.getActionMsg() != null && !Constants.ACTION_MSG_RANGE.contains(request.getActionMsg()))
            throw new BusinessException(String.format("入参字段【actionMsg】不在指定枚举值范围内(%s),值=%s", Constants.ACTION_MSG_RANGE, request.getActionMsg()));

        if (request.getDoubleSign() != null && !Constants.DOUBLE_SIGN_RANGE.contains(request.getDoubleSign()))
            throw new BusinessException(String.format("入参字段【doubleSign】不在指定枚举值范围内(%s),值=%s", Constants.DOUBLE_SIGN_RANGE, request.getDoubleSign()));

        if (request.getInHospital() != null && !Constants.IN_HOSPITAL_RANGE.contains(request.getInHospital()))
            throw new BusinessException(String.format("入参字段【inHospital】不在指定枚举值范围内(%s),值=%s", Constants.IN_HOSPITAL_RANGE, request.getInHospital()));

        // The remaining checks repeat the same shape, each with its own range constant. A new
        // enumerated field needs another statement like this, with the field name in the message
        // matching the getter.
        if (request.getOrderState() != null && !Constants.ORDER_STATE_RANGE.contains(request.getOrderState()))
            throw new BusinessException(String.format("入参字段【orderState】不在指定枚举值范围内(%s),值=%s", Constants.ORDER_STATE_RANGE, request.getOrderState()));

        if (request.getPaymentStatus() != null && !Constants.PAYMENT_STATUS_RANGE.contains(request.getPaymentStatus()))
            throw new BusinessException(String.format("入参字段【paymentStatus】不在指定枚举值范围内(%s),值=%s", Constants.PAYMENT_STATUS_RANGE, request.getPaymentStatus()));

        if (request.getPharmacistCheckResult() != null && !Constants.PHARMACIST_CHECK_RESULT_RANGE.contains(request.getPharmacistCheckResult()))
            throw new BusinessException(String.format("入参字段【pharmacistCheckResult】不在指定枚举值范围内(%s),值=%s", Constants.PHARMACIST_CHECK_RESULT_RANGE, request.getPharmacistCheckResult()));

        if (request.getValidState() != null && !Constants.VALID_STATE_RANGE.contains(request.getValidState()))
            throw new BusinessException(String.format("入参字段【validState】不在指定枚举值范围内(%s),值=%s", Constants.VALID_STATE_RANGE, request.getValidState()));

        if (request.getPrescriptionSource() != null && !Constants.PRESCRIPTION_SOURCE_RANGE.contains(request.getPrescriptionSource()))
            throw new BusinessException(String.format("入参字段【prescriptionSource】不在指定枚举值范围内(%s),值=%s", Constants.PRESCRIPTION_SOURCE_RANGE, request.getPrescriptionSource()));

        if (request.getPrescriptionType() != null && !Constants.PRESCRIPTION_TYPE_RANGE.contains(request.getPrescriptionType()))
            throw new BusinessException(String.format("入参字段【prescriptionType】不在指定枚举值范围内(%s),值=%s", Constants.PRESCRIPTION_TYPE_RANGE, request.getPrescriptionType()));

        // Null skips this check, so a missing ageUnit passes here; whether it must be present is
        // decided elsewhere.
        if (request.getAgeUnit() != null && !Constants.AGE_UNIT_RANGE.contains(request.getAgeUnit()))
            throw new BusinessException(String.format("入参字段【ageUnit】不在指定枚举值范围内(%s),值=%s", Constants.AGE_UNIT_RANGE, request.getAgeUnit()));

        if (request.getPrescriptionStatus() != null && !Constants.PRESCRIPTION_STATUS_RANGE.contains(request.getPrescriptionStatus()))
            throw new BusinessException(String.format("入参字段【prescriptionStatus】不在指定枚举值范围内(%s),值=%s", Constants.PRESCRIPTION_STATUS_RANGE, request.getPrescriptionStatus()));

        // This is the last check; returning normally means every supplied enumerated field lies
        // within its range.
        if (request.getAllergyInformationType() != null && !Constants.ALLERGY_INFORMATION_TYPE_RANGE.contains(request.getAllergyInformationType()))
            throw new BusinessException(String.format("入参字段【allergyInformationType】不在指定枚举值范围内(%s),值=%s", Constants.ALLERGY_INFORMATION_TYPE_RANGE, request.getAllergyInformationType()));

    }
}
