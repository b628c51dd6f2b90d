/*
 * Replaces the drug detail rows of one parent rule for one business type. Existing rows matching
 * both keys are read and removed by their ids. Each incoming view object is then converted and
 * inserted with the parent id and type stamped on. Keying on both columns keeps drug rows of other
 * rule types under the same parent id untouched.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageDrugInfoMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 助手中心-规则管理-规则维护-规则药品明细表 服务实现类
 * </p>
 */
@Service
public class ManageDrugInfoServiceImpl extends ServiceImpl<ManageDrugInfoMapper, ManageDrugInfo> implements IManageDrugInfoService {

    /**
     * 根据业务id，批量修改对应的药品规则
     *
     * @param parentId
     * @param manageDrugInfoVOS
     * @param bizType
     */
    @Override
    public void modifyDrugInfo(Long parentId, List<ManageDrugInfoVO> manageDrugInfoVOS, String bizType) {
        // With a null or empty list the method returns without touching the table, so existing
        // drug rows are kept rather than cleared.
        if (!CollectionUtils.isEmpty(manageDrugInfoVOS)) {
            // 先删掉原来的数据，再进行插入新的数据
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", parentId);
            queryWrapper.eq("biz_type", bizType);
            List<ManageDrugInfo> manageDrugInfos = list(queryWrapper);
            List<Long> ids = manageDrugInfos.stream().map(ManageDrugInfo::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(ids)) {
                removeByIds(ids);
            }

            // 插入新的数据
            for (ManageDrugInfoVO manageDrugInfoVO : manageDrugInfoVOS) {
                ManageDrugInfo manageDrugInfo = ManageRuleAssembler.toMDIPOJO(manageDrugInfoVO);
                // Nulling the id makes each save an insert with a new generated key, whatever id
                // the request held.
                manageDrugInfo.setId(null);
                manageDrugInfo.setParentId(parentId);
                manageDrugInfo.setBizType(bizType);
                // 执行插入
                save(manageDrugInfo);
            }
        }
    }
}
