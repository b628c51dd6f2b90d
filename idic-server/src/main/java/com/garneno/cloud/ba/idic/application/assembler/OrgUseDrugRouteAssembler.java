/*
 * Converts administration-route records between the persistence object and the response DTO, and
 * builds partial persistence objects from OrgRouteStatisticsDTO, MatchCodeStatisticsDTO and
 * MatchCodeReviewStatisticsDTO. Each static method creates a new target and copies fields through
 * getters and setters, and keeps no state between calls. The current and size values are copied in
 * both directions and from the route statistics DTO, so they travel on the PO itself alongside the
 * record fields.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugRoutePo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;

/**
 * @Description: 组织给药途经装配器
 */
public class OrgUseDrugRouteAssembler {
    /**
     * 将OrgUseDrugRoutePo对象的属性复制到OrgUseDrugRouteDTO对象中
     */
    public static OrgUseDrugRouteDTO toDTO(OrgUseDrugRoutePo po) {
        // Does not copy id, extCode or platformAbbreviation, although toPo writes all three. A PO
        // → DTO → PO round trip therefore comes back with those three fields unset.
        OrgUseDrugRouteDTO orgUseDrugRouteDTO = new OrgUseDrugRouteDTO();
        orgUseDrugRouteDTO.setCode(po.getCode());
        orgUseDrugRouteDTO.setName(po.getName());
        orgUseDrugRouteDTO.setAbbreviation(po.getAbbreviation());
        orgUseDrugRouteDTO.setRemarks(po.getRemarks());
        orgUseDrugRouteDTO.setIsBlood(po.getIsBlood());
        orgUseDrugRouteDTO.setCoefficient(po.getCoefficient());
        orgUseDrugRouteDTO.setOrgCode(po.getOrgCode());
        orgUseDrugRouteDTO.setPlatformCode(po.getPlatformCode());
        orgUseDrugRouteDTO.setOrgName(po.getOrgName());
        orgUseDrugRouteDTO.setPlatformName(po.getPlatformName());
        orgUseDrugRouteDTO.setStatus(po.getStatus());
        orgUseDrugRouteDTO.setMapperStatus(po.getMapperStatus());
        orgUseDrugRouteDTO.setAuditStatus(po.getAuditStatus());
        // Unlike the frequency assembler's toDTO, this one carries isDeleted from the PO to the
        // DTO.
        orgUseDrugRouteDTO.setIsDeleted(po.getIsDeleted());
        orgUseDrugRouteDTO.setCreateTime(po.getCreateTime());
        orgUseDrugRouteDTO.setUpdateTime(po.getUpdateTime());
        orgUseDrugRouteDTO.setCurrent(po.getCurrent());
        orgUseDrugRouteDTO.setSize(po.getSize());
        orgUseDrugRouteDTO.setSyncCode(po.getSyncCode());
        return orgUseDrugRouteDTO;
    }

    /**
     * 将OrgUseDrugRouteDTO对象的属性复制到OrgUseDrugRoutePo对象中
     */
    public static OrgUseDrugRoutePo toPo(OrgUseDrugRouteDTO dto) {
        // Copies every field that toDTO copies, plus platformAbbreviation, id and extCode. Fields
        // left null on the DTO reach the PO setters as null.
        OrgUseDrugRoutePo orgUseDrugRoutePo = new OrgUseDrugRoutePo();
        orgUseDrugRoutePo.setCode(dto.getCode());
        orgUseDrugRoutePo.setName(dto.getName());
        orgUseDrugRoutePo.setAbbreviation(dto.getAbbreviation());
        orgUseDrugRoutePo.setPlatformAbbreviation(dto.getPlatformAbbreviation());
        orgUseDrugRoutePo.setRemarks(dto.getRemarks());
        orgUseDrugRoutePo.setIsBlood(dto.getIsBlood());
        orgUseDrugRoutePo.setCoefficient(dto.getCoefficient());
        orgUseDrugRoutePo.setOrgCode(dto.getOrgCode());
        orgUseDrugRoutePo.setPlatformCode(dto.getPlatformCode());
        orgUseDrugRoutePo.setOrgName(dto.getOrgName());
        orgUseDrugRoutePo.setPlatformName(dto.getPlatformName());
        orgUseDrugRoutePo.setMapperStatus(dto.getMapperStatus());
        orgUseDrugRoutePo.setStatus(dto.getStatus());
        orgUseDrugRoutePo.setAuditStatus(dto.getAuditStatus());
        orgUseDrugRoutePo.setIsDeleted(dto.getIsDeleted());
        orgUseDrugRoutePo.setCreateTime(dto.getCreateTime());
        orgUseDrugRoutePo.setUpdateTime(dto.getUpdateTime());
        orgUseDrugRoutePo.setCurrent(dto.getCurrent());
        orgUseDrugRoutePo.setSize(dto.getSize());
        // id and extCode are set last, but the order has no effect because each setter writes a
        // separate field.
        orgUseDrugRoutePo.setId(dto.getId());
        orgUseDrugRoutePo.setExtCode(dto.getExtCode());
        orgUseDrugRoutePo.setSyncCode(dto.getSyncCode());
        return orgUseDrugRoutePo;
    }

    /**
     * 将OrgRouteStatisticsDTO对象的属性复制到OrgUseDrugRoutePo对象中
     */
    public static OrgUseDrugRoutePo toHositalPo(OrgRouteStatisticsDTO dto){
        // Builds a PO that holds only the organisation code, the organisation name, current and
        // size. All other record fields stay unset.
        OrgUseDrugRoutePo orgUseDrugRoutePo = new OrgUseDrugRoutePo();
        orgUseDrugRoutePo.setOrgCode(dto.getOrgCode());
        orgUseDrugRoutePo.setOrgName(dto.getOrgName());
        orgUseDrugRoutePo.setCurrent(dto.getCurrent());
        orgUseDrugRoutePo.setSize(dto.getSize());
        return orgUseDrugRoutePo;
    }


    /**
     * 将MatchCodeStatisticsDTO对象的属性复制到OrgUseDrugRoutePo对象中
     */
    public static OrgUseDrugRoutePo toMatchCodestatisticsPo(MatchCodeStatisticsDTO dto){
        // Keeps only the organisation code and name. Nothing else is read from the statistics DTO.
        OrgUseDrugRoutePo po = new OrgUseDrugRoutePo();
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        return po;
    }

    /**
     * 将MatchCodeReviewStatisticsDTO对象的属性复制到OrgUseDrugRoutePo对象中
     */
    public static OrgUseDrugRoutePo toMatchCodeReviewPo(MatchCodeReviewStatisticsDTO dto){
        // Same body as toMatchCodestatisticsPo. Only the source type differs.
        OrgUseDrugRoutePo po = new OrgUseDrugRoutePo();
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        return po;
    }
}
