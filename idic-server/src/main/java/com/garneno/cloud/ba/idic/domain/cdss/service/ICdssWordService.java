/*
 * Declares the service behind new-word reporting: paged search and lookup of reported words, and
 * saving a word together with submitting it to the dictionary approval service. It also covers
 * updates keyed by ICD code, Excel import and template download, and pass-through queries for ICD
 * versions and suggested words.
 */
package com.garneno.cloud.ba.idic.domain.cdss.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.jk.search.cdss.api.disease.response.DiseaseResponse;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWord;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>新词提报数据处理</p>
 */
public interface ICdssWordService extends IService<CdssWord> {

    IPage<CdssWordVo> queryPage(CdssWordQueryVo queryVo);

    CdssWordVo get(long id);

    Result save(OperateInfo operateInfo, CdssWordVo cdssWordVo) throws Exception;

    /**
     * Returns false without touching the table when the ICD code is blank.
     */
    boolean updateCdssWordByIcdCode(CdssWordVo cdssWordVo);

    Result upload(MultipartFile file) throws IOException, Exception;

    Result downloadTemplated() throws IOException;

    List<IcdVersionResp> queryIcdVersion(String channelCode);

    PageResponse<DiseaseResponse> querySuggestWord(String keyWord, Integer page, Integer size);
}
