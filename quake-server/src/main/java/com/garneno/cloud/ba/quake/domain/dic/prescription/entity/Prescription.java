/*
 * Holds one prescription's patient, prescriber, drug, diagnosis and allergy data, plus rule-check
 * results and related earlier prescriptions, as a Lombok data bean that Spring and Jackson can
 * bind. calTreat gives each drug the prescription's begin date and derives the prescription end
 * date from the drugs. calTreatDays then measures the span between those two dates, so it relies
 * on calTreat having set endDate first.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.quake.domain.common.enums.PrescriptionSource;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.dic.allergy.entity.Allergy;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.humanclassify.HumanClassify;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for all fields below.
 */
@Data
public class Prescription extends ToString {

    private String platformIcdVersion;
    private String orgIcdVersion;
    private String prescriptionType;
    private String jztClaimNo;
    private String prescriptionNo;
    private String hisEpCode;
    private String patientIDNumber;
    private String gender;
    private String birthday;
    private int height;
    private float bodyWeight;
    private BigDecimal amount;//总金额
    private String hospitalCode;
    private String departmentCode;
    private String description;
    private String doctorCode;
    private String doctorTitle;
    private PrescriptionSource prescriptionSource;
    private String preAppCode;
    private String preAppName;
    private String businesschannelId;
    private String businesschannel;
    private int chronicDiseaseFlag;
    private String allergyInformationType;
    private List<Drug> drugs;
    private List<Diagnosis> diagnosis;
    private List<HumanClassify> humanClassifyList;
    private List<Allergy> allergyInfoList;
    private String prescriptionTime;

    private List<Drug> tempDrugs;
    private List<PrescriptionResultTranscoding> resultTranscodingList;
    /**
     * Earlier prescriptions use this same type, so they can carry their own nested lists.
     */
    private List<Prescription> hisEp;
    private List<Prescription> his24HEp;

    /**
     * The pattern applies to request binding and JSON; JSON output is rendered in GMT+8.
     */
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date beginDate;

    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDate;

    /**
     * Both maps are created eagerly, so they are non-null even on a freshly built instance.
     */
    private ConcurrentHashMap contrainDicationRuleMap = new ConcurrentHashMap();

    private ConcurrentHashMap diagnosisRuleMap = new ConcurrentHashMap();

    // Starts every drug at the prescription's begin date and uses the latest drug end date as the prescription end date.
    public void calTreat(){
        // Starting from beginDate keeps the result from being earlier than the start; with an
        // empty drug list endDate simply equals beginDate.
        Date maxEndDate = beginDate;
        for (Drug drug: drugs) {
            drug.setBeginDate(beginDate);
            drug.calEndDate();
            // Date.compareTo returns 1 only for a strictly later date, so a tie keeps the earlier
            // drug's date.
            if(drug.getEndDate().compareTo(maxEndDate)==1){
                maxEndDate = drug.getEndDate();
            }
        }
        this.endDate = maxEndDate;
    }

    /**
     * Uses endDate as set by calTreat; before that call it may still be null.
     */
    public int calTreatDays(){
        return DateUtil.dayOffseNoTime(beginDate,endDate);
    }

}
