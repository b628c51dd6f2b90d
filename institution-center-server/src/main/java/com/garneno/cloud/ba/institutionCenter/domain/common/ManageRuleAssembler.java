/*
 * Converts between request view objects and domain audit, dictionary and log entities. Each method
 * builds a fresh target and fills it with BeanUtils.copyProperties. Most methods map one to one,
 * either for a single object or over a list, and return a new ArrayList in input order. Two
 * methods reshape data on the way back to view objects: toDeptList nests child departments under
 * top-level ones, and toHonorList groups honors by honor word type. All methods are static, and
 * the class holds no fields, so calls share no state.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common;

import com.beust.jcommander.internal.Lists;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.HonorWordType;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcd;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDiseaseRelation;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncLog;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditChildVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditChildVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaIcdDiseaseRelationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ManageRuleAssembler {
    /**
     * Builds a new InstitutionInfoAudit and fills it from the view object; toInfo does the same in
     * the other direction.
     */
    public static InstitutionInfoAudit toInfoAudit( InstitutionInfoAuditVO institutionInfoAuditVo) {
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        BeanUtils.copyProperties(institutionInfoAuditVo, institutionInfoAudit);

        return institutionInfoAudit;
    }

    public static InstitutionInfoAuditVO toInfo( InstitutionInfoAudit institutionInfoAudit) {
        InstitutionInfoAuditVO institutionInfoAuditVO = new InstitutionInfoAuditVO();
        BeanUtils.copyProperties(institutionInfoAudit, institutionInfoAuditVO);

        return institutionInfoAuditVO;
    }

    /**
     * Single-record form of toDeptAuditList, for one department view object.
     */
    public static InstitutionDepartmentAudit toDeptAudit( InstitutionDepartmentAuditVO institutionDepartmentAuditVO) {
        InstitutionDepartmentAudit institutionDepartmentAudit = new InstitutionDepartmentAudit();
        BeanUtils.copyProperties(institutionDepartmentAuditVO, institutionDepartmentAudit);

        return institutionDepartmentAudit;
    }
    /**
     * Each view object maps to exactly one entity in the same order, so a list of n gives n
     * entities. An empty list yields an empty result, and a null list throws NullPointerException
     * from the for-each.
     */
    public static List<InstitutionDepartmentAudit> toDeptAuditList(List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList){

        List<InstitutionDepartmentAudit> institutionDepartmentAuditArrayList = new ArrayList<>();
        for (InstitutionDepartmentAuditVO institutionDepartmentAuditVO: institutionDepartmentAuditVOList) {
            InstitutionDepartmentAudit institutionDepartmentAudit = new InstitutionDepartmentAudit();
            BeanUtils.copyProperties(institutionDepartmentAuditVO, institutionDepartmentAudit);
            institutionDepartmentAuditArrayList.add(institutionDepartmentAudit);
        }

        return institutionDepartmentAuditArrayList;
    }

    /**
     * Does the same one-to-one copy as toDeptAuditList but takes child view objects as input.
     * Together the two methods can turn both levels that toDeptList nests back into flat entities.
     */
    public static List<InstitutionDepartmentAudit> toDeptAuditChildList(List<InstitutionDepartmentAuditChildVO> institutionDepartmentAuditChildVOList){

        List<InstitutionDepartmentAudit> institutionDepartmentAuditArrayList = new ArrayList<>();
        for (InstitutionDepartmentAuditChildVO institutionDepartmentAuditChildVO: institutionDepartmentAuditChildVOList) {
            InstitutionDepartmentAudit institutionDepartmentAudit = new InstitutionDepartmentAudit();
            BeanUtils.copyProperties(institutionDepartmentAuditChildVO, institutionDepartmentAudit);
            institutionDepartmentAuditArrayList.add(institutionDepartmentAudit);
        }

        return institutionDepartmentAuditArrayList;
    }

    /**
     * Builds a two-level tree with one view object per top-level department, each holding its
     * direct children. A record whose parent is neither 0 nor a top-level id appears nowhere in
     * the result. Example: ids 1 (parent 0), 2 (parent 1) and 3 (parent 2) give one view for 1
     * whose child list holds 2, and record 3 is dropped. Top-level views keep the input order.
     */
    public static List<InstitutionDepartmentAuditVO> toDeptList(List<InstitutionDepartmentAudit> institutionDepartmentAuditList){

        List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOArrayList = new ArrayList<>();


        // top-level departments have parentId 0; their children are attached below
        List<InstitutionDepartmentAudit> fliterList = institutionDepartmentAuditList.stream().filter(o -> o.getParentId() == 0).collect(Collectors.toList());

        // Each pass rescans the whole input to find children, so the work grows with the number of
        // top-level records times the list size.
        for (InstitutionDepartmentAudit institutionDepartmentAudit : fliterList) {
            InstitutionDepartmentAuditVO institutionDepartmentAuditVO = new InstitutionDepartmentAuditVO();
            BeanUtils.copyProperties(institutionDepartmentAudit, institutionDepartmentAuditVO);

            // Children are matched with equals against this record's id, so only direct children
            // are collected, never grandchildren.
            List<InstitutionDepartmentAudit> childList = institutionDepartmentAuditList.stream().filter(o -> o.getParentId().equals(institutionDepartmentAudit.getId())).collect(Collectors.toList());

            List<InstitutionDepartmentAuditChildVO> institutionDepartmentAuditChildVOList = new ArrayList<>();
            for (InstitutionDepartmentAudit child : childList) {

                InstitutionDepartmentAuditChildVO institutionDepartmentAuditChildVO = new InstitutionDepartmentAuditChildVO();
                BeanUtils.copyProperties(child, institutionDepartmentAuditChildVO);

                institutionDepartmentAuditChildVOList.add(institutionDepartmentAuditChildVO);
            }
            // When nothing matches, the list set here is empty, so this method never leaves a view
            // with a null child list.
            institutionDepartmentAuditVO.setInstitutionDepartmentVOList(institutionDepartmentAuditChildVOList);
            institutionDepartmentAuditVOArrayList.add(institutionDepartmentAuditVO);
        }

        return institutionDepartmentAuditVOArrayList;
    }

    /**
     * One-to-one copy in input order, with the same empty and null behaviour as toDeptAuditList.
     * Only the top-level view objects are iterated, so entries in their institutionHonorVOList are
     * not turned into separate entities here.
     */
    public static List<InstitutionHonorAudit> toHonorAuditList(List<InstitutionHonorAuditVO> institutionHonorAuditVOList){

        List<InstitutionHonorAudit> institutionHonorAuditList = new ArrayList<>();
        for (InstitutionHonorAuditVO institutionHonorAuditVO: institutionHonorAuditVOList) {
            InstitutionHonorAudit institutionHonorAudit = new InstitutionHonorAudit();
            BeanUtils.copyProperties(institutionHonorAuditVO, institutionHonorAudit);
            institutionHonorAuditList.add(institutionHonorAudit);
        }

        return institutionHonorAuditList;
    }

    /**
     * Groups honor records by honor word type, giving one view object per distinct type in
     * first-seen order, each holding child views of its matching records. Example: types [2, 1, 2]
     * give two groups, type 2 with the first and third records and type 1 with the second. The
     * input is rescanned once per distinct type.
     */
    public static List<InstitutionHonorAuditVO> toHonorList(List<InstitutionHonorAudit> institutionHonorAuditList){

        List<InstitutionHonorAuditVO> institutionHonorAuditVOList = new ArrayList<>();

        // group the honors by their honor word type
        List<Integer> honorWordTypeList = institutionHonorAuditList.stream().map(InstitutionHonorAudit::getHonorWordType).distinct().collect(Collectors.toList());

        for (Integer honorWordType : honorWordTypeList) {
            InstitutionHonorAuditVO vo = new InstitutionHonorAuditVO();
            vo.setHonorWordType(honorWordType);
            // The group label is looked up from HonorWordType by the type code rather than copied
            // from a record.
            vo.setHonorWord(HonorWordType.getByType(honorWordType).getDesc());
            List<InstitutionHonorAuditChildVO> institutionHonorAuditChildVOS = Lists.newArrayList();
            for (InstitutionHonorAudit institutionHonorAudit : institutionHonorAuditList) {
                // Objects.equals compares the boxed Integer codes by value, so codes outside the
                // small Integer cache still group correctly, which == would not guarantee.
                if (!Objects.equals(honorWordType, institutionHonorAudit.getHonorWordType())){
                    continue;
                }
                // Every matching record overwrites this value, so if records in one group carry
                // different institution ids, the last one's id wins.
                vo.setInstitutionId(institutionHonorAudit.getInstitutionId());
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
     * One-to-one copy from the institution view object to the entity; toInstitutionVO does the
     * reverse.
     */
    public static InstitutionAudit toInstitution(InstitutionAuditVO institutionAuditVO){
        InstitutionAudit institutionAudit = new InstitutionAudit();
        BeanUtils.copyProperties(institutionAuditVO, institutionAudit);
        return institutionAudit;
    }

    public static InstitutionAuditVO toInstitutionVO(InstitutionAudit institutionAudit){
        InstitutionAuditVO institutionAuditVO = new InstitutionAuditVO();
        BeanUtils.copyProperties(institutionAudit, institutionAuditVO);
        return institutionAuditVO;
    }

    /**
     * Copies synced ICD view objects into entities one to one, keeping input order; an empty list
     * gives an empty result.
     */
    public static List<PlaIcd> toIcdList(List<SyncPlaIcdVo> syncPlaIcdVoList){

        List<PlaIcd> plaIcdList = new ArrayList<>();
        for (SyncPlaIcdVo syncPlaIcdVo : syncPlaIcdVoList) {

            PlaIcd plaIcd = new PlaIcd();
            BeanUtils.copyProperties(syncPlaIcdVo, plaIcd);
            plaIcdList.add(plaIcd);

        }

        return plaIcdList;
    }

    /**
     * Same one-to-one copy for log view objects, one SyncLog per input in the same order.
     */
    public static List<SyncLog> toLogList(List<SyncLogVo> syncLogVoList){

        List<SyncLog> plaIcdList = new ArrayList<>();
        for (SyncLogVo syncLogVo: syncLogVoList) {

            SyncLog syncLog = new SyncLog();
            BeanUtils.copyProperties(syncLogVo, syncLog);
            plaIcdList.add(syncLog);

        }

        return plaIcdList;
    }

    /**
     * Same one-to-one copy for disease relation view objects; a null list throws from the
     * for-each.
     */
    public static List<PlaIcdDiseaseRelation> toPlaIcdDiseaseRelationList(List<PlaIcdDiseaseRelationVo> plaIcdDiseaseRelationList){
        List<PlaIcdDiseaseRelation> plaIcdList = new ArrayList<>();
        for (PlaIcdDiseaseRelationVo plaIcdDiseaseRelationVo : plaIcdDiseaseRelationList) {

            PlaIcdDiseaseRelation plaIcdDiseaseRelation = new PlaIcdDiseaseRelation();
            BeanUtils.copyProperties(plaIcdDiseaseRelationVo, plaIcdDiseaseRelation);
            plaIcdList.add(plaIcdDiseaseRelation);

        }

        return plaIcdList;
    }
}
