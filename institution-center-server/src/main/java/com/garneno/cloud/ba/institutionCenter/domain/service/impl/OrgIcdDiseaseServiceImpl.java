/*
 * Synchronises an organisation's ICD disease dictionary and serves queries over it.
 * saveIcdDiseaseInfo validates each incoming row, sorts it into an insert, an update or a
 * rejection, and then, inside a transaction template, either records one failed push log and saves
 * nothing, or saves every accepted row together with per-row sync logs and a success push log.
 * queryOrgIcdDiseaseDetailList turns optional filters into a parameter map for a paged mapper
 * query. icdVersionsPullDownList asks the remote disease-match API for ICD versions of a channel.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgIcdDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcdDisease;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;
import com.garneno.jk.intelligence.range.request.DiseaseMatchBaseReq;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @ClassName OrgIcdDiseaseServiceImpl
 * @Description 机构ICD疾病服务实现类
 */
@Service
public class OrgIcdDiseaseServiceImpl extends ServiceImpl<OrgIcdDiseaseMapper, OrgIcdDisease> implements IOrgIcdDiseaseService {

    private static final Logger log = LoggerFactory.getLogger(OrgIcdDiseaseServiceImpl.class);

    /**
     * Runs the save-and-log block of saveIcdDiseaseInfo.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private ISyncLogService iSyncLogService;

    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    @Autowired
    private IUserInfoService iUserInfoService;

    /**
     * Used by checkInfo to count matches for an application and institution code pair.
     */
    @Autowired
    private InstitutionInfoMapper institutionInfoMapper;

    /**
     * Remote client whose getIcdVersion call feeds icdVersionsPullDownList.
     */
    @Autowired
    private DiseaseMatchOpenApi diseaseMatchOpenApi;


