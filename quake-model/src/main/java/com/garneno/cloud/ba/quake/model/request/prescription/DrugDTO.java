/*
 * Drug line of a PrescriptionDTO: hospital and catalogue codes, dose figures with ForRule and
 * ForEtRule variants, price, quantity, class flags and StringBuilder match text. Unset primitive
 * numbers and flags read as 0 or false, so absence cannot be told from a real zero.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class DrugDTO {

    private String drugCscCode;
    private String code;
    private String drugCode;
    private String name;
    private String drugName;
    private String genericName;
    private String spec;
    private String drugSpec;
    private String dosageForm;
    private String drugRouteCode;
    private String route;
    private String drugRoute;
    private String frequencyCode;
    private String frequency;
    /**
     * A float, so a dose of 0.1 is held as about 0.100000001.
     */
    private float onceDose;
    private String onceUnit;
    private String perDayDrugDoseQuantity;
    private String frequencyCoefficient;
    private float onceDoseForRule;
    private float dailyDose;
    private float dailyDoseForRule;
    private float totalDose;
    private float totalDoseForRule;
    private float onceDoseForEtRule;
    private float dailyDoseForEtRule;
    private float totalDoseForEtRule;
    private String doseUnit;
    private BigDecimal amount;
    private String doseCheckFail;
    private String extremeCheckFail;
    /**
     * Doubles, so 0.1 + 0.2 gives 0.30000000000000004; amount alone is BigDecimal.
     */
    private double drugUnitPrice;
    private double drugQty;
    private String drugQtyUnit;
    /**
     * Lombok names these accessors isAntiBacter and setAntiBacter, dropping the is prefix in
     * setters.
     */
    private boolean isAntiBacter;
    private boolean isBasic;
    private boolean isInjection;
    private boolean isAnesthetic;
    private int isPsychotropic;
    private boolean isCostly;
    private boolean isToxic;
    private boolean isBiological;
    private boolean isPrecursor;
    private boolean isMedicareSpecial;
    private boolean isMonitor;
    /**
     * Boxed, so unlike the other flags it can stay null when unset.
     */
    private Boolean inBlood;
    private String medicalDays;
    private String prescriptionNo;
    private String jztClaimNo;
    private String enterpriseCnName;
    private String medicaDays;
    /**
     * StringBuilder has identity equality, so equals treats equal text held in separate builders
     * as different.
     */
    private StringBuilder ruleMatchStr;
    private StringBuilder hisDataMatchStr;
    private StringBuilder presentDataMatchStr;
    private StringBuilder ruleMatchStrOfContra;
    private StringBuilder hisDataMatchStrOfContra;
    private StringBuilder presentDataMatchStrOfContra;
    private String skuId;
    private String spuId;
    private Date beginDate;
    private Date endDate;
}
