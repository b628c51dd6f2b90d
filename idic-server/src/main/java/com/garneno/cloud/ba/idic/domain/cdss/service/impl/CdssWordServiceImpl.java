/*
 * Handles reported new words: paging and fetching them with the range code and name split out of
 * the stored suggestion, and saving one word and forwarding it to the dictionary approval service
 * within a transaction. It also updates rows by ICD code and imports rows from Excel through
 * CdssWordListener, which receives this service and collects parsed rows, rejected rows and a
 * template error. Template download writes an Excel sheet without data rows to the current servlet
 * response. ICD versions and suggested words are fetched from remote APIs and returned with little
 * change.
 */
package com.garneno.cloud.ba.idic.domain.cdss.service.impl;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.jk.search.cdss.api.disease.api.DiseaseSearchApi;
import com.jk.search.cdss.api.disease.request.SearchByKeywordReq;
import com.jk.search.cdss.api.disease.response.DiseaseResponse;
import com.garneno.cloud.ba.idic.application.assembler.CdssWordAssembler;
import com.garneno.cloud.ba.idic.common.excel.cdss.CdssWordExcelVo;
import com.garneno.cloud.ba.idic.excel.cdss.ErrorCdssExcelVo;
import com.garneno.cloud.ba.idic.excel.listener.cdss.CdssWordListener;
import com.garneno.cloud.ba.idic.domain.cdss.dao.CdssWordMapper;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWord;
import com.garneno.cloud.ba.idic.domain.cdss.service.ICdssWordExceptionService;
import com.garneno.cloud.ba.idic.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.api.CustomDictionaryApprovalApi;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;
import com.garneno.jk.intelligence.range.request.DiseaseMatchBaseReq;
import com.garneno.jk.intelligence.range.request.SubmitCreateReq;
import com.garneno.jk.intelligence.range.request.SubmitDataCreateReq;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;
import com.garneno.jk.intelligence.range.response.SubmitFailResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import net.logstash.logback.encoder.org.apache.commons.lang3.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>新词提报数据处理</p>
 */
@Service
public class CdssWordServiceImpl extends ServiceImpl<CdssWordMapper,CdssWord> implements ICdssWordService {

    private static final Logger logger = LoggerFactory.getLogger(CdssWordServiceImpl.class);

    @Autowired
    private DiseaseMatchOpenApi diseaseMatchOpenApi;

    /**
     * Receives the one-word submission built in save; its response code decides whether save
     * returns success or throws.
     */
    @Autowired
    private CustomDictionaryApprovalApi customDictionaryApprovalApi;

    @Autowired
    private DiseaseSearchApi diseaseSearchApi;

    @Autowired
    private ICdssWordExceptionService iCdssWordExceptionService;

