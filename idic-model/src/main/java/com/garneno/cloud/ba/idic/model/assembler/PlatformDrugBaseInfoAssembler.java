/*
 * Maps a PlatformDrugBaseInfoVo onto a new PlatformDrugBaseInfoDTO, copying all twenty-nine VO
 * fields by getter and setter in one pass. No field is validated, converted or defaulted, so the
 * DTO mirrors the VO exactly, nulls included.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDrugBaseInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoDTO;

/**
 * VO to DTO conversion of the PlatformDrugBaseInfo requests.
 */
public class PlatformDrugBaseInfoAssembler {

    /**
     * Requires a non-null vo, since the first call, getId, would throw NullPointerException. A VO
     * with only some fields set yields a DTO with the rest null.
     */
    public static PlatformDrugBaseInfoDTO toDTO(PlatformDrugBaseInfoVo vo) {
        PlatformDrugBaseInfoDTO dto = new PlatformDrugBaseInfoDTO();
        dto.setId(vo.getId());
        dto.setAntiFlag(vo.getAntiFlag());
        dto.setApprovalNo(vo.getApprovalNo());
        dto.setAttrFlag(vo.getAttrFlag());
        // Doses and capacity values are Strings here and are copied as text; no number parsing or
        // unit handling happens on the way.
        dto.setBaseDose(vo.getBaseDose());
        dto.setCapacityUnit(vo.getCapacityUnit());
        dto.setCapacityValue(vo.getCapacityValue());
        dto.setCurrent(vo.getCurrent());
        dto.setDoseUnit(vo.getDoseUnit());
        dto.setDrugDosageForm(vo.getDrugDosageForm());
        dto.setDrugFrequency(vo.getDrugFrequency());
        dto.setDrugName(vo.getDrugName());
        dto.setDrugRoute(vo.getDrugRoute());
        dto.setDrugSpecifications(vo.getDrugSpecifications());
        dto.setDrugStandardCode(vo.getDrugStandardCode());
        dto.setEnterpriseCnName(vo.getEnterpriseCnName());
        dto.setMedicalName(vo.getMedicalName());
        dto.setMenstruumCode(vo.getMenstruumCode());
        dto.setMinUnit(vo.getMinUnit());
        dto.setNmpaStatus(vo.getNmpaStatus());
        // packageNum is the only BigDecimal, and the same immutable instance is passed on, so
        // neither VO nor DTO can alter the number the other sees.
        dto.setPackageNum(vo.getPackageNum());
        dto.setPackageSpecifications(vo.getPackageSpecifications());
        dto.setPackageUnit(vo.getPackageUnit());
        dto.setPlatformDrugCode(vo.getPlatformDrugCode());
        dto.setProductType(vo.getProductType());
        dto.setSingleDose(vo.getSingleDose());
        dto.setSize(vo.getSize());
        dto.setSkuId(vo.getSkuId());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
