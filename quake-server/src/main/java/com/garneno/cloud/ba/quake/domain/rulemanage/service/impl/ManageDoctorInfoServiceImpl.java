/*
 * Replaces the doctor detail rows of one parent rule for one business type. It reads the rows
 * matching both keys, deletes them by id, then converts and inserts one new row per incoming view
 * object. Because both columns scope the replacement, doctor rows of other rule types under the
 * same parent id are left alone.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageDoctorInfoMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 助手中心-规则管理-规则维护-规则医生明细表 服务实现类
 * </p>
 */
@Service
public class ManageDoctorInfoServiceImpl extends ServiceImpl<ManageDoctorInfoMapper, ManageDoctorInfo> implements IManageDoctorInfoService {

    /**
     * 根据业务id，批量修改对应数据
     *
     * @param parentId
     * @param manageDoctorInfoVOS
     * @param bizType
     */
    @Override
    public void modifyDoctorInfo(Long parentId, List<ManageDoctorInfoVO> manageDoctorInfoVOS, String bizType) {
        // A null or empty list skips both the delete and the inserts, so the stored rows stay as
        // they were; an empty list cannot be used to clear them.
        if (!CollectionUtils.isEmpty(manageDoctorInfoVOS)) {
            // 先删掉原来的数据，再进行插入新的数据
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", parentId);
            queryWrapper.eq("biz_type", bizType);
            List<ManageDoctorInfo> manageDoctorInfos = list(queryWrapper);
            List<Long> ids = manageDoctorInfos.stream().map(ManageDoctorInfo::getId).collect(Collectors.toList());
            // The delete is skipped when nothing matched, so no delete is issued with an empty id
            // list.
            if (!CollectionUtils.isEmpty(ids)) {
                removeByIds(ids);
            }

            // 插入新的数据
            for (ManageDoctorInfoVO manageDoctorInfoVO : manageDoctorInfoVOS) {
                ManageDoctorInfo manageDoctorInfo = ManageRuleAssembler.toMDIPOJO(manageDoctorInfoVO);
                manageDoctorInfo.setParentId(parentId);
                // Clearing the id lets save insert a fresh row with a generated key instead of
                // reusing any id the view object carried.
                manageDoctorInfo.setId(null);
                manageDoctorInfo.setBizType(bizType);
                // 执行插入
                save(manageDoctorInfo);
            }
        }

    }
}
