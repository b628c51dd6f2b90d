/*
 * Carries an open-API request that saves a traditional Chinese medicine prescription: patient,
 * prescriber, pharmacist, decoction, timing and payment fields plus nested drug and diagnosis
 * lists. No field in the outer class or in either nested class carries a constraint annotation, so
 * the two Valid markers cascade into elements that have nothing to check. Lombok @Data generates
 * accessors, equals and hashCode for the outer class and both nested classes. The nested classes
 * are static, so Jackson can create them without an outer instance.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;

/**
 * 外部接口-保存中药处方信息 (open-API TCM prescription save request; fields as stored on PrescriptionInfo)
 */
@ApiModel
@Data
public class SaveCmPrescriptionDataRequest extends ToString {

    private String actionCode;
    private String actionMsg;
    private String age;
    private String ageUnit;
    private String allergyInformation;
    private String allergyInformationCode;
    private String allergyInformationType;
    private String application;
    private String applicationId;
    private String birthday;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String channel;
    private String channelId;
    private String checkPharmacistCode;
    private String checkPharmacistImage;
    private String checkPharmacistName;
    /**
     * The Date fields here have no JsonFormat, so they are parsed with whatever date format the
     * JSON mapper is configured with, while prescriptionTime and prescriptionEffectiveTime stay
     * plain strings.
     */
    private Date checkPharmacistTime;
    private String chineseMedicineUsageCode;
    private String chineseMedicineUsageName;
    private String clientCardCode;
    private String decoctionManCode;
    private String decoctionManName;
    private String decoctionManSignImgUrl;
    /**
     * The per-package volume and the package count multiply into the volume of one dose: 200 ml
     * per package times 2 packages gives 400 ml.
     */
    private Integer decoctionOneDosePackages;
    private Integer decoctionPackagingUnit;
    private String decoctionPlan;
    private String decoctionRequirements;
    private Date decoctionTime;
    private String decoctionTimes;
    private String decoctionUsedType;
    private String deptCode;
    private String deptName;
    private String dispensemeDicineCode;
    private String dispensemeDicineImage;
    private String dispensemeDicineName;
    private Date dispensemeTime;
    private String dispensingPharmacistCode;
    private String dispensingPharmacistImage;
    private String dispensingPharmacistName;
    private Date dispensingTime;
    private String doctorCode;
    private String doctorImage;
    private String doctorName;
    private Integer doubleSign;
    private String frequencyOfChinesePrescription;
    private String frequencyOfChinesePrescriptionCode;
    private String guarderIdNumber;
    private String guarderName;
    private String guardianPhone;
    private String height;
    private String hosCode;
    private String hosName;
    private String humanClasses;
    private String humanClassesCode;
    private String inHospital;
    /**
     * isPregnancy is an Integer, so null means not supplied and is distinct from 0.
     */
    private Integer isPregnancy;
    private String notesOnSpecialDecoctionUsage;
    private String orderState;
    private String patientGender;
    private String patientIdNumber;
    private String patientName;
    private String paymentStatus;
    private String pharmacistCheckResult;
    private String pharmacistCode;
    private String pharmacistExamMemo;
    private String pharmacistImage;
    private String pharmacistName;
    private String phone;
    private String prescriptionEffectiveTime;
    private String prescriptionImageUrl;
    private String prescriptionNo;
    private String prescriptionNote;
    private String prescriptionSource;
    private Integer prescriptionStatus;
    private String prescriptionTime;
    private Integer prescriptionType;
    private Integer quantityOfChineseHerbalMedicinePrescription;
    private Date reviewPrescritptionTime;
    /**
     * Compare totalPrice with compareTo, since BigDecimal equals also compares scale.
     */
    private BigDecimal totalPrice;
    private Integer traditionalChineseMedicineDosageInterval;
    private Integer traditionalChineseMedicineDosageJi;
    private String validState;
    private String weight;

    /**
     * Only "1" is documented; as a String it can be tested with "1".equals(...), so a null value
     * reads as not converted.
     */
    @ApiModelProperty("处方图片是否转存 1-转存")
    private String convertPrescriptionImageUrl;

    /**
     * Valid cascades into each DiagnosisVO, but DiagnosisVO declares no constraints, so blank
     * diagnosis names are accepted.
     */
    @Valid
    private List<DiagnosisVO> diagnosisList;

    @Valid
    private List<DrugsVO> drugsList;

    /**
     * DrugsVO has no route, once-dose, frequency or supply-day fields, so those drug details
     * cannot be sent through this request.
     */
    @Data
    public static class DrugsVO {
        private String drugCode;
        private String drugName;
        private String drugSpecifications;
        private String drugDosageForm;
        private BigDecimal drugQty;
        private String drugQtyUnit;
        private String drugUnitAttr;
        private String drugUnitPrice;
        private String drugSpecialUseCode;
        private String drugSpecialUseName;
    }

    /**
     * DiagnosisVO does not extend ToString, unlike the outer class, and adds a syndrome name and
     * code to the diagnosis code and name.
     */
    @Data
    public static class DiagnosisVO {
        private String diagnosisCode;
        private String diagnosisName;
        private String chineseMedicineSyndrome;
        private String chineseMedicineSyndromeCoding;
    }
}
