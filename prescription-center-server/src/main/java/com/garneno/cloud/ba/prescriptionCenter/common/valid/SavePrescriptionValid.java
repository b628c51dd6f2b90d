/*
 * Holds two lists of field names that must be filled for a prescription save request, one for the
 * herbal form and one for the Western and proprietary-medicine form. It also holds a reflective
 * helper that enforces such a list on any object. The helper walks the fields declared by the
 * object's own class. For each field whose name appears in the list, it reads the value and throws
 * BusinessException on the first one that is null or an empty string.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.valid;

import cn.hutool.core.util.StrUtil;

import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;

import java.lang.reflect.Field;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SavePrescriptionValid {

    private static final Logger log = LoggerFactory.getLogger(SavePrescriptionValid.class);

    /**
     * 中药处方必填字段检测
     */
    final static List<String> zycfRequiredColumn = Lists.newArrayList("age", "ageUnit", "application"
            , "applicationId", "bussinessChannel", "bussinessChannelId", "channel", "channelId"
            , "doctorName", "hosName", "patientGender", "patientName", "diagnosisName", "drugName"
            , "drugQty", "drugQtyUnit", "drugUnitAttr", "prescriptionImageUrl", "prescriptionNo"
            , "prescriptionSystemType", "prescriptionTime", "prescriptionNo"
            , "quantityOfChineseHerbalMedicinePrescription", "chineseMedicineUsageName", "traditionalChineseMedicineDosage"
            , "frequencyOfChinesePrescription"
    );

    /**
     * 西药中成药处方必填字段检测
     */
    final static List<String> xycfRequiredColumn = Lists.newArrayList("prescriptionNo", "application"
            , "channel", "channelId", "applicationId", "prescriptionImageUrl", "prescriptionSystemType", "patientName"
            , "patientGender", "age", "ageUnit", "hosName", "deptName", "prescriptionTime", "doctorName"
            , "bussinessChannel", "bussinessChannelId", ""
    );

    /**
     * 空值校验
     *
     * @param obj               待校验的对象
     * @param needValidColumns 需要被校验的字段名称
     */
    private static void emptyValid(Object obj, List<String> needValidColumns) {

        // 获得对象的属性
        Class<?> aClass = obj.getClass();
        // getDeclaredFields returns only fields declared on this exact class, not inherited ones.
        // A required name defined on a superclass, or matching no field at all, is therefore never
        // checked and causes no error.
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            // Names are matched exactly and case-sensitively. A name listed twice changes nothing,
            // since contains only asks whether it is present.
            if (needValidColumns.contains(declaredField.getName())) {
                Field field = null;
                try {
                    field = aClass.getDeclaredField(declaredField.getName());
                    // This is needed to read private fields. Without it, get throws
                    // IllegalAccessException, which is caught below and lets the field pass
                    // unchecked.
                    field.setAccessible(true);
                    Object val = field.get(obj); // 字段值
                    if (val == null) {
                        throw new BusinessException(String.format("入参字段【%s】为必填字段", declaredField.getName()));
                    }
                    // Non-String values are only checked for null. For strings, StrUtil.isEmpty
                    // rejects only zero length, so "" fails while " " passes.
                    if (val instanceof String) {
                        if (StrUtil.isEmpty((String)val)) {
                            throw new BusinessException(String.format("入参字段【%s】为必填字段", declaredField.getName()));
                        }
                    }
                } catch (NoSuchFieldException e) {
                    // Both reflection failures are logged and the loop moves on, treating that
                    // field as valid rather than failing the request. BusinessException is not
                    // caught here and propagates to the caller.
                    log.error("NoSuchFieldException error", e);
                } catch (IllegalAccessException e) {
                    log.error("IllegalArgumentException error", e);
                }
            }
        }
    }

    /**
     * Builds a sample request mixing filled and empty string values; nothing is validated or
     * printed.
     */
    public static void main(String[] args) {
        SaveCmPrescriptionDataRequest obj = new SaveCmPrescriptionDataRequest();
        obj.setActionCode("");
        obj.setPrescriptionNo("teset");
        obj.setApplication("11");
        obj.setChannel("11");
        obj.setChannelId("11");
        obj.setApplication("11");
        obj.setApplicationId("11");
        obj.setPrescriptionImageUrl("");
        obj.setPatientName("");
        obj.setPatientGender("a");
        obj.setAge("11");
        obj.setAgeUnit("aa");
        obj.setHosName("");
    }
}
