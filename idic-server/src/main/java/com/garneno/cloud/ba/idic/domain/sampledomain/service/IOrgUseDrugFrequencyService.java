/*
 * Drug-frequency service contract for hospital data over IService CRUD for OrgUseDrugFrequencyPo.
 * DTO-driven paging, save and update sit alongside the match and review workflow: statistics
 * pages, a list count, review-status updates, and next/previous navigation. Sync methods add new
 * records from a list, apply one change, or delete by a pair made of a source database code and a
 * source code.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;

import java.util.List;

/**
 * 医院用药频次服务类
 **/
public interface IOrgUseDrugFrequencyService extends IService<OrgUseDrugFrequencyPo> {

    /**
     * 分页查询
     */
    Page<OrgUseDrugFrequencyDTO> pageByCondition(OrgUseDrugFrequencyDTO dto);

    /**
     * 修改数据
     * @param dto
     * @return
     */
    int update(OrgUseDrugFrequencyDTO dto);
    /**
     * 新增数据
     * @param dto
     * @return
     */
    OrgUseDrugFrequencyDTO save(OrgUseDrugFrequencyDTO dto);

    /**
     * Named pageMatchCodeByCondition here, while the other Org services name the same statistics
     * page pageMatchCodeStatisticsByCondition.
     */
    Page<MatchCodeStatisticsDTO> pageMatchCodeByCondition(MatchCodeStatisticsDTO dto);

    /**
     * 待匹配-列表接口
     */
    Integer pageMatchCodeOperationCondition(OrgUseDrugFrequencyDTO dto) ;

    /**
     * 待审核-统计数据
     * @param freq
     * @return
     */
    Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO freq) ;

    /***
     * 待审核-批量审核通过
     * @param orgUseDrugFrequencyDTO
     * @return
     */
    int updateReviewStatus(OrgUseDrugFrequencyDTO orgUseDrugFrequencyDTO);

    /**
     * 待匹配-前进-后退
     * @param orgUseDrugFrequencyDTO
     * @return
     */
    OrgUseDrugFrequencyDTO nextData(OrgUseDrugFrequencyDTO orgUseDrugFrequencyDTO);
    /**
     * 前端下拉选择-医院
     * @param orgFrequencyStatisticsDTO
     * @return
     */
    Page<OrgFrequencyStatisticsDTO> getHospitals(OrgFrequencyStatisticsDTO orgFrequencyStatisticsDTO) ;

    /*****************************************************同步数据*************************************************/
    /**
     * 发现新数据
     * @param sources
     * @return
     */
    boolean syncIncrementData(List<OrgUseDrugFrequencyDTO> sources);
    /**
     * 修改非增量字段
     * @param sources
     * @return
     */
    int syncChangeData(OrgUseDrugFrequencyDTO sources);

    /**
     * 同步删除: 逻辑删除
     */
    int syncDeleteData(String sourceDbCode, String sourceCode);

    /**
     * Single-record lookup by code; this service declares no batch getByCodes.
     */
    OrgUseDrugFrequencyDTO getByCode(String code );

}
