/*
 * Builds one department-drug VO from a department-drug relation, its drug record and a count
 * passed in. Department codes, names and the id come from the relation, and the drug details come
 * from the drug record.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;
import com.garneno.cloud.ba.quake.model.request.rule.DepartmentDrugInfoVO;

import org.springframework.util.StringUtils;

/**
 * 科室药品关系 -> 科室药品信息 vo
 */
public class OrgRelationAssembler {

    /**
     * The VO's id is the relation's id, not the drug record's, and count is copied through
     * unchanged.
     */
    public static DepartmentDrugInfoVO oRToDptPOJO(CommonCustdrugs commonCustdrugs, OrganRelation organRelation, Integer count) {
        DepartmentDrugInfoVO departmentDrugInfoVO = new DepartmentDrugInfoVO ();
        departmentDrugInfoVO.setDepartmentCode(organRelation.getDepartmentCode ());
        departmentDrugInfoVO.setDrugCscCode(organRelation.getDrugCscCode());
        departmentDrugInfoVO.setDepartmentName(organRelation.getDepartmentName ());
        // StringUtils.isEmpty is true for null or "", so an empty specification or manufacturer
        // leaves the VO field at its default instead of overwriting it.
        if(!StringUtils.isEmpty(commonCustdrugs.getSpecifications())){
            departmentDrugInfoVO.setSpecifications(commonCustdrugs.getSpecifications());
        }
        if(!StringUtils.isEmpty(commonCustdrugs.getEnterpriseCnName())){
            departmentDrugInfoVO.setManufactory(commonCustdrugs.getEnterpriseCnName());
        }
        departmentDrugInfoVO.setDosageFormName(commonCustdrugs.getDrugDosageForm());
        departmentDrugInfoVO.setCount(count);
        departmentDrugInfoVO.setDrugCoding(commonCustdrugs.getOrgDrugCode());
        departmentDrugInfoVO.setDrugName(commonCustdrugs.getProductName());
        departmentDrugInfoVO.setId(organRelation.getId());
        return departmentDrugInfoVO;
    }

}
