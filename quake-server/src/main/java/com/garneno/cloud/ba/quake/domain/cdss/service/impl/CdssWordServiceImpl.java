/*
 * Handles reported new terms: it stores CdssWord rows through MyBatis-Plus, forwards them to a
 * remote dictionary approval service, and relays lookups of ICD versions, suggestion types, ranges
 * and synonyms. Terms arrive one at a time through save or in bulk through upload, which parses an
 * Excel sheet with CdssWordListener. Both paths write rows first and then submit them with
 * wordNameSubmit or wordNameListSubmit, rolling the transaction back when submission fails.
 * downloadTemplated builds the upload sheet with dropdowns filled from queryIcdVersion and
 * querySuggestTypes. Rows rejected during upload are stored through RuleRedisUtils under a key
 * that downloadErrorImportData later reads back into a spreadsheet, and both download methods
 * write directly to the current servlet response.
 */
package com.garneno.cloud.ba.quake.domain.cdss.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.collection.ListUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.application.assembler.CdssWordAssembler;
import com.garneno.cloud.ba.quake.domain.cdss.dao.CdssWordMapper;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWord;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.quake.domain.common.cdss.FileFormatCheck;
import com.garneno.cloud.ba.quake.domain.common.cdss.TitleHandler;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.StringUtil;
import com.garneno.cloud.ba.quake.domain.feign.cdss.CdssProxy;
import com.garneno.cloud.ba.quake.excel.cdss.CdssWordExcelVo;
import com.garneno.cloud.ba.quake.excel.cdss.ErrorCdssExcelVo;
import com.garneno.cloud.ba.quake.excel.lisenter.CdssWordListener;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.quake.model.request.cdss.SynonymVO;
import com.garneno.cloud.ba.quake.model.request.cdss.UploadCdssWordFileVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordDTO;
import com.garneno.cloud.ba.quake.model.response.cdss.SynonymDTO;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.entity.api.DirectoryEntityModelApi;
import com.garneno.jk.intelligence.entity.request.RangeQueryReq;
import com.garneno.jk.intelligence.entity.response.DirectoryEntityModelResp;
import com.garneno.jk.intelligence.entity.response.RangeResp;
import com.garneno.jk.intelligence.modeling.range.api.RangesApi;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;
import com.garneno.jk.intelligence.modeling.range.response.RangeDetailsResp;
import com.garneno.jk.intelligence.range.api.CustomDictionaryApprovalApi;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;
import com.garneno.jk.intelligence.range.request.DiseaseMatchBaseReq;
import com.garneno.jk.intelligence.range.request.SubmitCreateReq;
import com.garneno.jk.intelligence.range.request.SubmitDataCreateReq;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;
import com.garneno.jk.intelligence.range.response.SubmitFailResp;
import com.garneno.jk.intelligence.synonym.api.SearchSynomymApi;
import com.garneno.jk.intelligence.synonym.response.SynonymTestResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service
public class CdssWordServiceImpl extends ServiceImpl<CdssWordMapper, CdssWord> implements ICdssWordService {

    private static final Logger log = LoggerFactory.getLogger(CdssWordServiceImpl.class);
    @Autowired
    private DiseaseMatchOpenApi diseaseMatchOpenApi;
    @Autowired
    private CustomDictionaryApprovalApi customDictionaryApprovalApi;
    @Autowired
    private DirectoryEntityModelApi directoryEntityModelApi;
    @Autowired
    private RangesApi rangesApi;
    /**
     * Used only by getSynonymAndTreeOfTreatmentInfo, which fetches both child nodes and synonyms
     * through it rather than through rangesApi.
     */
    @Autowired
    private CdssProxy cdssProxy;
    @Autowired
    private SearchSynomymApi searchSynomymApi;

