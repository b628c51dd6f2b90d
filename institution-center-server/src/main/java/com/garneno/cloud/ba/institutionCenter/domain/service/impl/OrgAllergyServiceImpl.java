/*
 * Serves an institution's allergen dictionary through three paths: a per-channel statistics page,
 * a paged listing for one institution and channel, and a batch save-or-update. The statistics path
 * takes channel codes from the request or, if none are given, from the user-info service. It then
 * labels each row with a name looked up in the channelSource JSON. The batch path validates every
 * item first and collects rejects, writing only when nothing was rejected. It then records one
 * sync log entry per written row and one push log for the batch, or a single failure push log
 * listing the rejects.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgAllergyMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgAllergy;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgAllergyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergySaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.util.CodeCheckoutUtil;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 机构过敏源 服务实现类
 * </p>
 *
 */
@Service
public class OrgAllergyServiceImpl extends ServiceImpl<OrgAllergyMapper, OrgAllergy> implements IOrgAllergyService {

    private static final Logger log = LoggerFactory.getLogger(OrgAllergyServiceImpl.class);

    /**
     * JSON object text mapping an application code to its display name; it is parsed for each
     * statistics row to fill applicationName.
     */
    @Value("${channelSource}")
    private String channelSource;

    @Autowired
    private OrgAllergyMapper orgAllergyMapper;

    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    @Autowired
    private ISyncLogService iSyncLogService;

    @Autowired
    private IUserInfoService iUserInfoService;

    /**
     * Validates an application code and institution code pair; an item failing it is rejected
     * before any other check runs.
     */
    @Autowired
    private CodeCheckoutUtil codeCheckoutUtil;

