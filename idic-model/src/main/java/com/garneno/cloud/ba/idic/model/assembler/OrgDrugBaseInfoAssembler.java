/*
 * Copies an organization drug request into a new OrgDrugBaseInfoDTO, twenty-nine fields straight
 * across, with no state, checks or unit conversion.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.orgdrug.OrgDrugBaseInfoVo;
import com.garneno.cloud.ba.idic.model.response.OrgDrugBaseInfoDTO;

/**
 * @desc 机构药品信息
 */
public class OrgDrugBaseInfoAssembler {

    /**
     * No id is set, so the result identifies the drug only through codes such as drugStandardCode,
     * platformDrugCode and orgDrugCode; a null vo throws NullPointerException.
     */
    public static OrgDrugBaseInfoDTO toDTO(OrgDrugBaseInfoVo vo) {
        OrgDrugBaseInfoDTO orgDrugBaseInfoDTO = new OrgDrugBaseInfoDTO();
        orgDrugBaseInfoDTO.setDrugStandardCode(vo.getDrugStandardCode());
        orgDrugBaseInfoDTO.setPlatformDrugCode(vo.getPlatformDrugCode());
        orgDrugBaseInfoDTO.setOrgCode(vo.getOrgCode());
        orgDrugBaseInfoDTO.setOrgName(vo.getOrgName());
        orgDrugBaseInfoDTO.setMapperStatus(vo.getMapperStatus());
        orgDrugBaseInfoDTO.setAuditStatus(vo.getAuditStatus());
        orgDrugBaseInfoDTO.setOrgDrugCode(vo.getOrgDrugCode());
        orgDrugBaseInfoDTO.setApprovalNo(vo.getApprovalNo());
        orgDrugBaseInfoDTO.setProductName(vo.getProductName());
        orgDrugBaseInfoDTO.setProductEnglishName(vo.getProductEnglishName());
        orgDrugBaseInfoDTO.setEnterpriseCnName(vo.getEnterpriseCnName());
        orgDrugBaseInfoDTO.setEnterpriseEnName(vo.getEnterpriseEnName());
        orgDrugBaseInfoDTO.setSpecifications(vo.getSpecifications());
        orgDrugBaseInfoDTO.setPackageSpecifications(vo.getPackageSpecifications());
        // Dose, package and capacity values are copied separately from their units, and nothing
        // ties baseDose to doseUnit or packageNum to packageUnit, so a value and its unit can
        // disagree.
        orgDrugBaseInfoDTO.setBaseDose(vo.getBaseDose());
        orgDrugBaseInfoDTO.setDoseUnit(vo.getDoseUnit());
        orgDrugBaseInfoDTO.setPackageNum(vo.getPackageNum());
        orgDrugBaseInfoDTO.setMinUnit(vo.getMinUnit());
        orgDrugBaseInfoDTO.setPackageUnit(vo.getPackageUnit());
        orgDrugBaseInfoDTO.setCapacityValue(vo.getCapacityValue());
        orgDrugBaseInfoDTO.setCapacityUnit(vo.getCapacityUnit());
        // drugUnitPrice passes through in whatever type the getter returns; no rounding or
        // currency handling happens here.
        orgDrugBaseInfoDTO.setDrugUnitPrice(vo.getDrugUnitPrice());
        orgDrugBaseInfoDTO.setDrugFrequency(vo.getDrugFrequency());
        orgDrugBaseInfoDTO.setDrugUsage(vo.getDrugUsage());
        orgDrugBaseInfoDTO.setDrugDosageForm(vo.getDrugDosageForm());
        orgDrugBaseInfoDTO.setDrugNature(vo.getDrugNature());
        orgDrugBaseInfoDTO.setDrugStorage(vo.getDrugStorage());
        // The directory flags close the list; isMedicalDirectory and hospitalDirectoryType are
        // copied independently of each other.
        orgDrugBaseInfoDTO.setIsMedicalDirectory(vo.getIsMedicalDirectory());
        orgDrugBaseInfoDTO.setHospitalDirectoryType(vo.getHospitalDirectoryType());
        return orgDrugBaseInfoDTO;
    }

}
