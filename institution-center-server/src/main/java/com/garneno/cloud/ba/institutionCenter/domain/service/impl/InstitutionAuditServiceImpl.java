/*
 * Records institution audits and, on review, turns an approved audit into live institution data
 * and publishes the result. addAuditInstitution inserts a new audit row. examineInstitution
 * updates that row, then loads the matching institution info audit with its honor and department
 * audits into one InstitutionInfoAuditDetails, and only for an approved status writes it through
 * InstitutionInfoServiceImpl.save. It then fills province, city and area names through getDicName
 * and sends the details to RocketMQ. Both write methods run in a transaction that rolls back on
 * any exception.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.ManageRuleAssembler;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.IsTest;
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
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;
import com.garneno.jk.rocketmq.mq.RocketMqProducerService;

import java.util.ArrayList;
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
 * 机构信息审核表	 服务实现类
 * </p>
 *
 */
@Service
public class InstitutionAuditServiceImpl extends ServiceImpl<InstitutionAuditMapper, InstitutionAudit> implements IInstitutionAuditService {

	@Resource
	private InstitutionInfoAuditMapper institutionInfoAuditMapper;

	@Autowired
	private InstitutionDepartmentAuditServiceImpl institutionDepartmentAuditService;

	@Autowired
	private InstitutionHonorAuditServiceImpl institutionHonorAuditService;

	@Autowired
	private InstitutionInfoServiceImpl institutionInfoService;

	@Autowired
	private IInstitutionAuditService institutionAuditService;

	@Autowired
	private InstitutionInfoAuditServiceImpl institutionInfoAuditService;