    /**
     * Builds a query from optional filters: status must match exactly, while organ code, organ
     * name and word name are LIKE substring matches, each added only when its argument is not
     * blank. The channel filter is always added, and rows are sorted newest up_time first. A null
     * current or size falls back to page 1 with 10 rows.
     */
    @Override
    public IPage<CdssWordDTO> queryPage(String wordName, String organCode, String organName, String wordStatus,String businessChannelId, Integer current, Integer size) {
        if(ObjectUtils.isEmpty(current)){
            current = 1;
        }
        if(ObjectUtils.isEmpty(size)){
            size = 10;
        }
        IPage<CdssWord> page = new Page<>(current,size);
        QueryWrapper<CdssWord> wrapper = new QueryWrapper();
        if (StringUtils.isNoneBlank(wordStatus)) {
            wrapper.eq("word_status", wordStatus);
        }
        if (StringUtils.isNoneBlank(organCode)) {
            wrapper.like("organ_code", organCode);
        }
        if (StringUtils.isNoneBlank(organName)) {
            wrapper.like("organ_name", organName);
        }
        if (StringUtils.isNoneBlank(wordName)) {
            wrapper.like("word_name", wordName);
        }
        wrapper.eq("business_channel_id",businessChannelId);
        wrapper.orderBy(true,false,"up_time");

        List<CdssWordDTO> cdssWordDTOS = new ArrayList<>();
        IPage<CdssWord> iPage = page(page, wrapper);
        for (CdssWord cw : iPage.getRecords()) {
            CdssWordDTO cdssWordDTO = CdssWordAssembler.poToDto(cw);
            cdssWordDTOS.add(cdssWordDTO);
        }

        // Only the total and the converted records are copied, so the returned page keeps the Page
        // defaults for current and size.
        Page<CdssWordDTO> pageVo = new Page<>();
        pageVo.setTotal(iPage.getTotal());
        pageVo.setRecords(cdssWordDTOS);
        return pageVo;
    }

    /**
     * Streams an empty .xlsx template whose header comes from CdssWordExcelVo, with dropdown
     * options registered through TitleHandler; an IOException from the output stream propagates to
     * the caller.
     */
    @Override
    public Result downloadTemplated(String channelCode) throws IOException {
        HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getResponse();
        String fileName = "新词提报导入模板";
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setCharacterEncoding("utf-8");
        // Re-reading the UTF-8 bytes as ISO-8859-1 places the raw UTF-8 bytes of the Chinese file
        // name into the header unchanged, because ISO-8859-1 maps each byte to one char.
        response.setHeader("Content-disposition", "attachment;filename=" + new String(fileName.getBytes("utf-8"), "ISO8859-1") + ".xlsx");
        List<IcdVersionResp> icdVersionResps = queryIcdVersion(channelCode);
        List<DirectoryEntityModelResp> directoryEntityModelResps = querySuggestTypes();
        List<String> icdVersions = new ArrayList<String>();
        List<String> suggestTypes = new ArrayList<String>();
        String [] icdVersionStrings = new String[]{};
        String [] suggestTypeStrings = new String[]{};
        // Each option is rendered as name(code), so a version named X with code 10 becomes
        // "X(10)"; upload later passes values in this form to StringUtil to fill separate code and
        // name fields.
        if(CollectionUtil.isNotEmpty(icdVersionResps)){
            for (int i = 0; i < icdVersionResps.size(); i++) {
                if(i == 0 ){
                    icdVersions.add(icdVersionResps.get(i).getIcdVersionName()+"("+icdVersionResps.get(i).getIcdVersion()+")");
                }
                icdVersions.add(icdVersionResps.get(i).getIcdVersionName()+"("+icdVersionResps.get(i).getIcdVersion()+")");
            }
            icdVersionStrings = icdVersions.toArray(new String[icdVersions.size()]);
        }
        if(CollectionUtil.isNotEmpty(directoryEntityModelResps)){
            for (int i = 0; i < directoryEntityModelResps.size(); i++) {
                if(i == 0 ){
                    suggestTypes.add(directoryEntityModelResps.get(i).getName()+"("+directoryEntityModelResps.get(i).getCodeTableName()+")");
                }
                suggestTypes.add(directoryEntityModelResps.get(i).getName()+"("+directoryEntityModelResps.get(i).getCodeTableName()+")");
            }
            suggestTypeStrings = suggestTypes.toArray(new String[suggestTypes.size()]);
        }
        // Option lists go under key 0 for ICD versions and key 4 for suggestion types. A key is
        // left out when its remote lookup returned nothing, so TitleHandler receives no options
        // under that key.
        HashMap<Integer, String[]> dropDownMap = new HashMap<>();
        if(icdVersionStrings.length !=0){
            dropDownMap.put(0, icdVersionStrings);
        }
        if(suggestTypeStrings.length !=0){
            dropDownMap.put(4, suggestTypeStrings);
        }
        List<CdssWordExcelVo> excelVos = Lists.newLinkedList();
        CdssWordExcelVo cdssWordExcelVo = new CdssWordExcelVo();
        excelVos.add(cdssWordExcelVo);
        // doWrite with an empty list writes only the header row derived from CdssWordExcelVo.
        EasyExcel.write(response.getOutputStream(), CdssWordExcelVo.class).
                registerWriteHandler(new TitleHandler(dropDownMap)).sheet("模板")
                .doWrite(ListUtil.empty());
        return Result.success();
    }

