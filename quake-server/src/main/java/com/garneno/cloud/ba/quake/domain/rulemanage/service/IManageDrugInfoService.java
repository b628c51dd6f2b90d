/*
 * Declares the service for ManageDrugInfo rows: the generic MyBatis-Plus CRUD plus one bulk change
 * scoped to a single rule.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;

import java.util.List;

/**
 * @Description DrugInfo
 */
public interface IManageDrugInfoService extends IService<ManageDrugInfo> {

    /**
     * Takes the drug entries for one rule id as view objects, along with the acting user's id.
     * Callers get no status back.
     */
    void modifyDrugInfo(Long ruleId, List<ManageDrugInfoVO> drugInfoList, String userId);

}