	@Autowired
	private RocketMqProducerService rocketMqProducerService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Long addAuditInstitution(InstitutionAuditVO institutionAuditVO) throws BusinessException {
		InstitutionAudit institutionAudit =new InstitutionAudit();
		institutionAudit = ManageRuleAssembler.toInstitution(institutionAuditVO);
		boolean saveFlag=save(institutionAudit);
		if (!saveFlag) {
			throw new BusinessException("保存机构审核记录失败");
		}
		// MyBatis-Plus writes the generated key back into the entity on insert, so the new id is
		// available here.
		return institutionAudit.getId();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Result examineInstitution(InstitutionAuditVO institutionAuditVO) {
		InstitutionAudit institutionAudit =new InstitutionAudit();
		//1、修改机构审核记录表
		institutionAudit = ManageRuleAssembler.toInstitution(institutionAuditVO);
		// The update matches on id only, so the VO must carry the id of an existing audit row; no
		// match makes update return false and aborts with an exception.
		boolean flag = update(institutionAudit,(Wrapper) new QueryWrapper<InstitutionAudit>().eq("id",institutionAudit.getId()));
		if (!flag) {
			throw new BusinessException("机构信息审核失败");
		}
		//2、结构组装
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (StringUtils.isEmpty(institutionAudit.getId())) {
			throw new BusinessException("机构信息审核失败,审核id为空");
		}
		paramMap.put("auditId", institutionAudit.getId());
		//审核机构信息查询
		List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
		if (CollectionUtils.isEmpty(institutionAuditList)) {
			throw new BusinessException("同步机构信息入库失败，未查询到审核数据信息");
		}
		InstitutionInfoAudit institutionInfoAudit=institutionAuditList.get(0);
		// The reviewer's isTest flag is set on the in-memory row and also persisted for the audit,
		// so the branch below and the MQ payload both see that value.
		institutionInfoAudit.setIsTest(institutionAuditVO.getIsTest());
		institutionInfoAuditService.updateAuditIsTestInfo(institutionAuditVO.getIsTest(),institutionInfoAudit.getAuditId());
		InstitutionInfoAuditDetails institutionInfoAuditDetails= new InstitutionInfoAuditDetails();
		InstitutionInfoAuditVO institutionInfoAuditVO =ManageRuleAssembler.toInfo(institutionInfoAudit);
		institutionInfoAuditDetails.setInstitutionInfoAuditVO(institutionInfoAuditVO);
		// Honor and department audits are keyed by the info audit's own id, not the audit id; when
		// none exist, the corresponding list in the details stays unset.
		List<InstitutionHonorAudit> institutionHonorAuditList=  institutionHonorAuditService.queryHonorAuditList(institutionInfoAudit.getId().toString());
		if (!CollectionUtils.isEmpty(institutionHonorAuditList)) {
			List<InstitutionHonorAuditVO> institutionHonorAuditVOList= ManageRuleAssembler.toHonorList(institutionHonorAuditList);
			institutionInfoAuditDetails.setInstitutionHonorAuditVOList(institutionHonorAuditVOList);
		}
		List<InstitutionDepartmentAudit> institutionDepartmentAudits = institutionDepartmentAuditService.queryDepartmentAuditList(institutionInfoAudit.getId().toString());
		if (!CollectionUtils.isEmpty(institutionDepartmentAudits)) {
			List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList= ManageRuleAssembler.toDeptList(institutionDepartmentAudits);
			institutionInfoAuditDetails.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
		}
		//组装数据结束

		//3、数据同步
		if (AuditStatus.SUCCESS.getType().equals(institutionAudit.getAuditStatus())) {
			if(IsTest.YES.getType() == institutionInfoAudit.getIsTest()){
				// For test institutions the info audit row itself is saved or updated before
				// checkInstitutionInfo and the sync run.
				institutionInfoAuditService.saveOrUpdate(institutionInfoAudit);
			}
			institutionInfoAuditService.checkInstitutionInfo(institutionInfoAudit.getInstitutionName(),
					institutionInfoAudit.getServiceLicenceNo(), institutionInfoAudit.getInstitutionCode());
			// The code returned by the save is copied into the VO so the published message carries
			// the institution code; any failure is rethrown as a BusinessException with the same
			// message, which rolls the transaction back.
			try {
				String code = institutionInfoService.save(institutionInfoAuditDetails);
				institutionInfoAuditDetails.getInstitutionInfoAuditVO().setInstitutionCode(code);
			} catch (Exception e) {
				throw new BusinessException(e.getMessage());
			}
		}

		//省份、城市、区县从字典数据中获取
		String provinceName = getDicName("D0303002",institutionInfoAuditDetails.getInstitutionInfoAuditVO().getProvinceCode());
		// Names are only overwritten when the dictionary lookup finds one, so a missing entry
		// keeps whatever name the VO already holds.
		if(!StringUtils.isEmpty(provinceName)){
			institutionInfoAuditDetails.getInstitutionInfoAuditVO().setProvinceName(provinceName);
		}
		String cityName = getDicName("D0303002",institutionInfoAuditDetails.getInstitutionInfoAuditVO().getCityCode());
		if(!StringUtils.isEmpty(cityName)){
			institutionInfoAuditDetails.getInstitutionInfoAuditVO().setCityName(cityName);
		}
		String areaName = getDicName("D0303002",institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAreaCode());
		if(!StringUtils.isEmpty(areaName)){
			institutionInfoAuditDetails.getInstitutionInfoAuditVO().setAreaName(areaName);
		}
		//审核后的机构数据写入mq
		rocketMqProducerService.sendAsyncDefault("zyy_institution_topic", "report_state", institutionInfoAuditDetails);
		return Result.success("保存成功");
	}

	/**
	 * Looks up one code in the dictionary table named by the first argument and returns the first
	 * result's name, or null when nothing comes back.
	 */
	public String getDicName(String institutionTypeCode,String code){
		List<String> ranfeCodes =new ArrayList<>();
		OpenMasterDataQueryReq institutionType = new OpenMasterDataQueryReq();
		institutionType.setCodeTableName(institutionTypeCode);
		ranfeCodes.add(code);
		institutionType.setRangeCodes(ranfeCodes);
		List<OpenDataResp> institutionTypeData = institutionInfoService.queryDict(institutionType);
		if(!CollectionUtils.isEmpty(institutionTypeData)){
			return institutionTypeData.get(0).getName();
		}
		return null;
	}

}
