/*
 * Converts organ records between the persistence object and the DTO. Both methods copy the same
 * field list in the same order, one setter per getter, with no null checks, formatting or
 * validation, so toPo(toDTO(po)) gives a PO with identical values. A field added to either type
 * has to be added to both methods for that round trip to hold.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicOrganPo;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;

public class IdicOrganAssembler {

    /**
     * A null po throws NullPointerException at the first getter; null fields stay null in the DTO.
     */
    public static IdicOrganDTO toDTO(IdicOrganPo po){
            IdicOrganDTO idicOrganDTO = new IdicOrganDTO();
            idicOrganDTO.setId(po.getId());
            idicOrganDTO.setNetHospitalId(po.getNetHospitalId());
            idicOrganDTO.setCode(po.getCode());
            idicOrganDTO.setName(po.getName());
            idicOrganDTO.setRole(po.getRole());
            idicOrganDTO.setTel(po.getTel());
            idicOrganDTO.setUsername(po.getUsername());
            idicOrganDTO.setPassword(po.getPassword());
            idicOrganDTO.setLinkman(po.getLinkman());
            idicOrganDTO.setIcon(po.getIcon());
            idicOrganDTO.setEmail(po.getEmail());
            // Open flag, open id and check status are passed through without being interpreted or
            // defaulted.
            idicOrganDTO.setIsOpen(po.getIsOpen());
            idicOrganDTO.setOpenId(po.getOpenId());
            idicOrganDTO.setCheckStatus(po.getCheckStatus());
            idicOrganDTO.setSocialCreditCode(po.getSocialCreditCode());
            idicOrganDTO.setLicenseNumber(po.getLicenseNumber());
            idicOrganDTO.setHospitalLabel(po.getHospitalLabel());
            idicOrganDTO.setHospitalTypeLabel(po.getHospitalTypeLabel());
            idicOrganDTO.setHospitalLevel(po.getHospitalLevel());
            idicOrganDTO.setProvince(po.getProvince());
            idicOrganDTO.setCity(po.getCity());
            idicOrganDTO.setDistrict(po.getDistrict());
            idicOrganDTO.setAddress(po.getAddress());
            // Latitude and longitude are copied without any range check.
            idicOrganDTO.setLatitude(po.getLatitude());
            idicOrganDTO.setLongitude(po.getLongitude());
            idicOrganDTO.setMedicalStructureLicense(po.getMedicalStructureLicense());
            idicOrganDTO.setBusinessLicense(po.getBusinessLicense());
            idicOrganDTO.setInternetHospitalLicense(po.getInternetHospitalLicense());
            idicOrganDTO.setManagementLicense(po.getManagementLicense());
            // Sign code, auth user id and the dock fields are plain copies, with no lookup against
            // other records.
            idicOrganDTO.setSignCode(po.getSignCode());
            idicOrganDTO.setAuthUserId(po.getAuthUserId());
            idicOrganDTO.setDockSystem(po.getDockSystem());
            idicOrganDTO.setSystemProperties(po.getSystemProperties());
            idicOrganDTO.setDockCode(po.getDockCode());
            // Apply and check times keep their original type here, unlike CdssWordAssembler, which
            // turns timestamps into strings.
            idicOrganDTO.setApplyTime(po.getApplyTime());
            idicOrganDTO.setCheckTime(po.getCheckTime());
            idicOrganDTO.setReasonsFailure(po.getReasonsFailure());
            idicOrganDTO.setSource(po.getSource());
            idicOrganDTO.setUniqueId(po.getUniqueId());
            idicOrganDTO.setCreateTime(po.getCreateTime());
            idicOrganDTO.setUpdateTime(po.getUpdateTime());
            // The delete flag is copied too, so a deleted record converts like any other and is
            // not filtered here.
            idicOrganDTO.setIsDeleted(po.getIsDeleted());
        return idicOrganDTO;
    }

    /**
     * Inverse of toDTO over the same fields; the id comes across as well, so the PO carries the
     * DTO's id.
     */
    public static IdicOrganPo toPo(IdicOrganDTO dto){
            IdicOrganPo idicOrganPo = new IdicOrganPo();
            idicOrganPo.setId(dto.getId());
            idicOrganPo.setNetHospitalId(dto.getNetHospitalId());
            idicOrganPo.setCode(dto.getCode());
            idicOrganPo.setName(dto.getName());
            idicOrganPo.setRole(dto.getRole());
            idicOrganPo.setTel(dto.getTel());
            idicOrganPo.setUsername(dto.getUsername());
            idicOrganPo.setPassword(dto.getPassword());
            idicOrganPo.setLinkman(dto.getLinkman());
            idicOrganPo.setIcon(dto.getIcon());
            idicOrganPo.setEmail(dto.getEmail());
            idicOrganPo.setIsOpen(dto.getIsOpen());
            idicOrganPo.setOpenId(dto.getOpenId());
            idicOrganPo.setCheckStatus(dto.getCheckStatus());
            idicOrganPo.setSocialCreditCode(dto.getSocialCreditCode());
            idicOrganPo.setLicenseNumber(dto.getLicenseNumber());
            idicOrganPo.setHospitalLabel(dto.getHospitalLabel());
            idicOrganPo.setHospitalTypeLabel(dto.getHospitalTypeLabel());
            idicOrganPo.setHospitalLevel(dto.getHospitalLevel());
            idicOrganPo.setProvince(dto.getProvince());
            idicOrganPo.setCity(dto.getCity());
            idicOrganPo.setDistrict(dto.getDistrict());
            idicOrganPo.setAddress(dto.getAddress());
            idicOrganPo.setLatitude(dto.getLatitude());
            idicOrganPo.setLongitude(dto.getLongitude());
            idicOrganPo.setMedicalStructureLicense(dto.getMedicalStructureLicense());
            idicOrganPo.setBusinessLicense(dto.getBusinessLicense());
            idicOrganPo.setInternetHospitalLicense(dto.getInternetHospitalLicense());
            idicOrganPo.setManagementLicense(dto.getManagementLicense());
            idicOrganPo.setSignCode(dto.getSignCode());
            idicOrganPo.setAuthUserId(dto.getAuthUserId());
            idicOrganPo.setDockSystem(dto.getDockSystem());
            idicOrganPo.setSystemProperties(dto.getSystemProperties());
            idicOrganPo.setDockCode(dto.getDockCode());
            // As in toDTO, times are passed through unchanged, and createTime and updateTime come
            // from the DTO rather than being set to the current time.
            idicOrganPo.setApplyTime(dto.getApplyTime());
            idicOrganPo.setCheckTime(dto.getCheckTime());
            idicOrganPo.setReasonsFailure(dto.getReasonsFailure());
            idicOrganPo.setSource(dto.getSource());
            idicOrganPo.setUniqueId(dto.getUniqueId());
            idicOrganPo.setCreateTime(dto.getCreateTime());
            idicOrganPo.setUpdateTime(dto.getUpdateTime());
            // The delete flag comes from the DTO, so a DTO with a null flag yields a PO with a
            // null flag.
            idicOrganPo.setIsDeleted(dto.getIsDeleted());
        return idicOrganPo;
    }
}