    /**
     * Works in two passes: the forEach builds addList and errorList without writing anything, then
     * the template block acts on them. The list must be non-empty, because the push log reads its
     * first element. Any single rejected row makes the whole batch fail.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveIcdDiseaseInfo(List<OrgIcdDiseaseVo> orgIcdDiseaseList) {
        // Holds both new and changed rows; operateType tells them apart for the sync log.
        List<OrgIcdDisease> addList = new LinkedList<>();
        // Keeps the rejected VOs as received; the push log stores them as the failure reason.
        List<OrgIcdDiseaseVo> errorList = new LinkedList<>();
        orgIcdDiseaseList.forEach(x -> {
                //校验参数是否正确
                if (checkInfo(x)){
                    errorList.add(x);
                    // Returning from the lambda only skips this element; the forEach moves on to
                    // the next one.
                    return;
                }
            //id为空，进行新增
            if (StringUtils.isEmpty(x.getId())) {
                // Institution, application, org ICD code and code together form the unique key. An
                // insert is rejected if any stored row or earlier row of this batch already has it.
                LambdaQueryWrapper<OrgIcdDisease> eq = new LambdaQueryWrapper<OrgIcdDisease>()
                        .eq(OrgIcdDisease::getInstitutionCode, x.getInstitutionCode())
                        .eq(OrgIcdDisease::getApplicationCode, x.getApplicationCode())
                        .eq(OrgIcdDisease::getOrgIcdCode, x.getOrgIcdCode())
                        .eq(OrgIcdDisease::getCode, x.getCode());
                List<OrgIcdDisease> orgIcdDiseases = baseMapper.selectList(eq);
                // addList also holds rows queued for update, so a new row is rejected when its key
                // matches an earlier update in the batch as well. For example, two id-less rows
                // with the same four codes: the first is queued and the second goes to errorList.
                if (!CollectionUtils.isEmpty(orgIcdDiseases) || addList.stream().anyMatch(o ->
                        Objects.equals(o.getInstitutionCode(), x.getInstitutionCode())
                                && Objects.equals(o.getApplicationCode(), x.getApplicationCode())
                                && Objects.equals(o.getOrgIcdCode(), x.getOrgIcdCode())
                                && Objects.equals(o.getCode(), x.getCode()))) {
                    //数据重复
                    errorList.add(x);
                } else { //添加数据
                    OrgIcdDisease orgIcdDisease = new OrgIcdDisease();
                    BeanUtils.copyProperties(x, orgIcdDisease);
                    //记录推送数据信息json串
                    orgIcdDisease.setJson(JSONObject.toJSONString(x,SerializerFeature.WriteMapNullValue));
                    orgIcdDisease.setOperateType(AuditerType.SAVE.getType());
                    addList.add(orgIcdDisease);
                }
            } else {
                //首先校验一下唯一键是不是重复
                LambdaQueryWrapper<OrgIcdDisease> eq = new LambdaQueryWrapper<OrgIcdDisease>()
                        .eq(OrgIcdDisease::getInstitutionCode, x.getInstitutionCode())
                        .eq(OrgIcdDisease::getApplicationCode, x.getApplicationCode())
                        .eq(OrgIcdDisease::getOrgIcdCode, x.getOrgIcdCode())
                        .eq(OrgIcdDisease::getCode, x.getCode())
                        .ne(OrgIcdDisease::getId, x.getId());
                // Excludes the row itself, so keeping its own key is allowed; a hit means the new
                // key belongs to another row.
                List<OrgIcdDisease> orgIcdDiseases = baseMapper.selectList(eq);

                LambdaQueryWrapper<OrgIcdDisease> eqId = new LambdaQueryWrapper<OrgIcdDisease>()
                        .eq(OrgIcdDisease::getId, x.getId());
                // Loads the stored row by id; it is the baseline for the change comparison.
                List<OrgIcdDisease> orgIcdDiseases1 = baseMapper.selectList(eqId);
                if (!CollectionUtils.isEmpty(orgIcdDiseases)) {
                    //数据重复
                    errorList.add(x);
                } else {
                    //数据不为空，进行修改
                    if (CollectionUtils.isEmpty(orgIcdDiseases1)) {
                        // An id that matches no stored row is treated as an error, not as an
                        // insert.
                        errorList.add(x);
                        return;
                    }
                     OrgIcdDisease orgIcdDisease = orgIcdDiseases1.get(0);
                    OrgIcdDisease orgIcdDisease1 = new OrgIcdDisease();
                    BeanUtils.copyProperties(x, orgIcdDisease1);
                    //找出所有发生改变的点
                    Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(orgIcdDisease, x);
                    String json = JSONObject.toJSONString(changedFields);
                    orgIcdDisease1.setJson(json);
                    orgIcdDisease1.setOperateType(AuditerType.UPDATE.getType());
                    addList.add(orgIcdDisease1);
                }
            }
        });
        // Both are declared outside the lambda and filled inside it. The map carries the outcome
        // out of the callback, because the callback returns only Boolean.TRUE.
        List<SyncLogVo> syncLogVoList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // Under the template's default propagation, this block joins the transaction of the
        // annotated method when one is active.
        transactionTemplate.execute((transactionStatus)->{
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            syncPushLog.setType(LogDataType.ORG.getType());
            syncPushLog.setDicType(InstitutionDicType.ORG_ICD_DISEASE.getType());
            // Institution, application and operating app for the whole push log come from the
            // first element only, even when later rows differ.
            syncPushLog.setInstitutionCode(orgIcdDiseaseList.get(0).getInstitutionCode());
            syncPushLog.setApplicationCode(orgIcdDiseaseList.get(0).getApplicationCode());
            syncPushLog.setOperateApp(orgIcdDiseaseList.get(0).getOperateApp());
            if (!errorList.isEmpty()) {
                // On failure addList is discarded, so rows that passed validation in this batch
                // are not stored either.
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.ERROR.getCode());
                map.put("message","数据同步失败");
            } else {
                if (!addList.isEmpty()) {
                    // MyBatis-Plus saveOrUpdateBatch chooses insert or update per entity, based on
                    // its id.
                    saveOrUpdateBatch(addList);
                }
                for (OrgIcdDisease orgIcdDisease : addList) {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setType(orgIcdDisease.getOperateType());
                    syncLogVo.setOperateApp(orgIcdDisease.getOperateApp());
                    syncLogVo.setInstitutionCode(orgIcdDisease.getInstitutionCode());
                    syncLogVo.setApplicationCode(orgIcdDisease.getApplicationCode());
                    syncLogVo.setDicType(InstitutionDicType.ORG_ICD_DISEASE.getType());
                    // Runs after the batch save, so it relies on that save having filled the id of
                    // newly inserted rows.
                    syncLogVo.setDicId(orgIcdDisease.getId().toString());
                    syncLogVo.setUpdateJson(orgIcdDisease.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                if (!syncLogVoList.isEmpty()) {
                    iSyncLogService.saveDicLog(syncLogVoList);
                }
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.SUCCESS.getCode());
                map.put("message","数据同步成功");
            }
            return Boolean.TRUE;
        });
        // The stored code is compared as an int after a string round trip; only the success code
        // returns Result.success.
        if(ResponseCode.SUCCESS.getCode() == Integer.parseInt(map.get("code").toString())){
            return Result.success();
        }
        return Result.failure("同步机构icd疾病信息失败");
    }

     /**
      * Returns true when the row is invalid, which is the reverse of what the name suggests. Code,
      * disease name, status and operating app must be non-empty, and status must equal the YES or
      * NO type. The database check comes last, so rows that fail the cheap field checks never
      * query it.
      */
     public boolean checkInfo(OrgIcdDiseaseVo orgIcdDiseaseVo){
        if (StringUtils.isEmpty(orgIcdDiseaseVo.getCode())){
            return true;
        }
        if (StringUtils.isEmpty(orgIcdDiseaseVo.getDiseaseName())){
            return true;
        }
        if (StringUtils.isEmpty(orgIcdDiseaseVo.getStatus())){
            return true;
        }
        if (!StatusType.YES.getType().equals(orgIcdDiseaseVo.getStatus()) &&
                !StatusType.NO.getType().equals(orgIcdDiseaseVo.getStatus())){
            return true;
        }
        if (StringUtils.isEmpty(orgIcdDiseaseVo.getOperateApp())){
            return true;
        }
        Integer count = institutionInfoMapper.checkout(orgIcdDiseaseVo.getApplicationCode()
                ,orgIcdDiseaseVo.getInstitutionCode());
        // A count of zero means the institution and application pair is unknown, so the row is
        // rejected.
        return count <= 0;
    }


