package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo;

import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;

/**
 * @description: org_drug查询实体类
 **/
public class OrgDrugVO extends OrgDrugListVo {




}
