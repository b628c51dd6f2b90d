/*
 * Converts institution audit entities to and from their request VOs for basic info, departments,
 * honors and the institution record. Each conversion creates a fresh target object and fills it
 * with BeanUtils.copyProperties from the source. Most methods are one-to-one copies, but two also
 * reshape the data. toDeptList nests child departments under top-level ones, and toHonorList
 * groups honors by their level type. All methods are static, keep no state, and can be called in
 * any order.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common;

import com.beust.jcommander.internal.Lists;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.HonorWordType;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditChildVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditChildVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ManageRuleAssembler {

    /**
     * 机构基础信息数据转换
     */
    public static InstitutionInfoAudit toInfoAudit(InstitutionInfoAuditVO institutionInfoAuditVo) {

        // A new entity is made on every call, so the returned object is always a different
        // instance from the VO passed in. The same pattern repeats in every single-object
        // conversion below.
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        BeanUtils.copyProperties(institutionInfoAuditVo, institutionInfoAudit);
        return institutionInfoAudit;
    }

    /**
     * 机构基础信息数据转换
     */
    public static InstitutionInfoAuditVO toInfo(InstitutionInfoAudit institutionInfoAudit) {
        InstitutionInfoAuditVO institutionInfoAuditVO = new InstitutionInfoAuditVO();
        BeanUtils.copyProperties(institutionInfoAudit, institutionInfoAuditVO);
        return institutionInfoAuditVO;
    }

    /**
     * 机构部门设置数据转换
     */
    public static InstitutionDepartmentAudit toDeptAudit(InstitutionDepartmentAuditVO institutionDepartmentAuditVO) {

        InstitutionDepartmentAudit institutionDepartmentAudit = new InstitutionDepartmentAudit();
        BeanUtils.copyProperties(institutionDepartmentAuditVO, institutionDepartmentAudit);
        return institutionDepartmentAudit;
    }

    /**
     * 机构部门设置数据转换
     */
    public static List<InstitutionDepartmentAudit> toDeptAuditList(List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList) {

        // Output keeps input order with one entity per VO, and an empty input list yields an empty
        // list.
        List<InstitutionDepartmentAudit> institutionDepartmentAuditArrayList = new ArrayList<>();
        for (InstitutionDepartmentAuditVO institutionDepartmentAuditVO : institutionDepartmentAuditVOList) {
            InstitutionDepartmentAudit institutionDepartmentAudit = new InstitutionDepartmentAudit();
            BeanUtils.copyProperties(institutionDepartmentAuditVO, institutionDepartmentAudit);
            institutionDepartmentAuditArrayList.add(institutionDepartmentAudit);
        }
        return institutionDepartmentAuditArrayList;
    }

    /**
     * 机构部门设置数据转换
     */
    public static List<InstitutionDepartmentAudit> toDeptAuditChildList(List<InstitutionDepartmentAuditChildVO> institutionDepartmentAuditChildVOList) {

        List<InstitutionDepartmentAudit> institutionDepartmentAuditArrayList = new ArrayList<>();
        // Child VOs become the same entity type as top-level VOs, so the returned list is flat
        // with no nesting.
        for (InstitutionDepartmentAuditChildVO institutionDepartmentAuditChildVO : institutionDepartmentAuditChildVOList) {
            InstitutionDepartmentAudit institutionDepartmentAudit = new InstitutionDepartmentAudit();
            BeanUtils.copyProperties(institutionDepartmentAuditChildVO, institutionDepartmentAudit);
            institutionDepartmentAuditArrayList.add(institutionDepartmentAudit);
        }
        return institutionDepartmentAuditArrayList;
    }

    /**
     * 机构部门设置数据转换
     */
    public static List<InstitutionDepartmentAuditVO> toDeptList(List<InstitutionDepartmentAudit> institutionDepartmentAuditList) {

        List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOArrayList = new ArrayList<>();
        //一级list
        List<InstitutionDepartmentAudit> fliterList = institutionDepartmentAuditList.stream().filter(o -> o.getParentId() == 0).collect(Collectors.toList()) ;
        for (InstitutionDepartmentAudit institutionDepartmentAudit : fliterList) {
            InstitutionDepartmentAuditVO institutionDepartmentAuditVO = new InstitutionDepartmentAuditVO();
            BeanUtils.copyProperties(institutionDepartmentAudit, institutionDepartmentAuditVO);
            //二级list
            List<InstitutionDepartmentAudit> childList = institutionDepartmentAuditList.stream().filter(o -> Objects.equals(o.getParentId(), institutionDepartmentAudit.getId())).collect(Collectors.toList());
            List<InstitutionDepartmentAuditChildVO> institutionDepartmentAuditChildVOList = new ArrayList<>();
            for (InstitutionDepartmentAudit child : childList) {
                InstitutionDepartmentAuditChildVO institutionDepartmentAuditChildVO = new InstitutionDepartmentAuditChildVO();
                BeanUtils.copyProperties(child, institutionDepartmentAuditChildVO);
                institutionDepartmentAuditChildVOList.add(institutionDepartmentAuditChildVO);
            }

            // Each top-level VO always receives a list, which is empty when it has no children.
            institutionDepartmentAuditVO.setInstitutionDepartmentVOList(institutionDepartmentAuditChildVOList);

            institutionDepartmentAuditVOArrayList.add(institutionDepartmentAuditVO);
        }
        return institutionDepartmentAuditVOArrayList;
    }

    /**
     * 机构荣誉设置数据转换
     */
    public static List<InstitutionHonorAudit> toHonorAuditList(List<InstitutionHonorAuditVO> institutionHonorAuditVOList) {

        // Produces one honor entity per VO, in input order.
        List<InstitutionHonorAudit> institutionHonorAuditList = new ArrayList<>();
        for (InstitutionHonorAuditVO institutionHonorAuditVO : institutionHonorAuditVOList) {
            InstitutionHonorAudit institutionHonorAudit = new InstitutionHonorAudit();
            BeanUtils.copyProperties(institutionHonorAuditVO, institutionHonorAudit);
            institutionHonorAuditList.add(institutionHonorAudit);
        }
        return institutionHonorAuditList;
    }

    /**
     * 机构荣誉设置数据转换
     */
    public static List<InstitutionHonorAuditVO> toHonorList(List<InstitutionHonorAudit> institutionHonorAuditList) {

        List<InstitutionHonorAuditVO> institutionHonorAuditVOList = new ArrayList<>();
        //荣誉类型数字list
        List<Integer> honorWordTypeList = institutionHonorAuditList.stream().map(InstitutionHonorAudit::getHonorWordType).distinct().collect(Collectors.toList());
        for (Integer honorWordType : honorWordTypeList) {
            InstitutionHonorAuditVO vo = new InstitutionHonorAuditVO();
            vo.setHonorWordType(honorWordType);
            // The group's label is the description of the matching HonorWordType. For example,
            // type 1 takes the COUNTRY description.
            vo.setHonorWord(HonorWordType.getByType(honorWordType).getDesc());
            List<InstitutionHonorAuditChildVO> institutionHonorAuditChildVOS = Lists.newArrayList();
            // The full input is rescanned for every type, and the honors of that type are
            // collected into the group's child list in input order. With types 2, 1, 2, the type 2
            // group holds the first and third honors.
            for(InstitutionHonorAudit institutionHonorAudit : institutionHonorAuditList){
                if(honorWordType != institutionHonorAudit.getHonorWordType()){
                    continue;
                }
                // Each matching honor overwrites institutionId, so the group ends up with the id
                // of the last honor of that type.
                vo.setInstitutionId(institutionHonorAudit.getInstitutionId());
                // 类型蕴含着省级、国家级
                InstitutionHonorAuditChildVO institutionHonorAuditChildVO = new InstitutionHonorAuditChildVO();
                BeanUtils.copyProperties(institutionHonorAudit, institutionHonorAuditChildVO);
                institutionHonorAuditChildVOS.add(institutionHonorAuditChildVO);
            }
            vo.setInstitutionHonorVOList(institutionHonorAuditChildVOS);
            institutionHonorAuditVOList.add(vo);
        }

        return institutionHonorAuditVOList;
    }

    /**
     * 机构设置数据转换
     */
    public static InstitutionAudit toInstitution(InstitutionAuditVO institutionAuditVO) {

        // This and toInstitutionVO are the one-to-one copies for the institution record itself,
        // one in each direction.
        InstitutionAudit institutionAudit = new InstitutionAudit();
        BeanUtils.copyProperties(institutionAuditVO, institutionAudit);
        return institutionAudit;
    }

    /**
     * 机构设置数据转换
     */
    public static InstitutionAuditVO toInstitutionVO(InstitutionAudit institutionAudit) {

        InstitutionAuditVO institutionAuditVO = new InstitutionAuditVO();
        BeanUtils.copyProperties(institutionAudit, institutionAuditVO);
        return institutionAuditVO;
    }
}
