package com.garneno.cloud.ba.quake.domain.ruleconfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfigDetail;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DrugConfigSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailSortVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DrugConfigResponse;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;

import java.util.List;
import java.util.Optional;

/**
 * 规则引擎 - 通用规则
 */
public interface IDrugConfigSevice  extends IService<DurgConfigDetail> {

    /**
     * 通用规则的新增
     *
     * @param drugConfigVO 通用规则详情表
     */
    String addDrugPrescription(DurgConfigVO drugConfigVO);

    /**
     * 通用规则的修改
     *
     * @param drugConfigVO 通用规则详情表
     */
    int updateDrugPrescription(DurgConfigVO drugConfigVO);

    /**
     * 查询
     *
     * @param searchVO
     * @return
     */
    DurgConfigDTO getDrugPrescription(BaseSearchVO searchVO);

    /**
     * 重排序
     */
    void sortDrugPrescription(DurgConfigDetailSortVO durgConfigSearchVO);

    /**
     * 删除
     *
     * @param durgConfigSearchVO
     */
    void delDrugPrescription(DurgConfigDetailSortVO durgConfigSearchVO);


    /**
     * 针对具体药品查询通用方案and优先
     *
     * @param searchVO
     * @param drugCodes
     * @return
     */
    Optional<DurgConfigDTO> getDrugPrescriptionForDrugs(BaseSearchVO searchVO, List<String> drugCodes);

    /**
     * 药品方案分页查询
     *
     * @param drugConfigSearchVO 查询条件
     */
    DrugConfigResponse pageDrugPrescription(DrugConfigSearchVO drugConfigSearchVO);
}
