/*
 * Validates an update to an existing prescription given as a PrescriptionInfoVO. validParam runs
 * three steps in order. It first requires that at least one of the two prescription identifiers is
 * non-empty. It then rejects any value in a field that is neither listed as modifiable nor listed
 * as skipped. Finally it checks a subset of the enumerated fields against the ranges in Constants.
 * Every failure throws BusinessException, so the first failing step ends validation and later
 * steps never run.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.valid;

import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionCenter.common.Constants;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;

import java.lang.reflect.Field;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class UpdatePrescreptionValid {

    private static final Logger log = LoggerFactory.getLogger(UpdatePrescreptionValid.class);

    /**
     * 可以修改的列
     */
    final static List<String> canModifyColumns = Lists.newArrayList("actionCode", "actionMsg", "checkPharmacistCode"
            , "checkPharmacistImage", "checkPharmacistName", "dispensemeDicineCode", "dispensemeDicineImage"
            , "dispensemeDicineName", "dispensingPharmacistCode", "dispensingPharmacistImage", "dispensingPharmacistName"
            , "doubleSign", "inHospital", "orderState", "paymentStatus", "pharmacistCheckResult", "pharmacistCode"
            , "pharmacistExamMemo", "pharmacistImage", "pharmacistName", "prescriptionNote", "totalPrice", "validState"
            ,"prescriptionStatus" ,"checkPharmacistTime" ,"dispensemeTime" ,"decoctionManCode", "decoctionManName", "decoctionManSignImgUrl"
            ,"decoctionTime", "dispensingTime", "reviewPrescritptionTime" ,"decoctionRequirements", "decoctionPlan", "decoctionTimes"
            ,"decoctionUsedType", "decoctionPackagingUnit" , "decoctionOneDosePackages"
            );

    /**
     * 跳过校验的列
     */
    final static List<String> skipValidColumns = Lists.newArrayList("id", "jztClaimNo", "prescriptionNo"
            , "bussinessChannel", "bussinessChannelId", "application", "applicationId", "channel","channelId"
            );

    /**
     * Callers get either a normal return or the first BusinessException raised by the steps below.
     */
    public static void validParam(PrescriptionInfoVO prescriptionInfoVO) throws BusinessException {
        // Spring's StringUtils.isEmpty is true for null and for "". So prescriptionNo null with
        // jztClaimNo "" throws, while prescriptionNo "P1" with jztClaimNo null passes;
        // whitespace-only values count as present.
        if (StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionNo()) &&
                StringUtils.isEmpty(prescriptionInfoVO.getJztClaimNo()))
            throw new BusinessException("处方编号和平台处方编号都为空");

        // 空值校验
        notEmptyValid(prescriptionInfoVO);
        // 枚举值校验
        paramRangeValid(prescriptionInfoVO);
    }

    /**
     * 检测枚举值范围是否合法
     */
     static void paramRangeValid(PrescriptionInfoVO prescriptionInfoVO) {

        // Only eight enumerated fields are checked here, each skipped when null and otherwise
        // matched by exact equality through the range's contains. prescriptionStatus is modifiable
        // yet gets no range check in this method.
        if (prescriptionInfoVO.getActionCode() != null && !Constants.ACTION_CODE_RANGE.contains(prescriptionInfoVO.getActionCode()))
            throw new BusinessException(String.format("入参字段【actionCode】不在指定枚举值范围内(%s),值=%s", Constants.ACTION_CODE_RANGE, prescriptionInfoVO.getActionCode()));

        if (prescriptionInfoVO.getActionMsg() != null && !Constants.ACTION_MSG_RANGE.contains(prescriptionInfoVO.getActionMsg()))
            throw new BusinessException(String.format("入参字段【actionMsg】不在指定枚举值范围内(%s),值=%s", Constants.ACTION_MSG_RANGE, prescriptionInfoVO.getActionMsg()));

        if (prescriptionInfoVO.getDoubleSign() != null && !Constants.DOUBLE_SIGN_RANGE.contains(prescriptionInfoVO.getDoubleSign()))
            throw new BusinessException(String.format("入参字段【doubleSign】不在指定枚举值范围内(%s),值=%s", Constants.DOUBLE_SIGN_RANGE, prescriptionInfoVO.getDoubleSign()));

        if (prescriptionInfoVO.getInHospital() != null && !Constants.IN_HOSPITAL_RANGE.contains(prescriptionInfoVO.getInHospital()))
            throw new BusinessException(String.format("入参字段【inHospital】不在指定枚举值范围内(%s),值=%s", Constants.IN_HOSPITAL_RANGE, prescriptionInfoVO.getInHospital()));

        if (prescriptionInfoVO.getOrderState() != null && !Constants.ORDER_STATE_RANGE.contains(prescriptionInfoVO.getOrderState()))
            throw new BusinessException(String.format("入参字段【orderState】不在指定枚举值范围内(%s),值=%s", Constants.ORDER_STATE_RANGE, prescriptionInfoVO.getOrderState()));

        if (prescriptionInfoVO.getPaymentStatus() != null && !Constants.PAYMENT_STATUS_RANGE.contains(prescriptionInfoVO.getPaymentStatus()))
            throw new BusinessException(String.format("入参字段【paymentStatus】不在指定枚举值范围内(%s),值=%s", Constants.PAYMENT_STATUS_RANGE, prescriptionInfoVO.getPaymentStatus()));

        if (prescriptionInfoVO.getPharmacistCheckResult() != null && !Constants.PHARMACIST_CHECK_RESULT_RANGE.contains(prescriptionInfoVO.getPharmacistCheckResult()))
            throw new BusinessException(String.format("入参字段【pharmacistCheckResult】不在指定枚举值范围内(%s),值=%s", Constants.PHARMACIST_CHECK_RESULT_RANGE, prescriptionInfoVO.getPharmacistCheckResult()));

        if (prescriptionInfoVO.getValidState() != null && !Constants.VALID_STATE_RANGE.contains(prescriptionInfoVO.getValidState()))
            throw new BusinessException(String.format("入参字段【validState】不在指定枚举值范围内(%s),值=%s", Constants.VALID_STATE_RANGE, prescriptionInfoVO.getValidState()));
    }


    /**
     * 除了"可以修改的列"或者"跳过校验的列", 其他列必须为空
     * @param obj 待校验的对象
     */
    private static void notEmptyValid( Object obj) {

        // 获得对象的属性
        Class<?> aClass = obj.getClass();
        // As in the save validator, only fields declared on the VO's own class are inspected;
        // inherited fields are never checked.
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            // A field escapes the rule only if its exact name is in canModifyColumns or
            // skipValidColumns. A new updatable field must be added to one of these lists, or
            // every update carrying a value for it will be rejected.
            if (!canModifyColumns.contains(declaredField.getName()) && !skipValidColumns.contains((declaredField.getName()))) {
                Field field = null;
                try {
                    field = aClass.getDeclaredField(declaredField.getName());
                    field.setAccessible(true);
                    Object val = field.get(obj); // 字段值
                    // Any non-null value fails, including "" or zero, so a client must leave every
                    // other field out rather than blank it. A primitive field outside both lists
                    // always reads as a boxed non-null value and would reject every call.
                    if (val != null) {
                        throw new BusinessException(String.format("入参字段【%s】为不可更新字段, 不能賦值", declaredField.getName()));
                    }
                } catch (NoSuchFieldException e) {
                    // Reflection failures are only logged, so the affected field counts as passing
                    // and the loop continues.
                    log.error("NoSuchFieldException error", e);
                } catch (IllegalAccessException e) {
                    log.error("IllegalArgumentException error", e);
                }
            }
        }
    }
}