    @Override
    public List<IcdVersionResp> queryIcdVersion(String channelCode) {
        // The request channel is fixed to ZX001. A null data payload becomes an empty list, so
        // downloadTemplated can iterate over it without a null check.
        DiseaseMatchBaseReq diseaseMatchBaseReq = new DiseaseMatchBaseReq();
        diseaseMatchBaseReq.setChannelCode("ZX001");
        BaseResponse<List<IcdVersionResp>> baseResponse = diseaseMatchOpenApi.getIcdVersionList(diseaseMatchBaseReq);
        if(baseResponse.getData() == null){
            return  Lists.newLinkedList();
        }
        return baseResponse.getData();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result upload(UploadCdssWordFileVo uploadCdssWordFileVo, ICdssWordService cdssWordService) throws IOException,Exception {
        if (!FileFormatCheck.ExcelFileType(uploadCdssWordFileVo.getFile(), "新词提报导入模板")) {
            return Result.failure("模板错误，请使用系统指定上传模板！");
        }
        // The listener receives the service passed in and the reporter details. It collects valid
        // rows in addList and rejected rows in errCdssExcelVoList.
        CdssWordListener cdssWordListener = new CdssWordListener(cdssWordService);
        cdssWordListener.setReportMessage(uploadCdssWordFileVo.getBusinessChannelId(), uploadCdssWordFileVo.getReporterId(),uploadCdssWordFileVo.getReporterName());
        EasyExcel.read(uploadCdssWordFileVo.getFile().getInputStream(), CdssWordExcelVo.class, cdssWordListener).sheet()
                .doRead();
        if (StringUtils.isNotBlank(cdssWordListener.errMsg)) {
            throw new Exception(cdssWordListener.errMsg);
        }
        List<CdssWord> addList = cdssWordListener.addList;
        List<ErrorCdssExcelVo> errCdssExcelVoList = cdssWordListener.errCdssExcelVoList;
        try {
            // When every row was rejected, the rejected rows are stored under a timestamped key
            // with 12 * 3600 = 43200 as the expiry argument. The key is returned in errorAddress
            // so that downloadErrorImportData can read the rows back.
            if (addList.isEmpty() && !errCdssExcelVoList.isEmpty()) {
                String key = "cdss_error_excel_key" + System.currentTimeMillis();
                RuleRedisUtils.set(key, errCdssExcelVoList, 12 * 3600L);
                Result result = Result.failure("数据导入失败！");
                Map<String, String> map = new HashMap<>();
                map.put("errorAddress", "?key=" + key);
                result.setData(map);
                return result;
            } else if (addList.isEmpty() && errCdssExcelVoList.isEmpty()) {
                return Result.failure("新词提报模板没数据！");
            } else if (addList.size() > 1000) {
                throw new Exception("导入的数据超出1000条！");
            } else {
                for (CdssWord cdssWord : addList) {
                    cdssWord.setBusinessChannel(uploadCdssWordFileVo.getBusinessChannel());
                    cdssWord.setBusinessChannelId(uploadCdssWordFileVo.getBusinessChannelId());
                    // Each value is read before it is overwritten: the code is derived from the
                    // combined dropdown value first, and only then is the same field replaced by
                    // its name part.
                    if(StringUtils.isNotBlank(cdssWord.getIcdVersionName())){
                        cdssWord.setIcdVersionCode(StringUtil.getSubString(cdssWord.getIcdVersionName()));
                        cdssWord.setIcdVersionName(StringUtil.getName(cdssWord.getIcdVersionName()));
                    }
                    // The same order applies here: the upload name is taken from the original
                    // value before suggestType is replaced by its code part.
                    if(StringUtils.isNotBlank(cdssWord.getSuggestType())){
                        cdssWord.setUploadSuggestTypeName(StringUtil.getName(cdssWord.getSuggestType()));
                        cdssWord.setSuggestType(StringUtil.getSubString(cdssWord.getSuggestType()));
                    }
                }
                // saveBatch runs first so that each CdssWord has its generated id, which
                // wordNameListSubmit sends as the request code. A failed submission throws into
                // the catch and rolls back the inserted rows.
                Boolean saveFlag = this.saveBatch(addList);
                if (saveFlag) {
                    boolean submitFlag = this.wordNameListSubmit(addList);
                    if(submitFlag) {
                        return Result.success();
                    }else {
                        throw new Exception("新词提报失败！");
                    }
                } else {
                    return Result.failure(BaseErrorCode.SYSTEM_ERROR.getMessage());
                }
            }
        } catch (Exception e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return Result.failure("新词提报失败！");
        }
    }

    @Override
    public List<DirectoryEntityModelResp> querySuggestTypes() {
        // Fetches the directory entity models offered as suggestion types; a null payload yields
        // an empty list.
        BaseResponse<List<DirectoryEntityModelResp>> listBaseResponse = directoryEntityModelApi.queryDirectoryEntityModel();
        if (listBaseResponse.getData() == null) {
            return new ArrayList<>();
        } else {
            return listBaseResponse.getData();
        }
    }

    @Override
    public PageResponse<RangeResp> getSuggests(List<Long> directoryEntityModelIds, String suggestWord, Integer current, Integer size) {
        // Runs a paged range search by name within the given model ids. current and size are sent
        // only when present; otherwise the request keeps RangeQueryReq's own defaults. Returns
        // null, not an empty page, when the page data is null.
        RangeQueryReq rangeQueryReq = new RangeQueryReq();
        rangeQueryReq.setRangeName(suggestWord);
        rangeQueryReq.setDirectoryEntityModelIds(directoryEntityModelIds);
        if(!ObjectUtils.isEmpty(current)) {
            rangeQueryReq.setPage(current);
        }
        if(!ObjectUtils.isEmpty(size)) {
            rangeQueryReq.setSize(size);
        }
        BaseResponse<PageResponse<RangeResp>> pageResponseBaseResponse = directoryEntityModelApi.pageSearch(rangeQueryReq);
        if (pageResponseBaseResponse.getData().getPageData() == null) {
            return null;
        } else {
            return pageResponseBaseResponse.getData();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(CdssWordVo vo) throws Exception {
        // Checks field lengths, rejects a word name already present in the same business channel,
        // inserts the row, reads it back and submits it for approval. Every failure inside the
        // try, including the length check, marks the transaction rollback-only and comes back as a
        // failure Result carrying the exception message, so in those cases the method returns
        // instead of throwing.
        try {
            if (!checkField(vo)) {
                throw new Exception("字段超出范围50");
            }
            CdssWord cdssWord = CdssWordAssembler.toPo(vo);
            // Both timestamps take the current time; queryPage sorts on up_time.
            cdssWord.setUpTime(new Date());
            cdssWord.setCreateTime(new Date());
            cdssWord.setReporterId(vo.getReporterId());
            cdssWord.setReporterName(vo.getReporterName());

            QueryWrapper<CdssWord> queryWrapper =  new QueryWrapper<>();
            queryWrapper.eq("word_name",vo.getWordName()).eq("business_channel_id",vo.getBusinessChannelId());
            CdssWord qcw = getOne(queryWrapper);
            if(Objects.nonNull(qcw)){
                return Result.failure("题词已存在！");
            }
            boolean saveFlag = this.save(cdssWord);
            queryWrapper.eq("word_name",vo.getWordName()).eq("business_channel_id",vo.getBusinessChannelId());
            // The id used as the approval request code is taken from the row read back here.
            CdssWord cw = getOne(queryWrapper);
            if (saveFlag) {
                boolean submitFlag = this.wordNameSubmit(vo, String.valueOf(cw.getId()));
                // A false result throws, and the catch turns that into a rollback of the insert
                // plus a failure Result with the message 新词提报失败！.
                if(!submitFlag) {
                    throw new Exception("新词提报失败！");
                }
            }else{
                return Result.failure("新词提报异常");
            }
        } catch (Exception e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return Result.failure(e.getMessage());
        }
        return Result.success();
    }
    @Override
    public boolean updateCdssWordByIcdCode(CdssWordVo cdssWordVo) throws Exception {
        // Unlike save, this method is not transactional and reports every failure by throwing. The
        // duplicate check looks for the same word name on any other id, with no channel filter.
        if (!checkField(cdssWordVo)) {
            throw new Exception("字段超出范围50");
        }
        QueryWrapper<CdssWord> queryWrapper =  new QueryWrapper<>();
        queryWrapper.eq("word_name",cdssWordVo.getWordName());
        queryWrapper.ne("id",cdssWordVo.getId());

        CdssWord qcw = getOne(queryWrapper);
        if(Objects.nonNull(qcw)){
            throw new Exception("此题词数据库中已存在!");
        }

        QueryWrapper<CdssWord> queryWrapper_QX =  new QueryWrapper<>();
        queryWrapper_QX.eq("id",cdssWordVo.getId());
        CdssWord cdssWord_QX = getOne(queryWrapper_QX);
        if (Objects.isNull(cdssWord_QX)) {
            throw new Exception("更新题词失败！");
        }
        // Rows with word status "1" are resubmitted for approval with the new values before the
        // row is updated; if resubmission fails, nothing is written locally.
        if(StringUtils.equals(cdssWord_QX.getWordStatus(),"1")){
            boolean b = wordNameSubmit(cdssWordVo,String.valueOf(cdssWord_QX.getId()));
            if(!b){
                throw new Exception("更新驳回题词失败！");
            }
        }
        CdssWord cdssWord = CdssWordAssembler.toPo(cdssWordVo);
        QueryWrapper<CdssWord> wrapper = new QueryWrapper<>();
        // The update is keyed by id alone; a null id ends in the failure exception.
        if (Objects.nonNull(cdssWordVo.getId())) {
            wrapper.eq("id", cdssWordVo.getId());
            return update(cdssWord, wrapper);
        }
        throw new Exception("更新题词失败！");
    }

    @Override
    public void downloadErrorImportData(String key) throws IOException {
        // Reads the rejected rows that upload stored under key. When the lookup returns null, the
        // file holds only the header row.
        HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getResponse();
        List<ErrorCdssExcelVo> errorExcelDatas = new ArrayList<>();
        Object errorExcelData = RuleRedisUtils.get(key);
        if (errorExcelData != null) {
            // This is an unchecked cast that expects the List<ErrorCdssExcelVo> written by upload.
            errorExcelDatas = (List<ErrorCdssExcelVo>) errorExcelData;
        }
        String fileName = "新词提报问题数据";
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setCharacterEncoding("utf-8");
        response.setHeader("Content-disposition", "attachment;filename=" + new String(fileName.getBytes("utf-8"), "ISO8859-1") + ".xlsx");
        EasyExcel.write(response.getOutputStream(), ErrorCdssExcelVo.class).sheet("sheet1").doWrite(errorExcelDatas);
    }
    @Override
    public CdssWordDTO getDetailById(long id  ) {
        // Splits suggestWord at underscores into a range code and a range name for the detail
        // view. "R01_Fever" gives code R01 and name Fever, while "R01_" gives only the code
        // because split drops trailing empty strings; a value without an underscore sets neither.
        CdssWord cw = getById(id);
        CdssWordDTO cdssWordDTO = CdssWordAssembler.poToDto(cw);
        if(StringUtils.isNotEmpty(cdssWordDTO.getSuggestWord())){
            if(cdssWordDTO.getSuggestWord().contains("_")){
                ArrayList<String> word = new ArrayList<>(Arrays.asList(cdssWordDTO.getSuggestWord().split("_")));
                if(CollectionUtils.isNotEmpty(word)){
                    cdssWordDTO.setRangeCode(word.get(0));
                    if(word.size() > 1 && null != word.get(1)){
                        cdssWordDTO.setRangeName(word.get(1));
                    }
                }
            }
        }
        return cdssWordDTO;
    }
    @Override
    public Result<List<RangeDetailsResp>> getTreeOfTreatmentInfo(String rangeCode, String codeTableName) {
        // Only a null response maps to SYSTEM_ERROR; otherwise the data is passed through as a
        // success, even when it is null.
        BaseResponse<List<RangeDetailsResp>> response = rangesApi.getChildNodeData(rangeCode, codeTableName);
        if (ObjectUtils.isEmpty(response)) {
            return Result.failure(ErrorCode.SYSTEM_ERROR);
        }
        return Result.success(response.getData());
    }

    @Override
    public Result hasRelationShipInRangCode(MasterJdsReq masterJdsReq) {
        // Handled the same way as getTreeOfTreatmentInfo, wrapping the Boolean returned by the
        // node-relationship call.
        BaseResponse<Boolean> response = rangesApi.getNodeRelationship(masterJdsReq);
        if(ObjectUtils.isEmpty(response)){
            return Result.failure(ErrorCode.SYSTEM_ERROR);
        }
        return Result.success(response.getData());
    }

    @Override
    public Result<SynonymDTO> getSynonymAndTreeOfTreatmentInfo(SynonymVO synonymVO) {
        // Combines two proxy calls into one DTO. The child nodes are passed through as returned,
        // and each synonym result's name is split on the full-width comma ，, so the names "A，B"
        // and "C" flatten to [A, B, C].
        List<RangeDetailsResp> childNodeData = cdssProxy.getChildNodeData(synonymVO);
        List<SynonymTestResp> synonymTestResps = cdssProxy.searchSynomym(synonymVO);
        log.info("获取同义词请求出参: {}", JSONObject.toJSONString(synonymTestResps));
        log.info("获取层级关系请求出参: {}", JSONObject.toJSONString(childNodeData));
        List<String> synonymNames = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(synonymTestResps)){
            for(SynonymTestResp synonymTestResp :synonymTestResps){
                String name = synonymTestResp.getName();
                List<String> names = Arrays.asList(name.split("，"));
                synonymNames.addAll(names);
            }
        }
        SynonymDTO synonymDTO = new SynonymDTO();
        synonymDTO.setSynonymNames(synonymNames);
        synonymDTO.setRangeDetailsResps(childNodeData);
        return Result.success(synonymDTO);
    }

    /**
     * 新词批量提报
     * @return
     */
    public boolean wordNameListSubmit(List<CdssWord> cdssWords){
        // Sends all saved rows to the approval service in one request under channel ZX001, using
        // each row's id as the request code. The remark packs four fields as
        // remark/versionCode_versionName/icdCode/icdSecondCode, for example
        // "note/V1_Name/A01/B02", and a null field appears as the text null. The result depends
        // only on the response code: true only when it equals the string "200".
        SubmitCreateReq submitCreateReq = new SubmitCreateReq();
        List<SubmitDataCreateReq> submitDataCreateReqs = Lists.newLinkedList();
        submitCreateReq.setChannelCode("ZX001");
        for(CdssWord cdssWord : cdssWords){
            SubmitDataCreateReq submitDataCreateReq = new SubmitDataCreateReq();
            submitDataCreateReq.setRequestCode(String.valueOf(cdssWord.getId()));
            submitDataCreateReq.setDictionaryType(cdssWord.getSuggestType());
            submitDataCreateReq.setSubmitName(cdssWord.getWordName());
            submitDataCreateReq.setRemark(cdssWord.getRemark()+"/"+cdssWord.getIcdVersionCode()+"_"+cdssWord.getIcdVersionName()+"/"+cdssWord.getIcdCode()+"/"+cdssWord.getIcdSecondCode());
            submitDataCreateReqs.add(submitDataCreateReq);
        }
        submitCreateReq.setSubmitDataCreateReqs(submitDataCreateReqs);
        BaseResponse<List<SubmitFailResp>> submitDataList = customDictionaryApprovalApi.submitData(submitCreateReq);
        if (StringUtils.equals(submitDataList.getCode(), "200")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 新词提报
     * @return
     */
    public boolean wordNameSubmit(CdssWordVo vo,String  id){
        // Single-row counterpart of wordNameListSubmit, using the same remark format and success
        // rule. It also writes ZX001 into the caller's vo, takes the dictionary type from vo's
        // dictionaryType, and forwards range code and range name only when they are not blank.
        vo.setChannelCode("ZX001");
        SubmitCreateReq submitCreateReq = new SubmitCreateReq();
        submitCreateReq.setChannelCode(vo.getChannelCode());
        List<SubmitDataCreateReq> submitDataCreateReqs = Lists.newLinkedList();
        SubmitDataCreateReq submitDataCreateReq = new SubmitDataCreateReq();
        submitDataCreateReq.setRequestCode(id);
        submitDataCreateReq.setDictionaryType(vo.getDictionaryType());
        if(StringUtils.isNoneBlank(vo.getRangeCode())){
            submitDataCreateReq.setRangeCode(vo.getRangeCode());
        }
        if(StringUtils.isNoneBlank(vo.getRangeName())){
            submitDataCreateReq.setRangeName(vo.getRangeName());
        }
        submitDataCreateReq.setSubmitName(vo.getWordName());
        submitDataCreateReq.setRemark(vo.getRemark()+"/"+vo.getIcdVersionCode()+"_"+vo.getIcdVersionName()+"/"+vo.getIcdCode()+"/"+vo.getIcdSecondCode());
        submitDataCreateReqs.add(submitDataCreateReq);
        submitCreateReq.setSubmitDataCreateReqs(submitDataCreateReqs);
        BaseResponse<List<SubmitFailResp>> submitDataList = customDictionaryApprovalApi.submitData(submitCreateReq);
        if (StringUtils.equals(submitDataList.getCode(), "200")) {
            return true;
        } else {
            return false;
        }
    }
    private boolean checkField(CdssWordVo vo) {
        // Returns false as soon as a non-blank ICD code, secondary ICD code, word name or remark
        // fails CdssWordListener.checkFiledLength with limit 50; blank or null fields are not
        // checked. Both callers turn false into an exception with the message 字段超出范围50.
        if (StringUtils.isNotBlank(vo.getIcdCode()) && !CdssWordListener.checkFiledLength(vo.getIcdCode(), 50)) {
            return false;
        }
        if (StringUtils.isNotBlank(vo.getIcdSecondCode()) && !CdssWordListener.checkFiledLength(vo.getIcdSecondCode(), 50)) {
            return false;
        }
        if (StringUtils.isNotBlank(vo.getWordName()) && !CdssWordListener.checkFiledLength(vo.getWordName(), 50)) {
            return false;
        }
        if (StringUtils.isNotBlank(vo.getRemark()) && !CdssWordListener.checkFiledLength(vo.getRemark(), 50)) {
            return false;
        }
        return true;
    }

}