    /**
     * 渠道统计
     * @param institutionDicDepartmentCountVO
     * @return
     */
    @Override
    public Result<IPage<InstitutionAllergyStatisticsDTO>> allergyCountList(InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO) {


        // Page built from the request's page number and size; both return paths wrap their records
        // with this same page object.
        Page page = PageResponseUtil.pagePaging(institutionDicDepartmentCountVO.getP(),institutionDicDepartmentCountVO.getSize());

        Map<String,Object> param = new HashMap<>();
        //入参机构信息
        if(!StringUtils.isEmpty(institutionDicDepartmentCountVO.getInstitutionName())){
            param.put("institutionName",institutionDicDepartmentCountVO.getInstitutionName());
        }
        //入参渠道code
        if(StringUtils.isEmpty(institutionDicDepartmentCountVO.getApplicationCode())){//为空时查询所有
            // With no channel given, the filter covers every code the user-info service returns,
            // read from each entry's code key.
            List<Map<String,String>> list =  iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            param.put("applicationCode",collect);
        }else{
            // A comma-separated value becomes a list, so "a,b" filters on the two codes a and b.
            param.put("applicationCode", Arrays.asList(institutionDicDepartmentCountVO.getApplicationCode().split(",")));
        }

        // The mapper gets the page for pagination plus the map, where institutionName is present
        // only when given and applicationCode is always a list.
        List<InstitutionAllergyStatisticsDTO> list = orgAllergyMapper.AllergyCountList(page,param);

        for (InstitutionAllergyStatisticsDTO institutionAllergyStatisticsDTO : list) {

            // 解析数据
            Map<String,String>  map = (Map)JSON.parse(channelSource);
            //遍历数据
            for (Map.Entry<String,String> mapTime : map.entrySet()) {
                // The first key equal to the row's code supplies its name; a code absent from
                // channelSource leaves applicationName unset.
                if(institutionAllergyStatisticsDTO.getApplicationCode().equals(mapTime.getKey())){

                    institutionAllergyStatisticsDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }

        // On an empty result the success payload is a page object with no records.
        if (CollectionUtils.isEmpty(list)){

            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        
        return Result.success(PageResponseUtil.pageContent(page, list));
    }

    /**
     * 机构过敏源
     *
     * @param param
     * @return
     */
    @Override
    public Result<IPage<InstitutionAllergyDTO>> getAll(InstitutionAllergyGetVO param) {

        Page page = PageResponseUtil.pagePaging(param.getP(), param.getSize());

        // Restricts rows to exactly the requested institution and channel, newest update first;
        // the name filter below adds a substring match only when a name is given.
        LambdaQueryWrapper<OrgAllergy> eq = new LambdaQueryWrapper<OrgAllergy>()
                .eq(OrgAllergy::getInstitutionCode, param.getInstitutionCode())
                .eq(OrgAllergy::getApplicationCode, param.getApplicationCode())
                .orderByDesc(OrgAllergy::getUpdateTime);

        if (!org.apache.commons.lang.StringUtils.isEmpty(param.getName())) {// 名称
            eq.like(OrgAllergy::getName, param.getName());
        }

        List<OrgAllergy> orgDiseases = orgAllergyMapper.selectPage(page, eq).getRecords();

        if (CollectionUtils.isEmpty(orgDiseases)) {
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }

        List<InstitutionAllergyDTO> list = new ArrayList<>();
        orgDiseases.forEach(x -> {
            // A stored status equal to the YES type is shown with YES's description, and any other
            // value with NO's description.
            InstitutionAllergyDTO build = InstitutionAllergyDTO.builder().id(x.getId()).code(x.getCode()).name(x.getName())
                    .status(StatusType.YES.getType().equals(new Integer(x.getStatus())) ? StatusType.YES.getDesc() : StatusType.NO.getDesc()).updateTime(x.getUpdateTime()).build();
            list.add(build);
        });

        return Result.success(PageResponseUtil.pageContent(page, list));
    }

    /**
     * 新增或修改机构过敏源
     * @param param
     * @return
     */
    @Override
    public Result saveOrUpdate(ValidList<InstitutionAllergySaveVO> param) {


        // Rejected input items, kept as received; they are later serialized as the failure reason.
        List<InstitutionAllergySaveVO> errorList = new LinkedList<>();
        // Entities that passed every check, in input order; also searched to catch duplicates
        // among earlier items of the same batch.
        List<OrgAllergy> saveOrUpdateList = new LinkedList<>();

        param.forEach(x -> {

            //渠道、机构验证
            Boolean checkout = codeCheckoutUtil.applicationCodeAndInstitutionCodeCheckout(x.getApplicationCode(),x.getInstitutionCode());
            // A failed channel/institution check rejects the item without logging anything.
            if(!checkout){

                errorList.add(x);
                return;
            }
            //字段为空验证
            if (org.apache.commons.lang.StringUtils.isEmpty(x.getName()) || org.apache.commons.lang.StringUtils.isEmpty(x.getInstitutionCode())
                    || org.apache.commons.lang.StringUtils.isEmpty(x.getApplicationCode()) || null == x.getStatus() || org.apache.commons.lang.StringUtils.isEmpty(x.getOperateApp())) {

                // The log line prints the whole batch, not only the failing item.
                log.info("Error parameters =========> {}", JSONObject.toJSONString(param));
                errorList.add(x);
                return;
            }
            //如果code为空则生成code
            if (org.apache.commons.lang.StringUtils.isBlank(x.getCode())) {
                // The generated code is written back into the input item, so the duplicate checks,
                // the copied entity and the save-time JSON all use it.
                x.setCode(IdGenerator.getNewId(InstitutionDicType.ORG_ALLERGY.getDesc()));
            }

            // Duplicate check within the item's institution and channel. A new item is rejected if
            // a row there has the same name or the same code. An update excludes its own id, so
            // keeping its own name and code still passes.
            QueryWrapper<OrgAllergy> queryWrapper = new QueryWrapper<OrgAllergy>().eq("institution_code",x.getInstitutionCode()).eq("application_code",x.getApplicationCode());
            if (x.getId() == null){

                queryWrapper.and(wrapper -> wrapper.eq("name",x.getName()).or().eq("code",x.getCode()));
            }else{
                queryWrapper.ne("id",x.getId());
                queryWrapper.and(wrapper -> wrapper.eq("name",x.getName()).or().eq("code",x.getCode()));

            }


            // Both the table and the earlier accepted items of this batch are checked. For
            // example, if two new items in one institution and channel share a name, the second is
            // rejected even though neither exists in the table yet.
            List<OrgAllergy> orgAllergies = orgAllergyMapper.selectList(queryWrapper);
            boolean inBatch = saveOrUpdateList.stream().anyMatch(s -> x.getInstitutionCode().equals(s.getInstitutionCode()) && x.getApplicationCode().equals(s.getApplicationCode())
                    && (x.getName().equals(s.getName()) || x.getCode().equals(s.getCode())));
            if (!orgAllergies.isEmpty() || inBatch) {
                errorList.add(x);
                return;
            }

            OrgAllergy orgAllergy = new OrgAllergy();
            // Copies same-named properties from the request item, including id, so an item
            // carrying an id becomes an update of that row.
            BeanUtils.copyProperties(x, orgAllergy);


            if (x.getId() != null) {  //修改
                OrgAllergy allergy = orgAllergyMapper.selectById(x.getId());
                // Compares the stored row with the incoming values; a non-empty result has
                // operateApp removed before it is serialized as the update JSON, otherwise json
                // keeps whatever the copy set.
                Map<String, Object> map = ObjectContrastUtil.contrastUtil(allergy, orgAllergy);
                if (!map.isEmpty()) {

                    map.remove("operateApp");
                    String json = JSONObject.toJSONString(map);
                    orgAllergy.setJson(json);
                }

            }else{
                //新增
                String json = JSONObject.toJSONString(x,SerializerFeature.WriteMapNullValue);
                // A new item's JSON is the full request item with null fields written out, so the
                // log shows every field.
                orgAllergy.setJson(json);
            }
            //记入集合
            saveOrUpdateList.add(orgAllergy);

        });

        // Counts of accepted and rejected items for the whole batch.
        log.info("正确数据：{} 错误数据：{}",saveOrUpdateList.size(),errorList.size());

        // Writes happen only when every item passed; one rejected item means nothing in the batch
        // is saved or updated.
        if (errorList.isEmpty()) {

            List<SyncLogVo> syncSaveLogVoLists = new LinkedList<>();
            List<SyncLogVo> syncUpdateLogVoLists = new LinkedList<>();
            List<OrgAllergy> saveList = new ArrayList<>();
            List<OrgAllergy> updateList = new ArrayList<>();
            saveOrUpdateList.forEach(x -> {
                // Items without an id become inserts, the rest updates by id.
                if (x.getId() == null){
                    saveList.add(x);
                }else{
                    updateList.add(x);
                }
            });

            if (!saveList.isEmpty()) {
                // Inserts run before the sync logs are built, because the save log entries below
                // read each entity's id, which the insert must have set.
                this.saveBatch(saveList);
            }
            if (!updateList.isEmpty()) {
                this.updateBatchById(updateList);
            }

            //修改同步日志
            if (!updateList.isEmpty()){
                updateList.forEach(x -> {
                    // An update gets a sync log entry only if its json is non-blank, so an update
                    // whose json was never set leaves no entry.
                    if (org.apache.commons.lang.StringUtils.isNotBlank(x.getJson())) {
                        SyncLogVo syncLogVo = new SyncLogVo();
                        syncLogVo.setDataType(LogDataType.ORG.getType());
                        syncLogVo.setDicType(InstitutionDicType.ORG_ALLERGY.getType());
                        syncLogVo.setDicId(x.getId().toString());
                        syncLogVo.setType("update");
                        syncLogVo.setUpdateJson(x.getJson());
                        syncLogVo.setOperateApp(x.getOperateApp());
                        syncLogVo.setInstitutionCode(x.getInstitutionCode());
                        syncLogVo.setApplicationCode(x.getApplicationCode());
                        // Update entries go into syncSaveLogVoLists, the same list that later
                        // receives the save entries.
                        syncSaveLogVoLists.add(syncLogVo);
                    }
                });
            }

            //新增加同步日志
            if (!saveList.isEmpty()){
                saveList.forEach(x -> {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setDicType(InstitutionDicType.ORG_ALLERGY.getType());
                    syncLogVo.setDicId(x.getId().toString());
                    syncLogVo.setType("save");
                    syncLogVo.setUpdateJson(x.getJson());
                    syncLogVo.setOperateApp(x.getOperateApp());
                    syncLogVo.setInstitutionCode(x.getInstitutionCode());
                    syncLogVo.setApplicationCode(x.getApplicationCode());
                    syncSaveLogVoLists.add(syncLogVo);
                });
            }
            iSyncLogService.saveDicLog(syncSaveLogVoLists);
            // Nothing above adds to syncUpdateLogVoLists, so this call passes an empty list.
            iSyncLogService.saveDicLog(syncUpdateLogVoLists);

            SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
            syncPushLogVo.setStatus("success");
            syncPushLogVo.setType(LogDataType.ORG.getType());
            syncPushLogVo.setDicType(InstitutionDicType.ORG_ALLERGY.getType());
            // operateApp is taken from the first accepted item, so this path needs the batch to
            // hold at least one item.
            syncPushLogVo.setOperateApp(saveOrUpdateList.get(0).getOperateApp());

            iSyncPushLogService.savePushLog(syncPushLogVo);

            return Result.success();
        }else{

            // The rejected items are serialized once and used as both the push log reason and the
            // failure message.
            String json = JSONArray.toJSONString(errorList);
            SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
            syncPushLogVo.setReason(json);
            syncPushLogVo.setStatus("fail");
            syncPushLogVo.setType(LogDataType.ORG.getType());
            syncPushLogVo.setDicType(InstitutionDicType.ORG_ALLERGY.getType());
            // operateApp for the failure push log comes from the first rejected item.
            syncPushLogVo.setOperateApp(errorList.get(0).getOperateApp());

            iSyncPushLogService.savePushLog(syncPushLogVo);

            return Result.failure("error parameters =========> {" + json + "}");
        }



    }


}
