/*
 * Stores and serves prescription records, each with its drug and diagnosis rows, all tied together
 * by the jztClaimNo claim number. The save paths check for an existing prescription number, derive
 * a claim number when none is given, store the header and then the child rows, queue an expiry
 * task and update statistics. The read paths build a query from whichever filters are present.
 * When the sharded tables return nothing, getPrescription and getPrescriptionImgInfo retry against
 * the old tables by setting and then reading the DoShardingDataTask sync flag around a second
 * query. Validity is kept current by an external pop status check, by delay-queue tasks and by
 * bulk updates on effective time.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.util.CollectionUtils;
import com.alibaba.excel.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.common.ManageRuleAssembler;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.PoToDtoConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.SearchPrescriptionConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.IsPrescriptionImage;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.OperationType;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.PrescriptionDataSourceEnum;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.entity.ShardCacheTableName;
import com.garneno.cloud.ba.prescriptionCenter.handler.DelayQueueManager;
import com.garneno.cloud.ba.prescriptionCenter.handler.task.DelayTask;
import com.garneno.cloud.ba.prescriptionCenter.job.DoShardingDataTask;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionInfoMapper;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionStatMapper;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailListQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionSaveExtraDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.SavePrescriptionDataDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionImageVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionDiagnsService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionDrugsService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionStatService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.ObsUtil;
import com.garneno.cloud.ba.prescriptionCenter.util.RestUtil;
import com.garneno.cloud.ba.prescriptionCenter.util.pop.SignRequestDTO;
import com.garneno.cloud.ba.prescriptionCenter.util.pop.SignUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 处方信息表 服务实现类
 * </p>
 */
