/*
 * Whole prescription as data: patient, hospital, doctor and channel fields, DrugDTO, DiagnosisDTO
 * and AllergyDTO lists, and PrescriptionResultTranscoding results.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class PrescriptionDTO {

    private String platformIcdVersion;
    private String orgIcdVersion;
    private String prescriptionType;
    private String jztClaimNo;
    private String prescriptionNo;
    private String hisEpCode;
    private String patientIDNumber;
    private String gender;
    private String birthday;
    /**
     * Primitive, so an unset height or weight reads as 0, not null; chronicDiseaseFlag behaves
     * alike.
     */
    private int height;
    private float bodyWeight;
    private BigDecimal amount;
    private String hospitalCode;
    private String departmentCode;
    private String description;
    private String doctorCode;
    private String doctorTitle;
    private String preAppCode;
    private String preAppName;
    private String businesschannelId;
    private String businesschannel;
    private int chronicDiseaseFlag;
    private String allergyInformationType;
    /**
     * Lists stay null until set, so code that loops over drugs, diagnosis or allergyList must
     * check for null first.
     */
    private List<DrugDTO> drugs;
    private List<DiagnosisDTO> diagnosis;
    private List<AllergyDTO> allergyList;
    private String prescriptionTime;
    private List<PrescriptionResultTranscoding> resultTranscodingList;
    private Date beginDate;
    private Date endDate;
}