    /**
     * Builds a parameter map for the mapper. Only filters the caller filled in become keys, except
     * applicationCode, which is always a list.
     */
    @Override
    public IPage<OrgIcdDiseaseDetailDTO> queryOrgIcdDiseaseDetailList(OrgIcdDiseaseDetailVo orgIcdDiseaseDetailVo) {
        // Page number and size come straight from the request; both must be non-null, because
        // intValue is called on them.
        Page page = new Page(orgIcdDiseaseDetailVo.getP().intValue(), orgIcdDiseaseDetailVo.getSize().intValue());
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(orgIcdDiseaseDetailVo.getInstitutionCode())) {
            map.put("institutionCode", orgIcdDiseaseDetailVo.getInstitutionCode());
        }
        if (!StringUtils.isEmpty(orgIcdDiseaseDetailVo.getOrgIcdCode())) {
            map.put("orgIcdCode", orgIcdDiseaseDetailVo.getOrgIcdCode());
        }
        if (!StringUtils.isEmpty(orgIcdDiseaseDetailVo.getDiseaseName())) {
            map.put("diseaseName", orgIcdDiseaseDetailVo.getDiseaseName());
        }
        if (!StringUtils.isEmpty(orgIcdDiseaseDetailVo.getCode())){
            map.put("code",orgIcdDiseaseDetailVo.getCode());
        }
        //判断是否传来源编号,如果没传，那么把所有的来源编号都查出来
        if (StringUtils.isEmpty(orgIcdDiseaseDetailVo.getApplicationCode())){
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            // Takes the "code" entry of each source map; maps without it contribute null to the
            // list.
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            map.put("applicationCode",collect);
        } else {
            // Accepts a comma-separated string: "A01,B02" becomes the list [A01, B02], and a value
            // without commas becomes a one-element list.
            map.put("applicationCode", Arrays.asList(orgIcdDiseaseDetailVo.getApplicationCode().split(",")));
        }
        return baseMapper.queryOrgIcdDiseaseDetailList(page, map);
    }

    /**
     * Forwards channelCode to the remote API. When the response carries no data, it returns an
     * empty list instead of null.
     */
    @Override
    public List<IcdVersionResp> icdVersionsPullDownList(String channelCode) {
        // icd版本
        DiseaseMatchBaseReq diseaseMatchBaseReq = new DiseaseMatchBaseReq();
        diseaseMatchBaseReq.setChannelCode(channelCode);
        BaseResponse<List<IcdVersionResp>> icdVersion = diseaseMatchOpenApi.getIcdVersion(diseaseMatchBaseReq);
        if (icdVersion.getData() == null) {
            return Lists.newLinkedList();
        }
        return icdVersion.getData();
    }
}
