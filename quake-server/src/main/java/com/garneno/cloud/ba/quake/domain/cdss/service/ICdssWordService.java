package com.garneno.cloud.ba.quake.domain.cdss.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWord;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.quake.model.request.cdss.SynonymVO;
import com.garneno.cloud.ba.quake.model.request.cdss.UploadCdssWordFileVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordDTO;
import com.garneno.cloud.ba.quake.model.response.cdss.SynonymDTO;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.entity.response.DirectoryEntityModelResp;
import com.garneno.jk.intelligence.entity.response.RangeResp;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;
import com.garneno.jk.intelligence.modeling.range.response.RangeDetailsResp;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;

import java.io.IOException;
import java.util.List;

/**
 * 提示词
 */
public interface ICdssWordService extends IService<CdssWord> {

    /**
     * list page
     *
     * @param name 名称
     * @param code 编码
     * @param category 类型
     * @param status 启用状态
     * @param source 来源
     * @param pageNo 页码（从1开始）
     * @param pageSize 每页记录数
     * @return
     */
    IPage<CdssWordDTO> queryPage(String name, String code, String category, String status, String source, Integer pageNo, Integer pageSize);

    /**
     * download cdss word templated
     *
     * @param templateCode
     */
    Result downloadTemplated(String templateCode) throws IOException;

    /**
     * query icd version
     *
     * @param version
     * @return
     */
    List<IcdVersionResp> queryIcdVersion(String version);

    /**
     * upload word file
     *
     * @param uploadCdssWordFile3Vo
     * @return
     * @throws IOException
     */
    Result upload(UploadCdssWordFileVo uploadCdssWordFile3Vo, ICdssWordService iCdssWordService) throws IOException, Exception;

    /**
     * query suggest types
     *
     * @return list
     */
    List<DirectoryEntityModelResp> querySuggestTypes();

    /**
     * query Suggests
     *
     * @param directoryIds 知识范围树ids
     * @param keyword      查询关键字
     * @param pageNo       页码（从1开始）
     * @param pageSize     每页记录数
     * @return list
     */
    PageResponse<RangeResp> getSuggests(List<Long> directoryIds, String keyword, Integer pageNo, Integer pageSize);

    /**
     * save word
     *
     * @param cdssWordVo param
     * @return result
     */
    Result save(CdssWordVo cdssWordVo) throws Exception;

    /**
     * edit cdss word by icd code
     *
     * @param cdssWordVo
     * @return
     */
    boolean updateCdssWordByIcdCode(CdssWordVo cdssWordVo) throws Exception;

    /**
     * 下载导入报错数据
     *
     * @param url
     */
    void downloadErrorImportData(String url) throws IOException;

    /**
     * 获取提示词详情
     * @param id
     * @return
     */
    CdssWordDTO getDetailById(long id);

    /**
     * 查询治疗
     * @param category
     * @param keyword
     * @return
     */
    Result<List<RangeDetailsResp>> getTreeOfTreatmentInfo(String category, String keyword);

    /**
     * 查询范围的治疗关系
     *
     * @param masterJdsReq
     * @return
     */
    Result<Boolean> hasRelationShipInRangCode(MasterJdsReq masterJdsReq);

    /**
     * 获取同义词治疗
     * @param synonymVO
     * @return
     */
    Result<SynonymDTO> getSynonymAndTreeOfTreatmentInfo(SynonymVO synonymVO);


}
