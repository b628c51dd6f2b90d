/*
 * Turns an organization request object into a new IdicOrganDTO by copying forty-five values
 * straight across, one getter to one setter. Nothing is checked, defaulted or reformatted, so
 * whatever the request holds, null fields included, reaches the DTO as is.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.IdicOrganVo;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;

public class IDicOraganAssembler {
    /**
     * A null vo throws NullPointerException on the first getter call; otherwise each call returns
     * a new DTO instance.
     */
    public static IdicOrganDTO toDTO(IdicOrganVo vo) {
        IdicOrganDTO idicOrganDTO = new IdicOrganDTO();
        idicOrganDTO.setId(vo.getId());
        idicOrganDTO.setNetHospitalId(vo.getNetHospitalId());
        idicOrganDTO.setCode(vo.getCode());
        idicOrganDTO.setName(vo.getName());
        idicOrganDTO.setRole(vo.getRole());
        idicOrganDTO.setTel(vo.getTel());
        idicOrganDTO.setUsername(vo.getUsername());
        idicOrganDTO.setPassword(vo.getPassword());
        idicOrganDTO.setLinkman(vo.getLinkman());
        idicOrganDTO.setIcon(vo.getIcon());
        idicOrganDTO.setEmail(vo.getEmail());
        idicOrganDTO.setIsOpen(vo.getIsOpen());
        idicOrganDTO.setOpenId(vo.getOpenId());
        // checkStatus is copied here and applyTime, checkTime and reasonsFailure further down,
        // with no consistency check between the status and those times.
        idicOrganDTO.setCheckStatus(vo.getCheckStatus());
        idicOrganDTO.setSocialCreditCode(vo.getSocialCreditCode());
        idicOrganDTO.setLicenseNumber(vo.getLicenseNumber());
        idicOrganDTO.setHospitalLabel(vo.getHospitalLabel());
        idicOrganDTO.setHospitalTypeLabel(vo.getHospitalTypeLabel());
        idicOrganDTO.setHospitalLevel(vo.getHospitalLevel());
        // Address parts and the latitude/longitude pair are copied independently; the coordinates
        // are not range-checked.
        idicOrganDTO.setProvince(vo.getProvince());
        idicOrganDTO.setCity(vo.getCity());
        idicOrganDTO.setDistrict(vo.getDistrict());
        idicOrganDTO.setAddress(vo.getAddress());
        idicOrganDTO.setLatitude(vo.getLatitude());
        idicOrganDTO.setLongitude(vo.getLongitude());
        idicOrganDTO.setMedicalStructureLicense(vo.getMedicalStructureLicense());
        idicOrganDTO.setBusinessLicense(vo.getBusinessLicense());
        idicOrganDTO.setInternetHospitalLicense(vo.getInternetHospitalLicense());
        idicOrganDTO.setManagementLicense(vo.getManagementLicense());
        idicOrganDTO.setSignCode(vo.getSignCode());
        idicOrganDTO.setAuthUserId(vo.getAuthUserId());
        idicOrganDTO.setDockSystem(vo.getDockSystem());
        idicOrganDTO.setSystemProperties(vo.getSystemProperties());
        idicOrganDTO.setDockCode(vo.getDockCode());
        idicOrganDTO.setApplyTime(vo.getApplyTime());
        idicOrganDTO.setCheckTime(vo.getCheckTime());
        idicOrganDTO.setReasonsFailure(vo.getReasonsFailure());
        idicOrganDTO.setSource(vo.getSource());
        idicOrganDTO.setUniqueId(vo.getUniqueId());
        // Record bookkeeping such as createTime, updateTime and isDeleted also comes from the
        // request, so the DTO carries the caller's values for these too.
        idicOrganDTO.setCreateTime(vo.getCreateTime());
        idicOrganDTO.setUpdateTime(vo.getUpdateTime());
        idicOrganDTO.setIsDeleted(vo.getIsDeleted());
        // The three service flags are copied last; a field added to both types needs its own line
        // here, since no field is copied automatically.
        idicOrganDTO.setHasHospitalService(vo.getHasHospitalService());
        idicOrganDTO.setHasPrescriptionCirculationService(vo.getHasPrescriptionCirculationService());
        idicOrganDTO.setHasDrugStoreService(vo.getHasDrugStoreService());

        return idicOrganDTO;
    }

}
