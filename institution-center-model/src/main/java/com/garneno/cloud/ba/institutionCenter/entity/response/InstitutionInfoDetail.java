/*
 * Groups an institution's basic information with its honor and department lists into one detail
 * response. Both lists stay null until they are set through the Lombok setters, because this class
 * never creates them.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import lombok.Data;

import java.util.List;

@Data
public class InstitutionInfoDetail extends ToString {

    /**
     * Fixes the serialization version so that a compatible serialized form keeps the same
     * identifier.
     */
    private static final long serialVersionUID = 1L;

    /*机构基础信息*/
    private InstitutionInfoVO institutionInfoAuditVO;

    /*机构荣誉信息*/
    private List<InstitutionHonorVO> institutionHonorAuditVOList;

    /*机构科室信息*/
    private List<InstitutionDepartmentVO> institutionDepartmentAuditVOList;

}
