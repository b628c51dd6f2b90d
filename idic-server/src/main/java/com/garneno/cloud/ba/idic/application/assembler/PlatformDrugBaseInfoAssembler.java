/*
 * Builds persistence objects for a platform drug. toPo fills the base-info row from a base-info
 * DTO, and toExtPo fills the extension row from the combined base-and-extension DTO. The two rows
 * share several columns: drugName, isBaseDrug, platformDrugCode, drugStandardCode, antiFlag,
 * attrFlag, the timestamps and the delete flag. Each method copies these from its own input, so
 * the two rows agree on them only if the inputs do. Neither method checks for null; a null
 * argument throws NullPointerException at the first getter.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugBaseInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugsExtInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsBaseInfoAndExtInfoDTO;

/**
 * PO conversions of the platform drug base info and its extension row.
 */
public class PlatformDrugBaseInfoAssembler {

    /**
     * Copies id too, and a null id stays null in the po. Nothing is defaulted or validated here,
     * so null, blank or out-of-range values reach the po as they are.
     */
    public static PlatformDrugBaseInfoPo toPo(PlatformDrugBaseInfoDTO dto) {
        PlatformDrugBaseInfoPo po = new PlatformDrugBaseInfoPo();
        po.setId(dto.getId());
        po.setSkuId(dto.getSkuId());
        po.setPlatformDrugCode(dto.getPlatformDrugCode());
        po.setDrugStandardCode(dto.getDrugStandardCode());
        po.setDrugName(dto.getDrugName());
        po.setMedicalName(dto.getMedicalName());
        po.setApprovalNo(dto.getApprovalNo());
        po.setDrugDosageForm(dto.getDrugDosageForm());
        po.setDrugSpecifications(dto.getDrugSpecifications());
        po.setPackageSpecifications(dto.getPackageSpecifications());
        po.setPackageUnit(dto.getPackageUnit());
        // Dose, package and capacity values are copied independently of their units; nothing
        // checks that a value arrives with its unit.
        po.setBaseDose(dto.getBaseDose());
        po.setDoseUnit(dto.getDoseUnit());
        po.setPackageNum(dto.getPackageNum());
        po.setMinUnit(dto.getMinUnit());
        po.setCapacityValue(dto.getCapacityValue());
        po.setCapacityUnit(dto.getCapacityUnit());
        po.setDrugFrequency(dto.getDrugFrequency());
        po.setDrugRoute(dto.getDrugRoute());
        po.setSingleDose(dto.getSingleDose());
        po.setEnterpriseCnName(dto.getEnterpriseCnName());
        po.setProductType(dto.getProductType());
        po.setNmpaStatus(dto.getNmpaStatus());
        // Timestamps and the delete flag come straight from the DTO; nothing here stamps the
        // current time.
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        po.setIsDeleted(dto.getIsDeleted());
        po.setIsBaseDrug(dto.getIsBaseDrug());
        po.setAntiFlag(dto.getAntiFlag());
        po.setAttrFlag(dto.getAttrFlag());
        // The base row takes menstruumCode, while toExtPo copies only the isMenstruum flag into
        // the extension row.
        po.setMenstruumCode(dto.getMenstruumCode());
        return po;
    }

    /** The extension row of a drug; its id is left for the caller to set. */
    public static PlatformDrugsExtInfoPo toExtPo(PlatformDrugsBaseInfoAndExtInfoDTO dto) {
        // Starts empty, so any extension column not set below stays at its default.
        PlatformDrugsExtInfoPo po = new PlatformDrugsExtInfoPo();
        po.setDrugName(dto.getDrugName());
        po.setIsBaseDrug(dto.getIsBaseDrug());
        po.setIsMenstruum(dto.getIsMenstruum());
        po.setIsAnesthetic(dto.getIsAnesthetic());
        po.setIsPsychotropic(dto.getIsPsychotropic());
        po.setDrugAttr(dto.getDrugAttr());
        po.setIsInjection(dto.getIsInjection());
        po.setIsCostly(dto.getIsCostly());
        po.setIsToxic(dto.getIsToxic());
        po.setIsBiological(dto.getIsBiological());
        po.setIsPrecursor(dto.getIsPrecursor());
        po.setIsMedicareSpecial(dto.getIsMedicareSpecial());
        po.setIsMonitor(dto.getIsMonitor());
        po.setAntiType(dto.getAntiType());
        po.setAntiLevel(dto.getAntiLevel());
        po.setDdd(dto.getDdd());
        po.setDddUnit(dto.getDddUnit());
        po.setPharmacologyClass(dto.getPharmacologyClass());
        po.setPharmacologySubClass(dto.getPharmacologySubClass());
        po.setPharmacologyMinorClass(dto.getPharmacologyMinorClass());
        po.setIsTna(dto.getIsTna());
        po.setTnaType(dto.getTnaType());
        po.setRemarks(dto.getRemarks());
        po.setDrugType(dto.getDrugType());
        po.setPrescriptionDrugAttr(dto.getPrescriptionDrugAttr());
        // Both drug codes are written here as in toPo, so base and extension rows built from
        // matching inputs carry the same codes.
        po.setPlatformDrugCode(dto.getPlatformDrugCode());
        po.setDrugStandardCode(dto.getDrugStandardCode());
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        po.setIsDeleted(dto.getIsDeleted());
        po.setAntiFlag(dto.getAntiFlag());
        po.setAttrFlag(dto.getAttrFlag());
        return po;
    }
}
