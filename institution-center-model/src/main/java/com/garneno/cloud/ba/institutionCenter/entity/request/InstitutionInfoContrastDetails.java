/*
 * Pairs the newly submitted audit details with the institution's current stored detail, so a
 * reviewer can compare old and new values.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;

import lombok.Data;

/**
 * @Description 机构审核新旧信息对比
 */
@Data
public class InstitutionInfoContrastDetails extends ToString {


    private InstitutionInfoAuditDetails newInstitutionInfoAuditDetails;  //新机构审核信息

    private InstitutionInfoDetail oldInstitutionInfoDetail; //原机构信息

}
