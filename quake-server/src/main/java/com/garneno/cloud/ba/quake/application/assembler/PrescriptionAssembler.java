/*
 * Static helpers that build the domain Prescription from a response PrescriptionDTO and overlay
 * platform drug data onto a prescription drug. toPOJO copies the top-level properties, then
 * rebuilds the drug, diagnosis, human-classify and allergy lists element by element as domain
 * types, and fills in defaults for one list and the prescription time. coverToPrescriptionDrug
 * edits a Drug in place. Nothing is kept between calls.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.dic.allergy.entity.Allergy;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.humanclassify.HumanClassify;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.model.request.dic.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugDTO;
import com.garneno.cloud.ba.quake.model.response.dic.PrescriptionDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class PrescriptionAssembler {
    public static Prescription toDTO(PrescriptionVO prescriptionVO) {
        return new Prescription();
    }

    /**
     * The drugs list is always replaced with newly built Drug objects. The diagnosis,
     * human-classify and allergy lists are replaced only when the DTO's list is non-empty;
     * otherwise they keep whatever the property copy produced.
     */
    public static Prescription toPOJO(PrescriptionDTO prescriptionDTO) {
        Prescription prescriptionPOJO = BeanUtils.copy(prescriptionDTO, Prescription.class);
        // Guarantees that resultTranscodingList is a non-null list, so later code can add to it or
        // iterate it without a null check. A non-empty copied list is left as it is.
        if (CollectionUtils.isEmpty(prescriptionPOJO.getResultTranscodingList()))
            prescriptionPOJO.setResultTranscodingList(new ArrayList<>());
        // ObjectUtils.isEmpty treats null and an empty string alike, so the time falls back to
        // getPrescriptioTime when the primary value is missing. For example, a prescriptionTime of
        // "" with prescriptioTime set takes the latter.
        if (ObjectUtils.isEmpty(prescriptionDTO.getPrescriptionTime())) {
            prescriptionPOJO.setPrescriptionTime(prescriptionDTO.getPrescriptioTime());
        }else{
            prescriptionPOJO.setPrescriptionTime(prescriptionDTO.getPrescriptionTime());
        }
        //处方药品
        List<Drug> drugs = new ArrayList<>();
        // getDrugs() must be non-null here because, unlike the lists below, it is read without an
        // emptiness check. An empty list gives an empty drugs list.
        prescriptionDTO.getDrugs().stream().forEach(e -> {
            Drug drug = new Drug();
            BeanUtils.copy(e, drug);
            drugs.add(drug);
        });
        prescriptionPOJO.setDrugs(drugs);
        //诊断
        if (!CollectionUtils.isEmpty(prescriptionDTO.getDiagnosisItems())) {
            List<Diagnosis> diagnoses = new ArrayList<>();
            prescriptionDTO.getDiagnosisItems().stream().forEach(e -> {
                Diagnosis diagnosis = new Diagnosis();
                BeanUtils.copy(e, diagnosis);
                diagnoses.add(diagnosis);
            });
            prescriptionPOJO.setDiagnosis(diagnoses);
        }
        //人群分类
        if (!CollectionUtils.isEmpty(prescriptionDTO.getHumanClassifyList())) {
            List<HumanClassify> humanClassifies = new ArrayList<>();
            prescriptionDTO.getHumanClassifyList().stream().forEach(e -> {
                HumanClassify humanClassify = new HumanClassify();
                BeanUtils.copy(e, humanClassify);
                humanClassifies.add(humanClassify);
            });
            prescriptionPOJO.setHumanClassifyList(humanClassifies);
        }
        //过敏史信息
        if (!CollectionUtils.isEmpty(prescriptionDTO.getAllergyInfoList())) {
            List<Allergy> allergies = new ArrayList<>();
            prescriptionDTO.getAllergyInfoList().stream().forEach(e -> {
                // Each Allergy is constructed from its code and name first, and the property copy
                // then fills its remaining fields from the DTO element.
                Allergy allergy = new Allergy(e.getCode(), e.getName());
                BeanUtils.copy(e, allergy);
                allergies.add(allergy);
            });
            prescriptionPOJO.setAllergyInfoList(allergies);
        }
        return prescriptionPOJO;
    }

    /**
     * 使用DUR后的平台药品信息覆盖HIS的药品
     * @param prescriptionDrug HIS的药品
     * @param durDrug DUR后的药品
     * @return 覆盖后的HIS药品
     */
    public static Drug coverToPrescriptionDrug(Drug prescriptionDrug, PlaDrugDTO durDrug) {
        // Both arguments must be non-null. The method mutates prescriptionDrug directly and
        // returns that same instance. Every listed field is overwritten, even with a null from
        // durDrug, and names are remapped, for example drugStandardCode into drugCscCode and
        // drugSpecifications into spec.
        prescriptionDrug.setDrugCscCode(durDrug.getDrugStandardCode());
        prescriptionDrug.setDrugRouteCode(durDrug.getDrugRouteCode());
        prescriptionDrug.setDrugRoute(durDrug.getDrugRoute());
        prescriptionDrug.setDrugName(durDrug.getDrugName());
        prescriptionDrug.setEnterpriseCnName(durDrug.getEnterpriseCnName());
        prescriptionDrug.setFrequency(durDrug.getDrugFrequency());
        prescriptionDrug.setFrequencyCode(durDrug.getDrugFrequencyCode());
        prescriptionDrug.setSpec(durDrug.getDrugSpecifications());
        prescriptionDrug.setSkuId(durDrug.getSkuId());
        prescriptionDrug.setSpuId(durDrug.getSpuId());
        return prescriptionDrug;
    }
}