@Service
public class PrescriptionInfoServiceImpl extends ServiceImpl<PrescriptionInfoMapper, PrescriptionInfo> implements IPrescriptionInfoService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionInfoServiceImpl.class);
    @Autowired
    private IPrescriptionStatService iPrescriptionStatService;
    @Autowired
    private SearchPrescriptionConvert searchPrescriptionConvert;
    @Autowired
    private IPrescriptionDrugsService iPrescriptionDrugsService;
    @Autowired
    private IPrescriptionDiagnsService iPrescriptionDiagnsService;
    @Autowired
    private PrescriptionInfoMapper prescriptionInfoMapper;
    @Autowired
    private IOperationLogService iOperationLogService;
    @Autowired
    private PrescriptionStatMapper prescriptionStatMapper;
    @Autowired
    private PoToDtoConvert poToDtoConvert;

    @Autowired
    private DelayQueueManager delayQueueManager;
    /**
     * Base address of the pop service; checkPrescription appends
     * "pop/apis/prescription/query-status" directly, so the value has to end with a slash.
     */
    @Value("${url.popUrl}")
    private String popUrl;

    /**
     * Signing key passed to SignUtil.getSign. It is never sent in the request itself.
     */
    @Value("${pop.secret}")
    private String secret;

    /**
     * platform, source, operator and cmd go both into the signed SignRequestDTO and into the form
     * body, so the two always carry the same values.
     */
    @Value("${pop.platform}")
    private String platform;

    @Value("${pop.source}")
    private String source;

    @Value("${pop.operator}")
    private String operator;

    @Value("${pop.cmd}")
    private String cmd;
    /**
     * 根据理赔号、处方号获取处方信息
     *
     * @param jztClaimNo
     * @return
     */
    @Override
    public PrescriptionInfoVO getPrescription(String jztClaimNo
        , String prescriptionNo
        , String bussinessChannelId
    ) {
        // Each non-empty argument adds an AND equality condition; an argument that is empty or
        // null adds no condition at all.
        QueryWrapper queryWrapper = new QueryWrapper();
        if(!StringUtils.isEmpty(jztClaimNo)){
            queryWrapper.eq("jzt_claim_no", jztClaimNo);
        }
        if(!StringUtils.isEmpty(prescriptionNo)){
            queryWrapper.eq("prescription_no", prescriptionNo);
        }
        if(!StringUtils.isEmpty(bussinessChannelId)){
            queryWrapper.eq("bussiness_channel_id", bussinessChannelId);
        }
        // With only a prescription number, the claim number is first resolved by scanning the
        // shard tables, and then added as a condition. If no table yields one, null is returned
        // before any query on the logical table runs.
        if(StringUtils.isEmpty(jztClaimNo)&&!StringUtils.isEmpty(prescriptionNo)){
            jztClaimNo=getPrescriptionInfoByPrescriptionNo(prescriptionNo,bussinessChannelId);
            if(StringUtils.isEmpty(jztClaimNo)){
                log.info("获取处方列表信息为空");
                return null;
            }
            queryWrapper.eq("jzt_claim_no", jztClaimNo);
        }
        //只查询实体映射的字段
        queryWrapper.select(PrescriptionInfo.class,column -> true);
        // Only columns mapped on PrescriptionInfo are selected, because of the select predicate
        // above that accepts every mapped column.
        List<PrescriptionInfo> prescriptionInfoList = getBaseMapper().selectList(queryWrapper);
        if (CollectionUtils.isEmpty(prescriptionInfoList)) {
            //查询老表
            try {
                // Same wrapper, second attempt with the sync flag set to 1 (the old-table query).
                // The finally block reads the flag back whether or not the retry throws. Errors
                // are only logged, so the method falls through to the empty check.
                DoShardingDataTask.setSyncDate(1);
                prescriptionInfoList = getBaseMapper().selectList(queryWrapper);
            } catch (Exception ex) {
                log.error("查询老表出错err{}",ex.getMessage());
            } finally {
                DoShardingDataTask.getSyncDate();
            }
        }
        // The StringUtils check only catches a null list; the size check catches an empty one.
        if (StringUtils.isEmpty(prescriptionInfoList) || prescriptionInfoList.size() < 1) {
            log.info("获取处方列表信息为空");
            return null;
        }
        // When several rows match, only the first one is used, in whatever order the database
        // returns them.
        PrescriptionInfo prescriptionInfo = prescriptionInfoList.get(0);
        if (StringUtils.isEmpty(prescriptionInfo)) {
            log.info("获取处方列表信息为空");
            return null;
        }
        PrescriptionInfoVO prescriptionInfoVO = ManageRuleAssembler.toPVO(prescriptionInfo);
        // Children are looked up by the claim number stored on the found row, not by the argument,
        // so this also works when only a prescription number was given. Drugs and diagnoses each
        // get their own old-table retry, and each list is attached only when it is non-empty.
        List<PrescriptionDrugs> prescriptionDrugs = iPrescriptionDrugsService.getPrescriptionDrugs(prescriptionInfo.getJztClaimNo());
        if(CollectionUtils.isEmpty(prescriptionDrugs)){
            // 查询老表
            try {
                DoShardingDataTask.setSyncDate(1);
                prescriptionDrugs = iPrescriptionDrugsService.getPrescriptionDrugs(prescriptionInfo.getJztClaimNo());
            } catch (Exception ex) {
                log.error("查询老表出错err{}",ex.getMessage());
            } finally {
                DoShardingDataTask.getSyncDate();
            }
        }
        if(!CollectionUtils.isEmpty(prescriptionDrugs)){
            List<PrescriptionDrugsVO> prescriptionDrugsVOS = ManageRuleAssembler.toDRUGVOList(prescriptionDrugs);
            prescriptionInfoVO.setPrescriptionDrugsList(prescriptionDrugsVOS);
        }
        List<PrescriptionDiagns> prescriptionDiagns = iPrescriptionDiagnsService.getPrescriptionDiagns(prescriptionInfo.getJztClaimNo());
        if(CollectionUtils.isEmpty(prescriptionDiagns)){
            // 查询老表
            try {
                DoShardingDataTask.setSyncDate(1);
                prescriptionDiagns = iPrescriptionDiagnsService.getPrescriptionDiagns(prescriptionInfo.getJztClaimNo());
            } catch (Exception ex) {
                log.error("查询老表出错err{}",ex.getMessage());
            } finally {
                DoShardingDataTask.getSyncDate();
            }
        }
        if(!CollectionUtils.isEmpty(prescriptionDiagns)){
            List<PrescriptionDiagnsVO> prescriptionDrugsVOS = ManageRuleAssembler.toDIAGNSVOList(prescriptionDiagns);
            prescriptionInfoVO.setPrescriptionDiagnsList(prescriptionDrugsVOS);
        }
        return prescriptionInfoVO;
    }
    /**
     * 提供根据查询条件返回详细的处方列表
     * @param queryDto
     * @return 处方列表信息
     */
    @Override
    public PrescriptionInfoDetailDTO getPrescriptionInfo(PrescriptionDetailQueryDto queryDto) {
        QueryWrapper<PrescriptionInfo> queryWrapper = new QueryWrapper();
        // At least one of claim number, id or prescription number is required. Without one, null
        // is returned rather than running an unfiltered query.
        if(StrUtil.isEmpty(queryDto.getJztClaimNo()) && StrUtil.isEmpty(queryDto.getId()) && StrUtil.isEmpty(queryDto.getPrescriptionNo())){
            log.error("查询处方的查询条件中：处方编号和处方原始编号和id都为空");
            return null;
        }
        if(!StringUtils.isEmpty(queryDto.getJztClaimNo())){
            queryWrapper.eq("jzt_claim_no", queryDto.getJztClaimNo());
        }
        if(!StringUtils.isEmpty(queryDto.getId())){
            queryWrapper.eq("id", queryDto.getId());
        }
        if(!StringUtils.isEmpty(queryDto.getBussinessChannelId())){
            queryWrapper.eq("bussiness_channel_id", queryDto.getBussinessChannelId());
        }
        if(!StringUtils.isEmpty(queryDto.getBussinessChannel())){
            queryWrapper.eq("bussiness_channel", queryDto.getBussinessChannel());
        }
        if(!StringUtils.isEmpty(queryDto.getPrescriptionNo())){
            queryWrapper.eq("prescription_no", queryDto.getPrescriptionNo());
            //如果根据处方编号查询且处方来源基本信息中，却没有jztClaimNo，则现根据处方编号查询出jztClaimNo后再进行查询
            if(StringUtils.isEmpty(queryDto.getJztClaimNo())){
                // The resolved claim number is added only when found. If it is missing, the query
                // still runs, filtered by prescription_no and the other conditions. Unlike
                // getPrescription, this method has no old-table retry.
                String jztClaimNo=getPrescriptionInfoByPrescriptionNo(queryDto.getPrescriptionNo(),queryDto.getBussinessChannelId());
                queryWrapper.eq(!StringUtils.isEmpty(jztClaimNo), "jzt_claim_no", jztClaimNo);
            }
        }
        if(!StringUtils.isEmpty(queryDto.getChannelId())){
            queryWrapper.eq("channel_id", queryDto.getChannelId());
        }
        if(!StringUtils.isEmpty(queryDto.getApplicationId())){
            queryWrapper.eq("application_id", queryDto.getApplicationId());
        }
        if(!StringUtils.isEmpty(queryDto.getHosCode())){
            queryWrapper.eq("hos_code", queryDto.getHosCode());
        }
        if(!StringUtils.isEmpty(queryDto.getChannel())){
            queryWrapper.eq("channel", queryDto.getChannel());
        }
        //只查询实体映射的字段
        queryWrapper.select(PrescriptionInfo.class,column -> true);
        List<PrescriptionInfo> prescriptionInfoList = getBaseMapper().selectList(queryWrapper);
        if (CollectionUtils.isEmpty(prescriptionInfoList)) {
            log.info("获取处方详情信息为空");
            return null;
        }
        PrescriptionInfo prescriptionInfo = prescriptionInfoList.get(0);
        if (StringUtils.isEmpty(prescriptionInfo)) {
            log.info("获取处方详情信息为空");
            return null;
        }
        PrescriptionInfoDetailDTO prescriptionInfoVO = poToDtoConvert.toPDetailDTO(prescriptionInfo);
        // The fill type picks the child data. BASIC_INFO returns the header only. null loads both
        // drugs and diagnoses. PLUS_DRUG_INFO loads drugs only. PLUS_DIAGN_INFO loads diagnoses
        // only. Any other code gives the header with no children.
        if(PrescriptionDetailQueryDto.FillDataType.BASIC_INFO.code.equals(queryDto.getFillDataType())){
            return prescriptionInfoVO;
        }
        if(queryDto.getFillDataType()==null || (queryDto.getFillDataType().equals(PrescriptionDetailQueryDto.FillDataType.PLUS_DRUG_INFO.code))){
            List<PrescriptionDrugs> prescriptionDrugs = iPrescriptionDrugsService.getPrescriptionDrugs(prescriptionInfo.getJztClaimNo());
            if(!CollectionUtils.isEmpty(prescriptionDrugs)){
                List<PrescriptionDrugsVO> prescriptionDrugsVOS = ManageRuleAssembler.toDRUGVOList(prescriptionDrugs);
                prescriptionInfoVO.setPrescriptionDrugsList(prescriptionDrugsVOS);
            }
        }
        if(queryDto.getFillDataType()==null || (queryDto.getFillDataType().equals(PrescriptionDetailQueryDto.FillDataType.PLUS_DIAGN_INFO.code))){
            List<PrescriptionDiagns> prescriptionDiagns = iPrescriptionDiagnsService.getPrescriptionDiagns(prescriptionInfo.getJztClaimNo());
            if(!CollectionUtils.isEmpty(prescriptionDiagns)){
                List<PrescriptionDiagnsVO> prescriptionDrugsVOS = ManageRuleAssembler.toDIAGNSVOList(prescriptionDiagns);
                prescriptionInfoVO.setPrescriptionDiagnsList(prescriptionDrugsVOS);
            }
        }
        return prescriptionInfoVO;
    }

    /**
     * 获取处方图片信息
     *
     * @param prescriptionImageVO
     * @return 处方图片信息
     */
    @Override
    public List<PrescriptionInfoVO> getPrescriptionImgInfo(PrescriptionImageVO prescriptionImageVO) {
        QueryWrapper queryWrapper = new QueryWrapper();
        // The image URL in the request is used as a value passed into toPListVO, not as a filter,
        // yet it is required. Without it the method returns null.
        if (StringUtils.isEmpty(prescriptionImageVO.getPrescriptionImageUrl())) {
            return null;
        }
        // Only rows that have an image URL are paged. An id filter is added only when the id is
        // non-null.
        queryWrapper.ne("prescription_image_url", "");
        queryWrapper.eq(prescriptionImageVO.getId() != null, "id", prescriptionImageVO.getId());
        if (prescriptionImageVO.getMaxDate() != null) {
            // The lower bound is the day before maxDate, at 00:00:00. For example, a maxDate on
            // the 10th gives create_time >= the 9th at 00:00:00.
            queryWrapper.ge("create_time", DateUtils.addDayToDate(-1, prescriptionImageVO.getMaxDate(), "yyyy-MM-dd") + " 00:00:00");
        }
        // Current and size come in as boxed numbers and are narrowed with intValue. Count is
        // turned off, so the page carries records but no total.
        Page<PrescriptionInfo> page = new Page(prescriptionImageVO.getCurrent().intValue(), prescriptionImageVO.getSize().intValue());
        page.setSearchCount(false);
        this.getBaseMapper().selectPage(page, queryWrapper);
        if (CollectionUtils.isEmpty(page.getRecords())) {
            // 查询老表
            try {
                DoShardingDataTask.setSyncDate(1);
                // The retry fills the same Page object, so its records are replaced only if the
                // old-table query succeeds.
                this.getBaseMapper().selectPage(page, queryWrapper);
            } catch (Exception ex) {
                log.error("查询老表出错err{}",ex.getMessage());
            } finally {
                DoShardingDataTask.getSyncDate();
            }
        }
        List<PrescriptionInfo> prescriptionInfoList = page.getRecords();
        if (CollectionUtils.isEmpty(prescriptionInfoList) || prescriptionInfoList.size() < 1) {
            log.info("获取处方详情信息为空");
            return null;
        }

        return ManageRuleAssembler.toPListVO(prescriptionInfoList, prescriptionImageVO.getPrescriptionImageUrl());
    }

    /**
     * 批量更新处方信息
     *
     * @param prescriptionListVO 待更新的处方列表信息
     */
    @Override
    public Result updatePrescriptionList(PrescriptionListVO prescriptionListVO) {
        List<PrescriptionInfoVO> prescriptionInfoVOS = prescriptionListVO.getPrescriptionListVo();
        List<PrescriptionInfoVO> prescriptionInfoVOList = new ArrayList<>();
        // Each VO is sent through encryptPrescriptionInfoVO before the mapper's batch update. A
        // false result from the mapper becomes a failure Result.
        prescriptionInfoVOS.forEach(vo->prescriptionInfoVOList.add(ManageRuleAssembler.encryptPrescriptionInfoVO(vo)));
        boolean flag = prescriptionInfoMapper.updatePrescriptionList(prescriptionInfoVOList);
        if (flag) {
            return Result.success();
        }
        return Result.failure("批量更新处方信息失败");
    }

    /**
     * 检查并保存处方信息
     *
     * @param prescriptionInfoVO 处方信息
     * @return 是否保存成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result checkAndSavePrescription(PrescriptionInfoVO prescriptionInfoVO) {
        // The duplicate check uses the prescription number together with the business channel id.
        // The empty claim number makes getPrescription resolve it from the shard tables.
        PrescriptionInfoVO prescriptionVO = getPrescription("", prescriptionInfoVO.getPrescriptionNo(), prescriptionInfoVO.getBussinessChannelId());
        //已存在的处方，记录到操作表中
        if (!StringUtils.isEmpty(prescriptionVO)) {
            Map<String, String> data = new HashMap<>();
            data.put("jztClaimNo", prescriptionVO.getJztClaimNo());
            data.put("prescriptionImageUrl", prescriptionVO.getPrescriptionImageUrl());
            data.put("prescriptionNo", prescriptionVO.getPrescriptionNo());

            OperationLogVO operationLog = new OperationLogVO();
            operationLog.setChannel(prescriptionInfoVO.getChannel());
            operationLog.setJztClaimNo(prescriptionVO.getJztClaimNo());
            operationLog.setBussinessChannel(prescriptionVO.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionVO.getBussinessChannelId());
            operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
            // The image flag logged reflects the incoming request's URL, not the stored record.
            if (StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl()))
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            else
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
            operationLog.setErrorMsg("已存在相同处方号的处方信息");
            operationLog.setErrorType(OperationType.SAVE.getType());
            iOperationLogService.saveLog(operationLog);
            return Result.success(data);
        }


        // New prescriptions from this path are saved with data source 0.
        return savePrescription(prescriptionInfoVO, PrescriptionSaveExtraDto.builder().prescriptionDataSource(0).build());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result savePrescription(PrescriptionInfoVO prescriptionInfoVO, PrescriptionSaveExtraDto build) {
        // A missing claim number is derived by getDurId from hospital code and prescription
        // number, and written back onto the VO. The child rows and the returned map read it from
        // there.
        if (StringUtils.isEmpty(prescriptionInfoVO.getJztClaimNo())) {
            String jztClaimNo = com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.getDurId(prescriptionInfoVO.getHosCode(), prescriptionInfoVO.getPrescriptionNo());
            prescriptionInfoVO.setJztClaimNo(jztClaimNo);
        }
        log.info(String.format("%s:%s", prescriptionInfoVO.getJztClaimNo(), "开始处方请求入参:" + JSONObject.toJSONString(prescriptionInfoVO)));
        PrescriptionInfo prescriptionInfo = ManageRuleAssembler.toPInfo(prescriptionInfoVO);
        // Image transfer runs before the base64 upload. If both apply, the base64 upload below
        // overwrites the transferred URL.
        convertImgUlr(prescriptionInfoVO.getConvertPrescriptionImageUrl(), prescriptionInfo.getPrescriptionImageUrl(), prescriptionInfo);
        prescriptionInfo.setPrescriptionDataSource(build.getPrescriptionDataSource());
        prescriptionInfo.setCreateTime(DateUtils.getCurrentDate());

        if (com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isNotBlank(prescriptionInfoVO.getImageBase64())){
            String imageUrl = null;
            try {
                // The upload failure is raised as BusinessException. With rollbackFor Exception,
                // nothing from this call is committed.
                imageUrl = ObsUtil.upLoadPicByBase64(prescriptionInfoVO.getImageBase64(),"png");
                prescriptionInfo.setPrescriptionImageUrl(imageUrl);
            } catch (Exception e) {
                throw new BusinessException("图片base64上传失败:原始处方号" + prescriptionInfo.getPrescriptionNo());
            }
        }

        // 数据来源为1且原始处方号为空时，生成一个处方号
        if(com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isBlank(prescriptionInfo.getPrescriptionNo()) &&
                build.getPrescriptionDataSource().intValue() == 1){
            // The generated number is the IdWorker long turned into a string. It is applied only
            // for data source 1 with a blank prescription number.
            prescriptionInfo.setPrescriptionNo(IdWorker.getId() + "");
        }

        boolean saveFlag = save(prescriptionInfo);

        if (!saveFlag) {
            return Result.failure("保存处方信息失败");
        }
        //加入处方失效延迟队列
        this.pullPrescriptionVaildQueue(prescriptionInfo.getJztClaimNo());
        if (!CollectionUtils.isEmpty(prescriptionInfoVO.getPrescriptionDiagnsList())) {
            List<PrescriptionDiagns> prescriptionDiagnsList = ManageRuleAssembler.toDIAGNSList(prescriptionInfoVO.getPrescriptionDiagnsList());
            // Each diagnosis and drug row is stamped with the header's claim number, which is what
            // later lookups and the grouping in getPrescriptionInfoLists rely on.
            prescriptionDiagnsList.forEach(diagns -> diagns.setJztClaimNo(prescriptionInfoVO.getJztClaimNo()));
            iPrescriptionDiagnsService.savePrescriptionDiagns(prescriptionDiagnsList);
        }
        if (!CollectionUtils.isEmpty(prescriptionInfoVO.getPrescriptionDrugsList())) {
            List<PrescriptionDrugs> prescriptionDrugsList = ManageRuleAssembler.toDRUGList(prescriptionInfoVO.getPrescriptionDrugsList());
            prescriptionDrugsList.forEach(drug -> drug.setJztClaimNo(prescriptionInfoVO.getJztClaimNo()));
            iPrescriptionDrugsService.savePrescriptionDrugs(prescriptionDrugsList);
        }

        Map<String, String> data = new HashMap<>();
        data.put("jztClaimNo", prescriptionInfoVO.getJztClaimNo());
        data.put("prescriptionImageUrl", prescriptionInfo.getPrescriptionImageUrl());
        data.put("prescriptionNo", prescriptionInfo.getPrescriptionNo());
        //更新处方统计数据
        modifyStatData(prescriptionInfoVO.getJztClaimNo());
        return Result.success(data);
    }

    private void convertImgUlr(String convertPrescriptionImageUrl, String prescriptionImageUrl, PrescriptionInfo prescriptionInfo) {
        // Transfer happens only when the flag equals the string "1" and a URL is present. After a
        // transfer, the new URL replaces the stored one and the original is kept in
        // PrescriptionImageUrlOrigin.
        if (Objects.equals("1", convertPrescriptionImageUrl) && StrUtil.isNotEmpty(prescriptionImageUrl)) {
            try {
                String convertedUrl = ObsUtil.upLoadSinglePic(prescriptionImageUrl);
                if (StrUtil.isNotEmpty(convertedUrl)) {
                    prescriptionInfo.setPrescriptionImageUrl(convertedUrl);
                    prescriptionInfo.setPrescriptionImageUrlOrigin(prescriptionImageUrl);
                } else {
                    // The catch below also catches this exception, so an empty result and an
                    // upload error both end as the same BusinessException message.
                    throw new BusinessException("处方图片转存失败:原始处方号" + prescriptionInfo.getPrescriptionNo());
                }
            } catch (Exception e) {
                throw new BusinessException("处方图片转存失败:原始处方号" + prescriptionInfo.getPrescriptionNo());
            }
        }
    }

    /**
     * 修改处方统计数据（历史处方数，。。。。)
     *
     * @param jztClaimNo
     */
    private void modifyStatData(String jztClaimNo) {
        try {
            // Adds this claim number to the history counts kept by the statistics service.
            iPrescriptionStatService.addHistoryPrecriptionTime(jztClaimNo);
        } catch (Exception e) {
            log.error("modifyStatData error.", e);
        }
    }

    /**
     * 根据理赔号更新处方信息
     *
     * @param prescriptionInfoVO
     * @return 更新是否成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result updatePrescription(PrescriptionInfoVO prescriptionInfoVO) {

        //根据理赔号查询处方信息，验证处方是否存在,不存在则返回前端
        PrescriptionDetailQueryDto queryDto = searchPrescriptionConvert.infoVo2QueryDto(prescriptionInfoVO);
        // Only the header is needed to confirm the record exists and to get its prescription and
        // claim numbers for the update conditions.
        queryDto.setFillDataType(PrescriptionDetailQueryDto.FillDataType.BASIC_INFO.code);
        queryDto.fillNullForUpdateAction();
        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = getPrescriptionInfo(queryDto);
        if (StringUtils.isEmpty(prescriptionInfoDetailDTO)) {
            return Result.failure("处方信息不存在！");
        }

        // The update is scoped by the numbers of the record found, not by the caller's values, so
        // it targets exactly the row that was looked up.
        UpdateWrapper queryWrapper = new UpdateWrapper();
        if(!StringUtils.isEmpty(prescriptionInfoDetailDTO.getPrescriptionNo())){
            queryWrapper.eq("prescription_no", prescriptionInfoDetailDTO.getPrescriptionNo());
        }
        if(!StringUtils.isEmpty(prescriptionInfoDetailDTO.getJztClaimNo())){
            queryWrapper.eq("jzt_claim_no",prescriptionInfoDetailDTO.getJztClaimNo());
        }

        // 付款状态不为空并且已完成支付，则设置处方校验状态为失效
        if(!StringUtils.isEmpty(prescriptionInfoVO.getPaymentStatus()) &&
                ("1".equals(prescriptionInfoVO.getPaymentStatus()) || "2".equals(prescriptionInfoVO.getPaymentStatus()))){
            prescriptionInfoVO.setValidState("0");
        }

        PrescriptionInfo prescriptionInfo = ManageRuleAssembler.toPInfo(prescriptionInfoVO);
        //不允许修改的字段清空
        prescriptionInfo.setChannelId(null);
        prescriptionInfo.setChannel(null);
        prescriptionInfo.setBussinessChannel(null);
        prescriptionInfo.setBussinessChannelId(null);
        prescriptionInfo.setApplication(null);
        prescriptionInfo.setApplicationId(null);
        prescriptionInfo.setJztClaimNo(null);
        prescriptionInfo.nullCMProperties();
        boolean flag = update(prescriptionInfo,queryWrapper );

        if (flag) {
            //加入处方失效延迟队列
            this.pullPrescriptionVaildQueue(prescriptionInfoDetailDTO.getJztClaimNo());
            return Result.successWithMessage(true,"更新处方信息成功");
        }
        // A failed update still returns a successWithMessage result, carrying false as its data.
        return Result.successWithMessage(false,"更新处方信息失败");
    }

    /**
     * 快手校验处方状态，如果成功，则更新处方
     */
    @Override
    public Result checkPrescription(String jztClaimNo, String prescriptionNo, String bussinessChannelId) {
        PrescriptionInfoVO prescriptionInfo = new PrescriptionInfoVO();
        // Both the database record and the remote check are needed. The record gates whether the
        // remote call happens at all.
        prescriptionInfo = getPrescription(jztClaimNo,prescriptionNo,bussinessChannelId);
        if (StringUtils.isEmpty(prescriptionInfo)) {
            return Result.failure("处方中心获取处方数据为空");
        }
        if (StringUtils.isEmpty(prescriptionNo)) {
            prescriptionNo = prescriptionInfo.getPrescriptionNo();
        }

        String prescState = prescriptionInfo.getValidState();
        // 处方已失效或支付状态为1、2时不再校验
        if ("0".equals(prescState) || "1".equals(prescriptionInfo.getPaymentStatus()) || "2".equals(prescriptionInfo.getPaymentStatus())) {
            return Result.failure("获取处方中心处方状态已失效");
        }

        JSONObject object = new JSONObject();
        object.put("prescriptionNo",prescriptionNo);

        //获取当前时间戳
        SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyyMMddHHmmss");
        String nowTime = dateFormat.format(new Date());

        String body = JSON.toJSONString(object);
        //签名
        SignRequestDTO dto = new SignRequestDTO();
        dto.setCmd(cmd);
        dto.setPlatform(platform);
        dto.setSource(source);
        dto.setTimestamp(nowTime);
        dto.setOperator(operator);
        dto.setBody(body);

        String sign = "";
        try {
            // The signature covers cmd, platform, source, timestamp, operator and the JSON body
            // {"prescriptionNo": ...}, keyed by secret.
            sign = SignUtil.getSign(dto, secret);
        } catch (Exception e) {
            log.error("校验处方状态失败：加签失败{}",e);
            return Result.failure("校验处方状态失败：加签失败");
        }

        // 调用pop 购药接口，获取审方状态信息
        String url = popUrl+"pop/apis/prescription/query-status";

        StringBuffer stringBuffer = new StringBuffer();
        // The form body repeats every signed field plus sign. The body parameter is built from the
        // same object as the signed body, so the strings are identical.
        stringBuffer.append("cmd=" + cmd).append("&platform=" + platform)
                .append("&source="+source).append("&sign="+sign)
                .append("&timestamp="+nowTime).append("&operator="+operator)
                .append("&body="+ JSON.toJSONString(object));

        String rst = RestUtil.postFormUrlEncoded(url, null, stringBuffer.toString());
        log.info("调用pop接口，获取快手订单状态信息：{}",rst);
        if(StringUtils.isEmpty(rst)){
            return Result.failure("获取快手处方状态信息失败");
        }
        // The response is parsed into a map. A blank response or a null parse result both return
        // the same failure.
        Map<String, Object> jsonMap = (Map<String, Object>) JSONArray.parse(rst);
        if (StringUtils.isEmpty(jsonMap)) {
            return Result.failure("获取快手处方状态信息失败");
        }
        // 对返回结果进行解析，返回审方状态信息
        if(jsonMap.containsKey("status") && !StringUtils.isEmpty(jsonMap.get("status")) && !"0".equals(jsonMap.get("status").toString())){
            log.info("获取快手处方状态信息接口失败："+jsonMap);
            return Result.failure("获取快手处方状态信息失败");
        }else{
            // When data is missing, an empty string is parsed, which yields null, and the "empty"
            // failure below is returned.
            String data = jsonMap.get("data") == null ? "" : jsonMap.get("data").toString();
            JSONObject re = JSON.parseObject(data);
            if (StringUtils.isEmpty(re)) {
                return Result.failure("获取快手处方状态信息为空");
            }

            PrescriptionInfoVO prescriptionInfoVO = new PrescriptionInfoVO();
            prescriptionInfoVO.setPrescriptionNo(prescriptionNo);
            String validState = re.get("validState").toString();
            // The remote validState is copied onto the local record through updatePrescription,
            // keyed by prescription number. "1" returns success with the remote data. Any other
            // value stores "0" and returns failure. The update's own result is not checked.
            if("1".equals(validState)){
                prescriptionInfoVO.setValidState("1");
                this.updatePrescription(prescriptionInfoVO);
                return Result.success(re);
            }else{
                prescriptionInfoVO.setValidState("0");
                this.updatePrescription(prescriptionInfoVO);
                return Result.failure("获取快手处方状态信息失效");
            }
        }

    }

    /**
     * 保存处方信息（批量）
     *
     * @param prescriptionListVO 待保存的处方列表信息
     * @return 是否保存成功
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result savePrescriptionList(PrescriptionListVO prescriptionListVO) {
        List<PrescriptionInfo> prescriptionInfoList = new ArrayList<>();
        List<PrescriptionDrugs> drugsList = new ArrayList<>();
        List<PrescriptionDiagns> diagnsList = new ArrayList<>();

        if (CollectionUtils.isEmpty(prescriptionListVO.getPrescriptionListVo())) {
            return Result.failure("保存处方信息入参为空");
        }
        //保存已存在的处方记录
        int i = 0;
        StringBuffer prescriptionNoList = new StringBuffer();
        Map<String, String> map = new HashMap<>();
        for (PrescriptionInfoVO prescriptionInfoVO : prescriptionListVO.getPrescriptionListVo()) {
            PrescriptionInfoVO prescriptionVO = getPrescription("", prescriptionInfoVO.getPrescriptionNo(), prescriptionInfoVO.getBussinessChannelId());
            //处方已存在
            if (!StringUtils.isEmpty(prescriptionVO)) {
                i = i + 1;
                prescriptionNoList.append(prescriptionInfoVO.getPrescriptionNo()).append(",");
                continue;
            }
            //批量中已存在
            if (map.containsValue(prescriptionInfoVO.getPrescriptionNo())) {
                i = i + 1;
                prescriptionNoList.append(prescriptionInfoVO.getPrescriptionNo()).append(",");
                continue;
            }
            map.put(prescriptionInfoVO.getPrescriptionNo(), prescriptionInfoVO.getPrescriptionNo());

            // A missing hospital code defaults to "CF" and is written back onto the VO before the
            // claim number is derived from it.
            if (StringUtils.isEmpty(prescriptionInfoVO.getHosCode())) {
                prescriptionInfoVO.setHosCode("CF");
            }
            String jztClaimNo = com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.getDurId(prescriptionInfoVO.getHosCode(), prescriptionInfoVO.getPrescriptionNo());
            prescriptionInfoVO.setJztClaimNo(jztClaimNo);

            PrescriptionInfo prescriptionInfo = ManageRuleAssembler.toPInfo(prescriptionInfoVO);

            prescriptionInfoList.add(prescriptionInfo);

            List<PrescriptionDiagns> prescriptionDiagnsList = ManageRuleAssembler.toDIAGNSList(prescriptionInfoVO.getPrescriptionDiagnsList());
            prescriptionDiagnsList.forEach(diagns -> diagns.setJztClaimNo(jztClaimNo));
            diagnsList.addAll(prescriptionDiagnsList);
            List<PrescriptionDrugs> prescriptionDrugsList = ManageRuleAssembler.toDRUGList(prescriptionInfoVO.getPrescriptionDrugsList());
            prescriptionDrugsList.forEach(drug -> drug.setJztClaimNo(jztClaimNo));
            drugsList.addAll(prescriptionDrugsList);
        }

        // All headers are saved in one batch first. Then each one is queued for expiry, then the
        // collected diagnoses and drugs are saved, then stats are updated per header.
        saveBatch(prescriptionInfoList);

        //加入处方失效延迟队列
        prescriptionInfoList.forEach(e -> {
            pullPrescriptionVaildQueue(e.getJztClaimNo());
        });
        iPrescriptionDiagnsService.savePrescriptionDiagns(diagnsList);

        iPrescriptionDrugsService.savePrescriptionDrugs(drugsList);
        prescriptionInfoList.stream().forEach(prescriptionInfo -> {
            modifyStatData(prescriptionInfo.getJztClaimNo());
        });
        String repeatDataStr = "";
        // The duplicate log row takes channel fields from the first item of the request, even when
        // that item was itself a duplicate.
        if (i > 0) {
            OperationLogVO operationLog = new OperationLogVO();
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            operationLog.setChannel(prescriptionListVO.getPrescriptionListVo().get(0).getChannel());
            operationLog.setBussinessChannel(prescriptionListVO.getPrescriptionListVo().get(0).getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionListVO.getPrescriptionListVo().get(0).getBussinessChannelId());
            operationLog.setErrorMsg("已存在相同处方号的处方信息，数量为：" + i + " 对应处方号：" + prescriptionNoList.toString());
            operationLog.setErrorType(OperationType.SAVE.getType());
            iOperationLogService.saveLog(operationLog);
            repeatDataStr = "," + operationLog.getErrorMsg();
        }
        // The message always starts with "操作成功". When duplicates were skipped, the log message is
        // appended after a comma.
        return Result.success("操作成功" + repeatDataStr);
    }

    /**
     * 获取处方列表
     *
     * @param prescriptionVO
     * @return
     */
    @Override
    public Result<IPage<PrescriptionInfoDTO>> getPrescriptionList(PrescriptionVO prescriptionVO) {
        Page pageRst = new Page();
        IPage<PrescriptionInfoDTO> pageRes = new Page();
        pageRst.setCurrent(prescriptionVO.getP().intValue());
        pageRst.setSize(prescriptionVO.getSize().intValue());

        String hosName = prescriptionVO.getHosName();
        // The hospital name filter is encrypted before the query, to match the encrypted form
        // written by updatePrescriptionList. This changes the caller's VO. The returned rows are
        // decrypted one by one.
        prescriptionVO.setHosName(EncryptUtils.encrypt(hosName));
        IPage<PrescriptionInfoDTO> prescriptionInfoList = prescriptionInfoMapper.getPrescriptionlist(pageRst, prescriptionVO);

        List<PrescriptionInfoDTO> prescriptionInfoDTOS = new ArrayList<>();
        prescriptionInfoList.getRecords().forEach(info -> {
            prescriptionInfoDTOS.add(ManageRuleAssembler.decryptPrescriptionInfoDTO(info));
        });

        // A new page is returned, with current and size taken from the request and the total taken
        // from the mapper's result.
        pageRes.setRecords(prescriptionInfoDTOS);
        pageRes.setCurrent(prescriptionVO.getP().intValue());
        pageRes.setSize(prescriptionVO.getSize().intValue());
        pageRes.setTotal(prescriptionInfoList.getTotal());

        return Result.success(pageRes);
    }

    /**
     * 一次性历史数据加密
     *
     * @return
     */
    @Override
    public Result encryptHistoryPrescriptionInfo() {
        log.info("start ENCRYPT HISTORY_DATA");
        long start = System.currentTimeMillis();
        try {
            QueryWrapper<PrescriptionInfo> queryWrapper = new QueryWrapper();
            queryWrapper.eq("is_encrypt", "0");
            int count = prescriptionInfoMapper.selectCount(queryWrapper);
            log.info("prescriptionInfo历史待加密数据总数：{}", count);
            int size = 500;
            // temp is the number of 500-row batches, rounded up. The loop runs temp + 1 times. For
            // example, count 1001 gives temp 3 and four calls. Each call fetches rows still marked
            // "0" and marks them "1", so later calls pick up different rows.
            int temp = count % size == 0 ? count / size : count / size + 1;
            for (int i = 0; i <= temp; i++) {
                encryptHistoryPrescriptionInfo(size);
            }

        } catch (Exception ex) {
            log.error("encryptError:{}", ex.getMessage());
            return Result.failure("执行出现异常");
        }
        long end = System.currentTimeMillis();
        log.info("end ENCRYPT HISTORY_DATA:{}", end - start);
        return Result.success();
    }

    /**
     * 保存前的检查预处理
     *
     * @param savePrescriptionDataDto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result checkAndSave(SavePrescriptionDataDto savePrescriptionDataDto) {
        // 将时间戳转换为日期格式
        this.formatData(savePrescriptionDataDto);

        //判断数据是否存在，存在则返回处方号
        String jztClaimNoFromDB = this.checkExists(savePrescriptionDataDto);
        // Unlike checkAndSavePrescription, a duplicate here returns a failure that names the
        // prescription number. The operation log was already written inside checkExists.
        if (jztClaimNoFromDB != null) {
            return Result.failure(String.format("已存在相同原始处方号:%s", savePrescriptionDataDto.getPrescriptionInfo().getPrescriptionNo()));
        }

        // 处方图片转存
        convertImgUlr(savePrescriptionDataDto.getConvertPrescriptionImageUrl(), savePrescriptionDataDto.getPrescriptionInfo().getPrescriptionImageUrl(), savePrescriptionDataDto.getPrescriptionInfo());
        // 写入处方理赔号
        if (StringUtils.isEmpty(savePrescriptionDataDto.getPrescriptionInfo().getJztClaimNo())) {
            // A missing claim number falls back to hospital code "CF" when the code is blank,
            // matching savePrescriptionList.
            String hosCode = StrUtil.isEmpty(savePrescriptionDataDto.getPrescriptionInfo().getHosCode()) ? "CF" : savePrescriptionDataDto.getPrescriptionInfo().getHosCode();
            String jztClaimNo = com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.getDurId(hosCode, savePrescriptionDataDto.getPrescriptionInfo().getPrescriptionNo());
            savePrescriptionDataDto.getPrescriptionInfo().setJztClaimNo(jztClaimNo);
        }
        // Every record from this path is tagged with data source THIRD_CF, whatever the caller
        // sent.
        savePrescriptionDataDto.getPrescriptionInfo().setPrescriptionDataSource(PrescriptionDataSourceEnum.THIRD_CF.code);
        // 保存
        boolean saveFlag = save(savePrescriptionDataDto.getPrescriptionInfo());
        if (!saveFlag) {
            return Result.failure("保存处方信息失败");
        }

        //加入处方失效延迟队列
        this.pullPrescriptionVaildQueue(savePrescriptionDataDto.getPrescriptionInfo().getJztClaimNo());
        if (!CollectionUtils.isEmpty(savePrescriptionDataDto.getPrescriptionDiagns())) {
            savePrescriptionDataDto.getPrescriptionDiagns().forEach(diagns -> diagns.setJztClaimNo(savePrescriptionDataDto.getPrescriptionInfo().getJztClaimNo()));
            iPrescriptionDiagnsService.savePrescriptionDiagns(savePrescriptionDataDto.getPrescriptionDiagns());
        }
        if (!CollectionUtils.isEmpty(savePrescriptionDataDto.getPrescriptionDrugs())) {
            savePrescriptionDataDto.getPrescriptionDrugs().forEach(drug -> drug.setJztClaimNo(savePrescriptionDataDto.getPrescriptionInfo().getJztClaimNo()));
            iPrescriptionDrugsService.savePrescriptionDrugs(savePrescriptionDataDto.getPrescriptionDrugs());
        }

        Map<String, String> data = new HashMap<>();
        data.put("jztClaimNo", savePrescriptionDataDto.getPrescriptionInfo().getJztClaimNo());
        //更新处方统计数据
        modifyStatData(savePrescriptionDataDto.getPrescriptionInfo().getJztClaimNo());
        return Result.success(data);
    }

    /**
     * 判断处方是否已经存在
     *
     * @param savePrescriptionDataDto
     * @return 存在返回对应的jztClaimNo，否则返回null
     */
    private String checkExists(SavePrescriptionDataDto savePrescriptionDataDto) {
        PrescriptionInfo prescriptionInfo = savePrescriptionDataDto.getPrescriptionInfo();
        // The existing-record check uses the same prescription number and business channel id
        // lookup as the other save paths, including the fallback to old tables.
        PrescriptionInfoVO prescriptionDB = getPrescription("", prescriptionInfo.getPrescriptionNo(), prescriptionInfo.getBussinessChannelId());
        //已存在的处方，记录到操作表中
        if (!StringUtils.isEmpty(prescriptionDB)) {
            Map<String, String> data = new HashMap<>();
            data.put("jztClaimNo", prescriptionDB.getJztClaimNo());

            OperationLogVO operationLog = new OperationLogVO();
            operationLog.setChannel(prescriptionInfo.getChannel());
            operationLog.setJztClaimNo(prescriptionDB.getJztClaimNo());
            operationLog.setBussinessChannel(prescriptionDB.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionDB.getBussinessChannelId());
            operationLog.setPrescriptionNo(prescriptionInfo.getPrescriptionNo());
            // As in checkAndSavePrescription, the image flag reflects the incoming record's URL.
            // The operation log is written before the existing claim number is returned.
            if (StringUtils.isEmpty(prescriptionInfo.getPrescriptionImageUrl()))
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            else
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
            operationLog.setErrorMsg("已存在相同处方号的处方信息");
            operationLog.setErrorType(OperationType.SAVE.getType());
            iOperationLogService.saveLog(operationLog);
            return prescriptionDB.getJztClaimNo();
        }
        return null;
    }

    /**
     * 对时间类字段进行转换
     *
     * @param savePrescriptionDataDto
     */
    private void formatData(SavePrescriptionDataDto savePrescriptionDataDto) {
        // 转换时间格式
        if (!org.springframework.util.StringUtils.isEmpty(savePrescriptionDataDto.getPrescriptionInfo().getPrescriptionTime())) {
            try {
                // A value with no "-" is treated as epoch milliseconds and reformatted in the
                // server's time zone. A non-numeric value makes Long.valueOf throw, and the
                // original text is kept.
                if (!savePrescriptionDataDto.getPrescriptionInfo().getPrescriptionTime().contains("-")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateString = formatter.format(Long.valueOf(savePrescriptionDataDto.getPrescriptionInfo().getPrescriptionTime()));
                    savePrescriptionDataDto.getPrescriptionInfo().setPrescriptionTime(dateString);
                }
            } catch (Exception ex) {
                // 转换失败时保留原值
            }
        }
    }

    @Transactional(rollbackFor = Exception.class)
    public void encryptHistoryPrescriptionInfo(int size) {
        Map<String, Object> paramMap = new HashMap<>();
        // The mapper receives isEncrypt "0" and end as the batch size, so each call handles at
        // most size rows.
        paramMap.put("isEncrypt", "0");
        paramMap.put("end", size);
        List<PrescriptionInfo> prescriptionEncryptInfoList = prescriptionInfoMapper.getEncryptPrescriptionList(paramMap);

        List<PrescriptionInfo> prescriptionEncryptInfoLists = new ArrayList<>();

        for (PrescriptionInfo prescriptionInfo : prescriptionEncryptInfoList) {
            // Marking the row "1" is what keeps the next call from fetching it again.
            prescriptionInfo.setIsEncrypt("1");
            // Sharding columns stay out of the update (the sharding data source refuses to set them).
            prescriptionInfo.setJztClaimNo(null);
            prescriptionInfo.setCreateTime(null);
            prescriptionEncryptInfoLists.add(prescriptionInfo);
        }
        // The update runs on the original list. It holds the same objects that were just modified,
        // so those changes are the ones written.
        if (!ObjectUtils.isEmpty(prescriptionEncryptInfoList)) {
            this.updateBatchById(prescriptionEncryptInfoList);
        }
    }

    @Override
    public boolean checkePrescriptionNo(String prescriptionNo) {
        boolean checkResult = false;
        // A null number returns false. A number with at most one "-" returns true without touching
        // the database.
        if (prescriptionNo == null) {
            return checkResult;
        }
        String [] split = prescriptionNo.split("-");
        if (split.length > 2) {
            // With three or more parts, the second part must parse as a long. For example,
            // "A-123-B" parses 123, while "A-x-B" throws NumberFormatException. The result is true
            // only when no row has this exact prescription number.
            Date date = new Date(Long.valueOf(split[1]));
            if (date != null) {
                LambdaQueryWrapper<PrescriptionInfo> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(PrescriptionInfo::getPrescriptionNo, prescriptionNo);
                Integer integer = prescriptionInfoMapper.selectCount(lambdaQueryWrapper);
                checkResult = integer <= 0;
            }
        } else {
            checkResult = true;
        }
        return  checkResult;
    }


    @Override
    public int getPrescriptionCount(PrescriptionStatBaseVO prescriptionStatBaseVO){
        LambdaQueryWrapper<PrescriptionInfo> queryWrapper = new LambdaQueryWrapper<>();
        // Business channel and hospital code filters are optional. Both time filters compare
        // against today's date formatted as yyyyMMdd.
        queryWrapper.eq(com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isNotBlank(prescriptionStatBaseVO.getBussinessChannelId()),PrescriptionInfo::getBussinessChannelId,prescriptionStatBaseVO.getBussinessChannelId());
        queryWrapper.in(org.apache.commons.collections.CollectionUtils.isNotEmpty(prescriptionStatBaseVO.getHosCode()),PrescriptionInfo::getHosCode,prescriptionStatBaseVO.getHosCode());
        queryWrapper.ge(PrescriptionInfo::getPrescriptionTime,DateUtils.getCurrentDate("yyyyMMdd"));
        queryWrapper.ge(PrescriptionInfo::getCreateTime,DateUtils.getCurrentDate("yyyyMMdd"));
        int nowCount = this.count(queryWrapper);
        Integer prescriptionTotal = prescriptionStatMapper.getPrescriptionTotal(prescriptionStatBaseVO);
        // Today's live count is added to the stored total, and a missing total counts as 0. For
        // example, 3 rows today with no stored total returns 3.
        return nowCount + Optional.ofNullable(prescriptionTotal).orElse(0);
    }

    /**
     * 根据处方单号返回处方理赔号
     * @param prescriptonNo
     * @return
     */
    @Override
    public String getPrescriptionInfoByPrescriptionNo(String prescriptonNo,String bussinessChannelId) {
        //第一个逻辑表对应的分表名
        List<String> tableNames = ShardCacheTableName.tableName.get(ShardCacheTableName.LOGIC_TABLE[0]);
        //依次在各分表中查询
        for (String tableName : tableNames) {
            // The physical tables of the first logical table are tried in cached order, and the
            // first non-empty claim number wins. Only when all of them return nothing is the
            // logical table name tried.
            String jztClaimNo = this.getBaseMapper().getPrescriptionInfoByPrescriptionNo(
                prescriptonNo,tableName,bussinessChannelId);
            if (!StringUtils.isEmpty(jztClaimNo)) {
                return jztClaimNo;
            }
        }
        //分表中均未查到时按逻辑表名查询
        return this.getBaseMapper().getPrescriptionInfoByPrescriptionNo(
            prescriptonNo,ShardCacheTableName.LOGIC_TABLE[0],bussinessChannelId);
    }

    /**
     * 提供根据查询条件返回处方列表
     * @param queryDto
     * @return 处方列表信息
     */
    @Override
    public List<PrescriptionInfoDetailDTO> getPrescriptionInfoLists(PrescriptionDetailListQueryDto queryDto) {

        QueryWrapper<PrescriptionInfo> queryWrapper = new QueryWrapper();
        // At least one of claim number list, id or prescription number list is required, or null
        // is returned.
        if(CollectionUtil.isEmpty(queryDto.getJztClaimNo()) && StrUtil.isEmpty(queryDto.getId()) && CollectionUtil.isEmpty(queryDto.getPrescriptionNo())){
            log.error("查询处方的查询条件中：处方编号和处方原始编号和id都为空");
            return null;
        }
        // Only a null list skips this check, so a non-null claim list always becomes an IN
        // condition.
        if(!StringUtils.isEmpty(queryDto.getJztClaimNo())){
            queryWrapper.in("jzt_claim_no", queryDto.getJztClaimNo());
        }
        if(!StringUtils.isEmpty(queryDto.getId())){
            queryWrapper.eq("id", queryDto.getId());
        }
        if(!StringUtils.isEmpty(queryDto.getBussinessChannelId())){
            queryWrapper.eq("bussiness_channel_id", queryDto.getBussinessChannelId());
        }
        if(!StringUtils.isEmpty(queryDto.getBussinessChannel())){
            queryWrapper.eq("bussiness_channel", queryDto.getBussinessChannel());
        }
        if(!StringUtils.isEmpty(queryDto.getChannelId())){
            queryWrapper.eq("channel_id", queryDto.getChannelId());
        }
        if(!StringUtils.isEmpty(queryDto.getApplicationId())){
            queryWrapper.eq("application_id", queryDto.getApplicationId());
        }
        if(!StringUtils.isEmpty(queryDto.getHosCode())){
            queryWrapper.eq("hos_code", queryDto.getHosCode());
        }
        if(!StringUtils.isEmpty(queryDto.getChannel())){
            queryWrapper.eq("channel", queryDto.getChannel());
        }

        // When only prescription numbers are given, each one is resolved to a claim number and
        // unresolved ones are dropped. If none resolve, the method returns null.
        if(CollectionUtils.isEmpty(queryDto.getJztClaimNo()) && !CollectionUtils.isEmpty(queryDto.getPrescriptionNo())){
            List<String> jztClaimNos = new ArrayList<>();
            queryDto.getPrescriptionNo().forEach(e->{
                String prescriptionInfoByPrescriptionNo = getPrescriptionInfoByPrescriptionNo(e,queryDto.getBussinessChannelId());
                if(com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isNotBlank(prescriptionInfoByPrescriptionNo)){
                    jztClaimNos.add(prescriptionInfoByPrescriptionNo);
                }
            });
            if(CollectionUtils.isEmpty(jztClaimNos)){
                log.info("获取处方列表信息为空");
                return null;
            }
            queryWrapper.in("jzt_claim_no", jztClaimNos);
            // The resolved claim numbers are written back into the query DTO, so the child lookups
            // below use the same list as the header query.
            queryDto.setJztClaimNo(jztClaimNos);

        }
        queryWrapper.select(PrescriptionInfo.class,column -> true);
        List<PrescriptionInfo> prescriptionInfoList = getBaseMapper().selectList(queryWrapper);
        if (CollectionUtil.isEmpty(prescriptionInfoList)) {
            log.info("获取处方详情信息为空");
            return null;
        }
        // When the search was by id alone, the claim numbers come from the headers found, so the
        // children can still be loaded in bulk.
        if(CollectionUtils.isEmpty(queryDto.getJztClaimNo())){
            queryDto.setJztClaimNo(prescriptionInfoList.stream().map(PrescriptionInfo::getJztClaimNo).collect(Collectors.toList()));
        }
        List<PrescriptionInfoDetailDTO> prescriptionInfoVO = poToDtoConvert.toPDetailDTOList(prescriptionInfoList);
        if(PrescriptionDetailQueryDto.FillDataType.BASIC_INFO.code.equals(queryDto.getFillDataType())){
            return prescriptionInfoVO;
        }
        if(queryDto.getFillDataType()==null || (queryDto.getFillDataType().equals(PrescriptionDetailQueryDto.FillDataType.PLUS_DRUG_INFO.code))){
            List<PrescriptionDrugs> prescriptionDrugs = iPrescriptionDrugsService.getPrescriptionDrugsByJZTClaimNoList(queryDto.getJztClaimNo());
            // Drugs are grouped by claim number and attached to each header. A header with no
            // drugs gets the converter's result for a missing key.
            Map<String, List<PrescriptionDrugs>> prescriptionDrugsMap = prescriptionDrugs.stream().collect(Collectors.groupingBy(PrescriptionDrugs::getJztClaimNo));
            prescriptionInfoVO.forEach(prescriptionInfoDetailDTO -> {
                prescriptionInfoDetailDTO.setPrescriptionDrugsList(ManageRuleAssembler.toDRUGVOList(prescriptionDrugsMap.get(prescriptionInfoDetailDTO.getJztClaimNo())));
            });
        }
        if(queryDto.getFillDataType()==null || (queryDto.getFillDataType().equals(PrescriptionDetailQueryDto.FillDataType.PLUS_DIAGN_INFO.code))){
            List<PrescriptionDiagns> prescriptionDiagns = iPrescriptionDiagnsService.getPrescriptionDiagnsByJZTClaimNoList(queryDto.getJztClaimNo());
            // Diagnoses are attached only when at least one row exists for any of the claim
            // numbers.
            if(!CollectionUtils.isEmpty(prescriptionDiagns)){
                Map<String, List<PrescriptionDiagns>> prescriptionDiagnsMap = prescriptionDiagns.stream().collect(Collectors.groupingBy(PrescriptionDiagns::getJztClaimNo));
                prescriptionInfoVO.forEach(prescriptionInfoDetailDTO -> {
                    prescriptionInfoDetailDTO.setPrescriptionDiagnsList(ManageRuleAssembler.toDIAGNSVOList(prescriptionDiagnsMap.get(prescriptionInfoDetailDTO.getJztClaimNo())));
                });
            }
        }
        return prescriptionInfoVO;
    }

    @Override
    public void getDayPrescriptionValid(IPage page) {
        // Both bounds are formatted strings. The effective-time bound is the same time tomorrow,
        // and the creation window starts one month back.
        String nextDay = DateUtils.addDayToDate(1, new Date(), "yyyy-MM-dd HH:mm:ss");
        String preMonth = DateUtils.addMothToDate(-1, new Date(), "yyyy-MM-dd HH:mm:ss");
        LambdaQueryWrapper<PrescriptionInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.select(PrescriptionInfo::getJztClaimNo, PrescriptionInfo::getPrescriptionEffectiveTime);
        queryWrapper.eq(PrescriptionInfo::getValidState, 1);

        queryWrapper.ge(PrescriptionInfo::getCreateTime, preMonth);
        queryWrapper.le(PrescriptionInfo::getPrescriptionEffectiveTime, nextDay);

        // The page passed in is filled in place, with only claim number and effective time
        // selected, for rows still valid (1).
        this.page(page, queryWrapper);
    }

    @Override
    public void updatePrescriptionByEffectiveTime() {
        // A bulk version of the per-record expiry. Valid rows created within the last month whose
        // effective time is at or before now are set to 0.
        String currentDay = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        String preMonth = DateUtils.addMothToDate(-1, new Date(), "yyyy-MM-dd HH:mm:ss");
        LambdaUpdateWrapper<PrescriptionInfo> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PrescriptionInfo::getValidState, 1);
        updateWrapper.ge(PrescriptionInfo::getCreateTime, preMonth);
        updateWrapper.le(PrescriptionInfo::getPrescriptionEffectiveTime, currentDay);
        updateWrapper.set(PrescriptionInfo::getValidState, 0);
        this.update(updateWrapper);
    }

    @Override
    public void updatePrescriptionVaildByJztClaimNo(String jztClaimNo) {
        String currentDay = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        LambdaUpdateWrapper<PrescriptionInfo> updateWrapper = new LambdaUpdateWrapper<>();
        // The update still requires validState 1 and an effective time at or before now. A task
        // that fires early, or for a record whose time was extended or that was already
        // invalidated, changes nothing.
        updateWrapper.eq(PrescriptionInfo::getJztClaimNo, jztClaimNo);
        updateWrapper.le(PrescriptionInfo::getPrescriptionEffectiveTime, currentDay);
        updateWrapper.eq(PrescriptionInfo::getValidState, 1);
        updateWrapper.set(PrescriptionInfo::getValidState, 0);
        this.update(updateWrapper);
    }

    @Override
    @Async("taskExecutor")
    public void pullPrescriptionVaildQueue(String jztClaimNo) {
        if (!StringUtils.isEmpty(jztClaimNo)) {
            // The row is read back by claim number, so the caller must have saved it first.
            PrescriptionInfo prescriptionInfo = this.getOne(new LambdaQueryWrapper<PrescriptionInfo>().
                    eq(PrescriptionInfo::getJztClaimNo, jztClaimNo));
            // Only rows that have an effective time and validState "1" can be queued.
            if (!StringUtils.isEmpty(prescriptionInfo.getPrescriptionEffectiveTime()) && "1".equals(prescriptionInfo.getValidState())) {
                    String vaild = prescriptionInfo.getPrescriptionEffectiveTime();
                    // If the time cannot be parsed, expireTime stays 0. The difference below is
                    // then negative and a task is still queued, with expire time 0.
                    long expireTime = 0;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        expireTime = sdf.parse(vaild).getTime();
                    } catch (Exception e) {
                        log.error("处方：{}有效期{}计算错误:{}", prescriptionInfo.getJztClaimNo(), vaild, e.getMessage());
                    }
                    // 一天内到期的处方加入延迟队列，到期后置为失效
                    if ((expireTime - System.currentTimeMillis()) <= 24 * 60 * 60 * 1000) {
                        // The task passes its claim number argument to
                        // updatePrescriptionVaildByJztClaimNo, which re-checks validity and expiry
                        // at the moment it runs.
                        DelayTask<java.util.function.Consumer<Object>> task = new DelayTask<>(claimNo -> {
                            log.info("更新处方状态为过期失效jztClaimNo:{}", claimNo);
                            this.updatePrescriptionVaildByJztClaimNo(claimNo.toString());
                        }, expireTime, prescriptionInfo.getJztClaimNo());
                        delayQueueManager.addTask(task);
                    }
            }
        }
    }

}
