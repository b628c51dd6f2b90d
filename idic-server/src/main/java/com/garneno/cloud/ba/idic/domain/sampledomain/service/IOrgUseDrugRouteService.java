package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugRoutePo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;

import java.util.List;

/**
 * 医院用药途径服务类
 **/
public interface IOrgUseDrugRouteService extends IService<OrgUseDrugRoutePo> {
    /**
     * 分页查询
     */
    Page<OrgUseDrugRouteDTO> pageByCondition(OrgUseDrugRouteDTO orgUseDrugRouteVO);
    /**
     * 前端下拉选择-医院
     * @param orgRouteStatisticsDTO
     * @return
     */
    Page<OrgRouteStatisticsDTO> getHospitals(OrgRouteStatisticsDTO orgRouteStatisticsDTO) ;
    /**
     * 待匹配-左侧-统计接口
     */
    Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto);
    /**
     * 待审核-统计上面的数据
     * @param dto
     * @return
     */
    Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto);

    /**
     * 待审核的状态-无用
     * @param dto
     * @return
     */
    int updateReviewStatus(OrgUseDrugRouteDTO dto);

    /**
     * 待匹配-列表接口
     */
    Integer pageMatchCodeOperationCondition(OrgUseDrugRouteDTO dto);

    /**
     * 待匹配-个-前进后退
     * @param orgUseDrugRouteDTO
     * @return
     */
    OrgUseDrugRouteDTO nextData(OrgUseDrugRouteDTO orgUseDrugRouteDTO);
    /**
     * 新增数据
     * @param dto
     * @return
     */
    OrgUseDrugRouteDTO save(OrgUseDrugRouteDTO dto);
    /**
     * 修改数据
     * @param dto
     * @return
     */
    int update(OrgUseDrugRouteDTO dto);
    /*****************************************************同步数据*************************************************/
    /**
     * 修改非增量字段
     * @param sources
     * @return
     */
    int syncChangeData(OrgUseDrugRouteDTO sources);
    /**
     * 发现新数据
     * @param sources
     * @return
     */
    boolean syncIncrementData(List<OrgUseDrugRouteDTO> sources);
    /**
     * 同步删除: 逻辑删除
     */
    int syncDeleteData(String sourceDbCode, String sourceCode);
    /*************************************************通过code获取**************************************/
    OrgUseDrugRouteDTO getByCode(String code );
}
