/*
 * Bundles one institution audit submission: the institution's data together with its honor and
 * department lists.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description 机构审核接口传参
 */
@Data
public class InstitutionInfoAuditDetails extends ToString {


    @Valid
    private InstitutionInfoAuditVO institutionInfoAuditVO;  //机构

    private List<InstitutionHonorAuditVO> institutionHonorAuditVOList;  //荣誉

    private List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList; //科室

}
