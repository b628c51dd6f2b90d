/*
 * Records institution audit submissions and decides them. addAuditInstitution turns the request
 * into an InstitutionAudit through ManageRuleAssembler, inserts it and returns its id.
 * examineInstitution first checks, for manual audits only, that the row is still awaiting review,
 * then writes the new status by id. When that status is SUCCESS it loads the matching
 * institution-info audit row with its honor and department audit rows, packs them into
 * InstitutionInfoAuditDetails and passes them to InstitutionInfoServiceImpl.save. Both methods run
 * in a transaction that rolls back on any Exception, so a failed final save also undoes the status
 * update.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.ManageRuleAssembler;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionAuditMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoAuditMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionAuditService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 机构信息审核表 服务实现类
 *
 */
@Service
public class InstitutionAuditServiceImpl extends ServiceImpl<InstitutionAuditMapper, InstitutionAudit> implements IInstitutionAuditService {

    /**
     * Mapper used to fetch the institution-info audit row by the "auditId" parameter once an audit
     * is approved.
     */
    @Resource
    private InstitutionInfoAuditMapper institutionInfoAuditMapper;

    /**
     * Supplies the department audit rows that go into the details handed to the final save.
     */
    @Autowired
    private InstitutionDepartmentAuditServiceImpl institutionDepartmentAuditService;

    /**
     * Supplies the honor audit rows that go into the details handed to the final save.
     */
    @Autowired
    private InstitutionHonorAuditServiceImpl institutionHonorAuditService;

    /**
     * Its save(InstitutionInfoAuditDetails) writes the approved data into the institution info
     * tables.
     */
    @Autowired
    private InstitutionInfoServiceImpl institutionInfoService;

    /**
     * Service reached through the IInstitutionAuditService interface; examineInstitution uses it
     * for the pending-status lookup instead of calling this.getOne.
     */
    @Autowired
    private IInstitutionAuditService institutionAuditService;

    /**
     * Used only for the uniqueness check on institution name, licence number and institution code
     * before the approved data is saved.
     */
    @Autowired
    private InstitutionInfoAuditServiceImpl institutionInfoAuditService;

    /**
     * 添加提交机构信息审核内容
     *
     * @param vo
     * @return Long
     * @throws BusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long addAuditInstitution(InstitutionAuditVO vo) throws BusinessException {
        //实体转换
        InstitutionAudit institutionAudit = new InstitutionAudit();
        // The converted entity replaces the empty one built on the line above; its fields come
        // entirely from the request.
        institutionAudit = ManageRuleAssembler.toInstitution(vo);
        //将机构审核数据保存到机构审批表中
        boolean saveFlag = save(institutionAudit);
        // A false result from save throws, so the caller never gets an id for a row that was not
        // stored.
        if (!saveFlag) {
            throw new BusinessException("保存机构审核记录失败");
        }
        // Returns the id held by the entity after save, which is where an insert-generated key is
        // set.
        return institutionAudit.getId();
    }


    /**
     * 机构信息审批,以及如果通过则进行启停操作(通过需要将数据保存到机构主机构表)
     *
     * @param vo
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result examineInstitution(InstitutionAuditVO vo) throws Exception {
        // Only manual audits must still be in REPORT status; other audit types skip this check and
        // go straight to the update.
        if(vo.getAuditType()==AuditType.ARTIFICIAL.getType()){
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("id", vo.getId());
            queryWrapper.eq("audit_status", AuditStatus.REPORT.getType());
            InstitutionAudit institutionInfoAudits = (InstitutionAudit) this.institutionAuditService.getOne(queryWrapper);
            // A missing row, such as an id that is already decided, ends the call with a failure
            // Result and no exception, so nothing is updated or rolled back.
            if (StringUtils.isEmpty(institutionInfoAudits)) {
                return Result.failure("无待审核数据需要进行审核");
            }
        }
        //基础修改,对审核的机构修改状态
        //实体转换
        InstitutionAudit institutionAudit = new InstitutionAudit();
        institutionAudit = ManageRuleAssembler.toInstitution(vo);
        //根据id修改机构信息,更新审核状态
        boolean flag = this.update(institutionAudit, new QueryWrapper<InstitutionAudit>().eq("id", institutionAudit.getId()));
        if (!flag) {
            throw new BusinessException("机构信息审核失败");
        }
        //如果审核通过,则将审核通过的数据新增到主机构表中
        if (AuditStatus.SUCCESS.getType().equals(institutionAudit.getAuditStatus())) {
            Map<String,Object> paramMap = new HashMap<>();
            // A null or empty id cannot be used to find the info audit row, so the approval stops
            // here with an exception.
            if(org.springframework.util.StringUtils.isEmpty(institutionAudit.getId())){
                throw new BusinessException("机构信息审核失败,审核id为空");
            }
            paramMap.put("auditId",institutionAudit.getId());
            //根据id获取机构信息审核表的对应数据
            List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
            if(CollectionUtils.isEmpty(institutionAuditList)){
                throw new BusinessException("同步机构信息入库失败，未查询到审核数据信息");
            }
            InstitutionInfoAudit institutionInfoAudit = institutionAuditList.get(0);
            //机构审核数据入库到机构信息定稿表
            InstitutionInfoAuditDetails institutionInfoAuditDetails = new InstitutionInfoAuditDetails();
            // Its returned list is not read; only an exception from this check stops the approval
            // and rolls back the transaction.
            institutionInfoAuditService.checkInstitutionInfo(institutionInfoAudit.getInstitutionName(),
                    institutionInfoAudit.getServiceLicenceNo(),
                    institutionInfoAudit.getInstitutionCode());
            //机构信息赋值
            InstitutionInfoAuditVO institutionInfoAuditVO = ManageRuleAssembler.toInfo(institutionInfoAudit);
            //调整赋值
            institutionInfoAuditDetails.setInstitutionInfoAuditVO(institutionInfoAuditVO);
            //到机构荣誉审核表中查询对应机构荣誉数据
            List<InstitutionHonorAudit> institutionHonorAuditList = institutionHonorAuditService.queryHonorAuditList(institutionInfoAudit.getId().toString());
            if (!CollectionUtils.isEmpty(institutionHonorAuditList)) {
                //将荣誉审核赋值到荣誉详情中
                List<InstitutionHonorAuditVO> institutionHonorAuditVOList = ManageRuleAssembler.toHonorList(institutionHonorAuditList);
                institutionInfoAuditDetails.setInstitutionHonorAuditVOList(institutionHonorAuditVOList);
            }

            List<InstitutionDepartmentAudit> institutionDepartmentAudits = institutionDepartmentAuditService.queryDepartmentAuditList(institutionInfoAudit.getId().toString());
            if (!CollectionUtils.isEmpty(institutionDepartmentAudits)) {
                List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList = ManageRuleAssembler.toDeptList(institutionDepartmentAudits);
                institutionInfoAuditDetails.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
            }
            // Any failure in the final save is rethrown as a BusinessException with the same
            // message, and the transaction rolls back the status update.
            try{
                institutionInfoService.save(institutionInfoAuditDetails);
            }catch (Exception e) {
                throw new BusinessException(e.getMessage());
            }
            return Result.success("保存成功");
        } else {
            // A non-approving decision returns the same success message, since only the status
            // update was needed.
            return Result.success("保存成功");
        }

    }


}
