/*
 * MapStruct interface from which a Spring bean is generated to convert audit request objects into
 * persistence records, domain entities and result DTOs, and to convert rule results into response
 * objects. Properties with the same name are copied implicitly, and each @Mapping renames one
 * source property onto a target property. NullValueCheckStrategy.ALWAYS makes the generated code
 * skip any null source property, so the target keeps its default. RETURN_DEFAULT makes a null
 * source argument produce an empty target object, or an empty list for list methods, instead of
 * null.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.assembler;

import com.garneno.cloud.ba.quake.domain.common.enums.PrescriptionSource;
import com.garneno.cloud.ba.quake.domain.dic.allergy.entity.Allergy;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.humanclassify.HumanClassify;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.PrescriptionDrugsMiddle;
import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.model.PrescriptionRecord;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultTranscodingPo;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;
import com.garneno.cloud.ba.quake.model.response.result.RuleCheckResultDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * Description: 处方Convert
 **/
@Mapper(componentModel = "spring",uses = {}, nullValueCheckStrategy= NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface PrescriptionPoConvert {

    // There are no @Mapping entries, so only properties whose names are identical on
    // PrescriptionRecord and PrescriptionPo are copied. Any other target property keeps its
    // default value.
    PrescriptionPo toPrescriptionPo(PrescriptionRecord prescriptionRecord);

    // The request carries diagnosis code and name in the Hyd-suffixed fields, and these land on
    // the plain diagnosisCode and diagnosisName of the persistence record.
    @Mappings( {
            @Mapping(source = "diagnosisCodeHyd", target = "diagnosisCode"),
            @Mapping(source = "diagnosisNameHyd", target = "diagnosisName"),
    })

    PrescriptionDiagnPo toPrescriptionDiagnPo(PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO);

    // Only these four properties differ in name. drugStandCode becomes drugCodeHdy on the record,
    // and medicalDays is written to medicaDays as that target is named.
    @Mappings( {
            @Mapping(source = "drugStandCode", target = "drugCodeHdy"),
            @Mapping(source = "drugQty", target = "drugDoseQuantity"),
            @Mapping(source = "dailyDose", target = "drugDoseQuantityPerDay"),
            @Mapping(source = "medicalDays", target = "medicaDays"),

    })
    PrescriptionDrugPo toPrescriptionDrugPo(PrescriptionDrugVO prescriptionDrugVO);

    // The list is converted element by element in iteration order. A null input list gives back an
    // empty list.
    @Mappings( {
            @Mapping(source = "jZTClaimNo", target = "jztClaimNo"),
    })
    List<PrescriptionResultTranscodingPo> toPrescriptionResultTranscodingPo(List<PrescriptionResultTranscodingDTO> prescriptionResultTranscodingDTOs);

    // Each drug VO becomes a middle-table row by copying same-named properties. A null list yields
    // an empty list, not null.
    List<PrescriptionDrugsMiddle> toPrescriptionDrugMiddle(List<PrescriptionDrugVO> prescriptionDrugVOs);


    // The rule name becomes actionMsg and the level becomes actionCode on the stored message.
    // BuilderPrescriptionResult fills actionMsg from the level's tip text instead, so the two
    // outputs differ for the same rule.
    @Mappings( {
            @Mapping(source = "drugName", target = "productName"),
            @Mapping(source = "drugCscCode", target = "productCode"),
            @Mapping(source = "forcedInterception", target = "intercept"),
            @Mapping(source = "hisEpPlatCode", target = "hisPlatEpCode"),
            @Mapping(source = "ruleName", target = "actionMsg"),
            @Mapping(source = "level", target = "actionCode"),
    })

    PrescriptionResultMessagePo toPrescriptionResult(RuleCheckResultDTO ruleCheckResultDTO);


    // The drug entity takes the Hdy-suffixed code, name, route and frequency fields from the
    // request drug. drugStandCode fills drugCscCode here, whereas in toPrescriptionDrugPo it fills
    // drugCodeHdy.
    @Mappings( {
            @Mapping(source = "drugCodeHdy", target = "code"),
            @Mapping(source = "drugNameHdy", target = "name"),
            @Mapping(source = "drugRouteCodeHdy", target = "drugRouteCode"),
            @Mapping(source = "drugRouteHdy", target = "drugRoute"),
            @Mapping(source = "medicationFrequencyCodeHdy", target = "frequencyCode"),
            @Mapping(source = "medicationFrequencyNameHdy", target = "frequency"),
            @Mapping(source = "drugSpecifications", target = "drugSpec"),
            @Mapping(source = "onceUnit", target = "doseUnit"),
            @Mapping(source = "drugStandCode", target = "drugCscCode"),
    })
    Drug toPrescirptionDrug(PrescriptionDrugVO prescriptionDrugVO);

    @Mappings( {
            @Mapping(source = "diagnosisCodeHyd", target = "code"),
            @Mapping(source = "diagnosisNameHyd", target = "name"),
    })
    Diagnosis toPrescriptionDiagnosis(PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO);

    @Mappings( {
            @Mapping(source = "humanClassesCodeHyd", target = "code"),
            @Mapping(source = "humanClassesHyd", target = "name"),
    })
    HumanClassify toHumanClassify(PrescriptionHumanClasses prescriptionHumanClasses);

    @Mappings( {
            @Mapping(source = "allergyInformationCodeHyd", target = "code"),
            @Mapping(source = "allergyInformationHdy", target = "name"),
    })
    Allergy toAllergy(PrescriptionAllergy prescriptionAllergy);

    // Wherever a generated mapping needs a String converted into a PrescriptionSource, MapStruct
    // can select this method by its signature. It scans the enum constants in declaration order
    // and returns the first whose desc equals the name exactly, with case sensitivity. If no desc
    // matches, including when the name is null, the result is null and the null check leaves the
    // target unset.
    default PrescriptionSource customConveter(String name){
        for (PrescriptionSource e : PrescriptionSource.values()) {
            if(e.getDesc().equals(name)){
                return e;
            }
        }
        return null;
    }

    // The institution and department codes become hospitalCode and departmentCode, and the patient
    // fields lose their prefix. The nested diagnosisInfos and allergyList collections move onto
    // diagnosis and allergyInfoList.
    @Mappings( {
            @Mapping(source = "medicalInstitutionCode", target = "hospitalCode"),
            @Mapping(source = "patientGender", target = "gender"),
            @Mapping(source = "patientHeight", target = "height"),
            @Mapping(source = "patientWeight", target = "bodyWeight"),
            @Mapping(source = "medicalDepartmentCode", target = "departmentCode"),
            @Mapping(source = "diagnosisInfos", target = "diagnosis"),
            @Mapping(source = "allergyList", target = "allergyInfoList"),
            @Mapping(source = "businessChannelId", target = "businesschannelId"),
            @Mapping(source = "businessChannel", target = "businesschannel"),
    })
    Prescription toPrescription(PrescriptionVO prescriptionVO);

    // Here userId, rather than any patient field, supplies patientId. Institution and department
    // codes and names are shortened to the hos and dept prefixes.
    @Mappings( {
            @Mapping(source = "medicalInstitutionCode", target = "hosCode"),
            @Mapping(source = "medicalInstitutionName", target = "hosName"),
            @Mapping(source = "medicalDepartmentCode", target = "deptCode"),
            @Mapping(source = "medicalDepartmentName", target = "deptName"),
            @Mapping(source = "userId", target = "patientId"),
            @Mapping(source = "patientWeight", target = "weight"),
            @Mapping(source = "patientHeight", target = "height"),
            @Mapping(source = "preAppCode", target = "preApplyCode"),
            @Mapping(source = "preAppName", target = "preApplyName"),
            @Mapping(source = "businessChannelId", target = "businesschannelId"),
            @Mapping(source = "businessChannel", target = "businesschannel"),
    })
    PrescriptionRecord toPrescriptionRecord(PrescriptionVO prescriptionVO);

    // The two rule-type fields cross over. The DTO's display text ruleTypeText goes to ruleType on
    // the response, while its code ruleType goes to ruleTypeCode.
    @Mappings( {
            @Mapping(source = "drugCscCode", target = "productCode"),
            @Mapping(source = "drugName", target = "productName"),
            @Mapping(source = "ruleName", target = "ruleMsg"),
            @Mapping(source = "drugSpec", target = "drugSpecifications"),
            @Mapping(source = "ruleTypeText", target = "ruleType"),
            @Mapping(source = "ruleType", target = "ruleTypeCode"),
    })
    RuleResultResponse toRuleResultResponses(RuleCheckResultDTO ruleCheckResultDTO);

}