    @Override
    public IPage<CdssWordVo> queryPage(CdssWordQueryVo queryVo) {
        // Current page and size are unboxed, so both must be set.
        IPage<CdssWord> page = new Page<>(queryVo.getCurrent().intValue(),queryVo.getSize().intValue());
        QueryWrapper<CdssWord> queryWrapper = new QueryWrapper<>();
        // Status must match exactly; organ code, organ name and word name match as substrings;
        // blank values add no condition.
        if(StringUtils.isNoneBlank(queryVo.getWordStatus())){
            queryWrapper.eq("word_status",queryVo.getWordStatus());
        }
        if (StringUtils.isNoneBlank(queryVo.getOrganCode())) {
            queryWrapper.like("organ_code",queryVo.getOrganCode());
        }
        if (StringUtils.isNoneBlank(queryVo.getOrganName())) {
            queryWrapper.like("organ_name",queryVo.getOrganName());
        }
        if (StringUtils.isNoneBlank(queryVo.getWordName())) {
            queryWrapper.like("word_name",queryVo.getWordName());
        }
        // Newest report time first.
        queryWrapper.orderBy(true, false, "up_time");
        LinkedList<CdssWordVo> resultList = Lists.newLinkedList();
        IPage<CdssWord> iPage = page(page, queryWrapper);
        for(CdssWord cw : iPage.getRecords() ){
            // Each row is converted, then the range fields are filled from the stored suggestion
            // when it splits into at least two parts.
            CdssWordVo cdssWordVo = CdssWordAssembler.poToVo(cw);
            String suggestWord = cdssWordVo.getSuggestWord();
            if(StringUtils.isNoneBlank(suggestWord)){
                // suggestWord is stored as "rangeCode_rangeName"
                String[] s = suggestWord.split("_", -1);
                // With the limit of -1, trailing empty parts are kept: "A01_Fever" yields code A01
                // and name Fever, "A01_" yields code A01 and an empty name, and in "A01_Fever_x"
                // the third part is ignored.
                if(s.length >  1){
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(s));
                    cdssWordVo.setRangeCode(list.get(0));
                    cdssWordVo.setRangeName(list.get(1));
                }
            }
            resultList.add(cdssWordVo);
        }
        // Only the total and the converted records are carried onto the returned page.
        Page<CdssWordVo> pageVo = new Page<>();
        pageVo.setTotal(iPage.getTotal());
        pageVo.setRecords(resultList);
        return pageVo;
    }

    @Override
    public CdssWordVo get(long id) {
        CdssWord cw = this.getById(id);
        CdssWordVo vo = CdssWordAssembler.poToVo(cw);
        // The id must exist, or this throws. A suggestion without an underscore leaves the range
        // fields unset.
        String suggestWord = cw.getSuggestWord();
        if(StringUtils.isNoneBlank(suggestWord) && suggestWord.split("_", -1).length > 1){
            vo.setRangeCode(suggestWord.split("_", -1)[0]);
            vo.setRangeName(suggestWord.split("_", -1)[1]);
        }
        return vo;
    }
    
    /**
     * The transaction rolls back for any exception, so when the approval service rejects the word
     * and an exception is thrown below, the inserted row is undone and the caller sees the
     * exception instead of a Result.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(OperateInfo operateInfo, CdssWordVo cdssWordVo) throws Exception {
        CdssWord cdssWord = CdssWordAssembler.toPo(cdssWordVo);
        cdssWord.setUpTime(new Date());
        cdssWord.setCreateTime(new Date());
        // The operator's user id is unboxed, so it must be non-null.
        cdssWord.setReporterId(operateInfo.getUserId().longValue());
        cdssWord.setReporterName(operateInfo.getName());
        // Duplicate check by exact word name; the inherited getOne throws if more than one row
        // already matches.
        QueryWrapper<CdssWord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("word_name",cdssWordVo.getWordName());
        CdssWord qcw = this.getOne(queryWrapper);
        if(Objects.nonNull(qcw)){
            //该题词已存在
            return Result.failure("题词已存在！");
        }
        boolean b = save(cdssWord);
        // The row is read back by name to learn the id assigned by the insert.
        queryWrapper.eq("word_name",cdssWordVo.getWordName());
        CdssWord cw = this.getOne(queryWrapper);
        if(b){
            //向智库提交新词
            SubmitCreateReq submitCreateReq = new SubmitCreateReq();
            submitCreateReq.setChannelCode(cdssWordVo.getChannelCode());
            List<SubmitDataCreateReq> submitDataCreateReqs = Lists.newLinkedList();
            SubmitDataCreateReq submitDataCreateReq = new SubmitDataCreateReq();
            // The new row's id becomes the request code of the single submitted entry.
            submitDataCreateReq.setRequestCode(String.valueOf(cw.getId()));
            submitDataCreateReq.setDictionaryType(cdssWordVo.getDictionaryType());
            // Range code and name are sent only when non-blank; otherwise they stay unset on the
            // request.
            if(StringUtils.isNoneBlank(cdssWordVo.getRangeCode())){
                submitDataCreateReq.setRangeCode(cdssWordVo.getRangeCode());
            }
            if(StringUtils.isNoneBlank(cdssWordVo.getRangeName())){
                submitDataCreateReq.setRangeName(cdssWordVo.getRangeName());
            }
            submitDataCreateReq.setSubmitName(cdssWordVo.getWordName());
            submitDataCreateReqs.add(submitDataCreateReq);
            submitCreateReq.setSubmitDataCreateReqs(submitDataCreateReqs);
            // Sends a batch of one entry for the given channel.
            BaseResponse<List<SubmitFailResp>> submitDataList = customDictionaryApprovalApi.submitData(submitCreateReq);
            // Only the code "200" counts as accepted. Otherwise the first failure message is
            // thrown as an exception; with no failure entries, a generic exception is thrown.
            if(StringUtils.equals(submitDataList.getCode(),"200")){
                return Result.success();
            }else{
                StringBuffer stringBuffer = new StringBuffer();
                for(SubmitFailResp su : submitDataList.getData()){
                    stringBuffer.append(su.getFailMsg());
                    throw new Exception(stringBuffer.toString());
                }
                throw new Exception("新词提报异常");
            }
        }
        // Reached when the insert reports false.
        return Result.failure("新词提报异常");
    }

    @Override
    public boolean updateCdssWordByIcdCode(CdssWordVo cdssWordVo) {
        CdssWord cdssWord = CdssWordAssembler.toPo(cdssWordVo);
        QueryWrapper<CdssWord> queryWrapper = new QueryWrapper<>();
        // With a blank ICD code nothing is updated.
        if(StringUtils.isNoneBlank(cdssWordVo.getIcdCode())){
            queryWrapper.eq("icd_code",cdssWordVo.getIcdCode());
        } else {
            return false;
        }
        // Updates every row whose icd_code equals the given code with values from the converted
        // entity, and returns the update result.
        return update(cdssWord,queryWrapper);
    }

    @Override
    public Result upload(MultipartFile file) throws Exception {
        // The extension is the text after the last dot and the comparison below is case sensitive:
        // "words.xlsx" gives "xlsx", "words.XLSX" does not match, and a name without a dot yields
        // the whole name.
        String fileExt = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".")+1);
        // 判断文件是否为空
        if (file.isEmpty()) {
            logger.info("导入文件为空......");
        }
        // 判断文件是否是excel文件
        if (!"xls".equals(fileExt) && !"xlsx".equals(fileExt)) {
            logger.info("模板错误，请使用系统指定上传模板");
        }
        // The whole sheet is read before any check below, and the checks then run in this order:
        // template, row count, rejected rows.
        CdssWordListener listener = new CdssWordListener(this);
        EasyExcel.read(file.getInputStream(), CdssWordExcelVo.class, listener).sheet().doRead();
        // 校验模板: the header row must be the four columns of the downloaded template.
        if (listener.getErrMsg() != null) {
            logger.info("模板错误，请使用系统指定上传模板");
            return Result.failure("模板错误，请使用系统指定上传模板");
        }
        List<CdssWord> list = listener.addList;
        // The limit counts the rows the listener kept: 1000 pass, 1001 are refused and nothing is
        // saved.
        if (list.size()>1000) {
            //一次最多支持导入1000条数据
            return Result.failure("导入数据不能超过1000条");
        }
        // Any rejected row (blank or duplicate word) stops the whole import; the rows and reasons
        // are returned.
        if (!listener.errCdssExcelVoList.isEmpty()) {
            Result<List<ErrorCdssExcelVo>> rejected = Result.failure("数据导入失败");
            rejected.setData(listener.errCdssExcelVoList);
            return rejected;
        }
        // All rows go in one batch. Unlike save, this submits nothing to the approval service.
        saveBatch(list);
        return Result.success();
    }

    @Override
    public Result downloadTemplated() throws IOException {
        // A request must be bound to the current thread, since the response is taken from the
        // request context.
        HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
                .getResponse();
        String fileName = "新词提报导入模板";
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setCharacterEncoding("utf-8");
        // The UTF-8 bytes of the Chinese name are reinterpreted as ISO-8859-1 so the header
        // carries them unchanged; the .xlsx suffix is appended after this conversion.
        response.setHeader("Content-disposition",
                "attachment;filename=" + new String(fileName.getBytes("utf-8"),"ISO8859-1") + ".xlsx");
        // No data rows are written, so the file holds only the header row built from
        // CdssWordExcelVo, the same class the import reads.
        EasyExcel.write(response.getOutputStream(), CdssWordExcelVo.class).sheet("sheet1").doWrite(null);
        return Result.success();
    }

    @Override
    public List<IcdVersionResp> queryIcdVersion(String channelCode) {
        DiseaseMatchBaseReq diseaseMatchBaseReq = new DiseaseMatchBaseReq();
        diseaseMatchBaseReq.setChannelCode(channelCode);
        BaseResponse<List<IcdVersionResp>> baseResponse = diseaseMatchOpenApi.getIcdVersionList(diseaseMatchBaseReq);
        // A missing data field becomes an empty list, so callers need not check for null.
        if(baseResponse.getData() == null){
            return Lists.newLinkedList();
        }
        return baseResponse.getData();
    }

    /**
     * 智库获取提报联想词
     * @param keyWord
     * @param page
     * @param size
     * @return
     */
    @Override
    public PageResponse<DiseaseResponse> querySuggestWord(String keyWord,Integer page,Integer size) {
        SearchByKeywordReq searchByKeywordReq = new SearchByKeywordReq();
        searchByKeywordReq.setKeyword(keyWord);
        searchByKeywordReq.setPage(page);
        searchByKeywordReq.setSize(size);
        BaseResponse<PageResponse<DiseaseResponse>> responseBaseResponse = diseaseSearchApi.searchDiseaseByKeyword(searchByKeywordReq);
        // The data field is returned as is and can be null if the search service sends none.
        return responseBaseResponse.getData();
    }
}
