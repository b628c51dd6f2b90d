/*
 * Receives batches of institution drug records, validates them, and saves them, alongside paged
 * list, count and detail queries over the same table. saveDrugInfo runs every record through
 * checkInfo and a duplicate check and sorts it into an insert/update list or an error list. A
 * single transaction then either writes only a failed push log, or saves the whole batch with one
 * dictionary log per record and a success push log. The list and count queries pass a parameter
 * map to OrgDrugMapper paging queries. The detail query turns stored type codes into their
 * descriptions.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.DrugSourceType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.DrugTypeValue;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.IsApartType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.MedicalInsuranceCatalogueType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.PrescriptionTypeValue;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.ProductTypeValue;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StorageConditionsType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgDrugMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDrug;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDrugService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;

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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 机构药品信息后台服务
 */
@Service
public class OrgDrugServiceImpl extends ServiceImpl<OrgDrugMapper, OrgDrug> implements IOrgDrugService {

    /**
     * Used only by queryDrugDetails, to note an id that matched no row.
     */
    private static final Logger log = LoggerFactory.getLogger(OrgDrugServiceImpl.class);
    /**
     * Wraps the write phase of saveDrugInfo so that the batch save, the dictionary logs and the
     * push log commit or roll back together.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private OrgDrugMapper orgDrugMapper;

    /**
     * Receives one dictionary log per saved or updated drug.
     */
    @Autowired
    private ISyncLogService iSyncLogService;

    /**
     * Receives one push log per saveDrugInfo call, marked either failed or successful.
     */
    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    /**
     * JSON object text mapping application codes to display names; drugCountList parses it to fill
     * in applicationName.
     */
    @Value("${channelSource}")
    private String channelSource;

    /**
     * Supplies the full set of application codes when a query gives none.
     */
    @Autowired
    private IUserInfoService iUserInfoService;

    /**
     * Confirms in checkInfo that a record's application and institution codes exist.
     */
    @Autowired
    private InstitutionInfoMapper institutionInfoMapper;

    /**
     * 机构药品信息同步
     * 1.校验数据是否合法
     * 2.区分待新增或待修改数据
     * 3.新增或修改数据类型重复校验
     * 4.保存同步信息至同步日志
     *
     * @param orgDrugVos 机构药品信息
     * @return
     */
    @Override
    public Result saveDrugInfo(List<OrgDrugVo> orgDrugVos) {
        // Holds the entities to write, both new and changed; operateType tells each dictionary log
        // whether it was a save or an update.
        List<OrgDrug> addList = new LinkedList<>();
        // Any entry here rejects the whole batch, so nothing in addList is written. For example,
        // if one of three records fails, none of the three is saved.
        List<OrgDrugVo> errorList = new LinkedList<>();
        // Inside this lambda, return acts as continue and moves on to the next record.
        orgDrugVos.forEach(x -> {
            // checkInfo returns true for an invalid record, so the record is rejected before any
            // duplicate query runs.
            if (checkInfo(x)) {
                errorList.add(x);
                return;
            }
            // A record without an id takes the insert path; one with an id takes the update path.
            if (StringUtils.isEmpty(x.getId())) {
                //判断数据类型是否重复
                LambdaQueryWrapper<OrgDrug> eq = new LambdaQueryWrapper<OrgDrug>()
                        .eq(OrgDrug::getInstitutionCode, x.getInstitutionCode())
                        .eq(OrgDrug::getApplicationCode, x.getApplicationCode())
                        .eq(OrgDrug::getCode, x.getCode());
                List<OrgDrug> plaIcdList = this.baseMapper.selectList(eq);

                // Institution code, application code and drug code together form the uniqueness
                // key. Any stored row or earlier row of this batch with the same key makes this
                // insert an error.
                if (!CollectionUtils.isEmpty(plaIcdList) || addList.stream().anyMatch(o ->
                        Objects.equals(o.getInstitutionCode(), x.getInstitutionCode())
                                && Objects.equals(o.getApplicationCode(), x.getApplicationCode())
                                && Objects.equals(o.getCode(), x.getCode()))) {
                    errorList.add(x);
                } else {
                    OrgDrug orgDrug = new OrgDrug();
                    BeanUtils.copyProperties(x, orgDrug);
                    orgDrug.setJson(JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue));
                    orgDrug.setOperateType(AuditerType.SAVE.getType());
                    addList.add(orgDrug);
                }
            } else {
                // The same uniqueness key as for inserts, but with the record's own id excluded.
                // An update that keeps its own code is therefore not counted as its own duplicate.
                LambdaQueryWrapper<OrgDrug> eq = new LambdaQueryWrapper<OrgDrug>()
                        .eq(OrgDrug::getInstitutionCode, x.getInstitutionCode())
                        .eq(OrgDrug::getApplicationCode, x.getApplicationCode())
                        .eq(OrgDrug::getCode, x.getCode())
                        .ne(OrgDrug::getId, x.getId());
                // Unlike the insert path, the update path checks only stored rows and not earlier
                // records of this batch.
                List<OrgDrug> plaIcdList = this.baseMapper.selectList(eq);

                LambdaQueryWrapper<OrgDrug> eqId = new LambdaQueryWrapper<OrgDrug>()
                        .eq(OrgDrug::getId, x.getId());
                // Loads the stored row so that it can be compared with the incoming data, and so
                // that an id with no stored row can be rejected.
                List<OrgDrug> drugByid = this.baseMapper.selectList(eqId);

                if (!CollectionUtils.isEmpty(plaIcdList)) {
                    errorList.add(x);
                } else {
                    // An id that matches no stored row cannot be updated, so the record is
                    // rejected.
                    if (CollectionUtils.isEmpty(drugByid)) {
                        errorList.add(x);
                        return;
                    }

                    OrgDrug drug = drugByid.get(0);
                    OrgDrug orgDrug = new OrgDrug();
                    // The copied id makes saveOrUpdateBatch treat this entity as an update of the
                    // stored row.
                    BeanUtils.copyProperties(x, orgDrug);
                    // The map that ObjectContrastUtil returns for the stored row and the incoming
                    // record becomes the update JSON. An insert instead keeps a full snapshot of
                    // the incoming record, with null fields included.
                    Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(drug, x);
                    String json = JSONObject.toJSONString(changedFields);
                    orgDrug.setJson(json);
                    orgDrug.setOperateType(AuditerType.UPDATE.getType());
                    addList.add(orgDrug);
                }
            }
        });
        // Filled inside the transaction, one entry per entity in addList, and written in a single
        // saveDicLog call.
        List<SyncLogVo> syncLogVoList = new ArrayList<>();
        // Carries the outcome out of the transaction lambda, which cannot assign local variables.
        // Only "code" is read afterwards.
        Map<String, Object> map = new HashMap<>();

        // The push log and any data writes share this transaction. An exception thrown inside
        // rolls them back and propagates out of saveDrugInfo.
        transactionTemplate.execute(transactionStatus -> {
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            syncPushLog.setType(LogDataType.ORG.getType());
            syncPushLog.setDicType(InstitutionDicType.ORG_DRUG.getType());
            // The push log takes its institution, application and operating app from the first
            // record only, so the batch must not be empty.
            syncPushLog.setInstitutionCode(orgDrugVos.get(0).getInstitutionCode());
            syncPushLog.setApplicationCode(orgDrugVos.get(0).getApplicationCode());
            syncPushLog.setOperateApp(orgDrugVos.get(0).getOperateApp());
            //校验失败或类型重复的数据记入错误日志
            if (!errorList.isEmpty()) {
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.ERROR.getCode());
                map.put("message", "数据同步失败");
            } else {
                //保存或更新机构药品信息
                if (!addList.isEmpty()) {
                    // MyBatis-Plus saveOrUpdateBatch inserts entities without an id and updates
                    // those whose id exists.
                    this.saveOrUpdateBatch(addList);
                }
                // This loop runs after the batch save, so the entities are read only once the save
                // has finished.
                for (OrgDrug orgDrug : addList) {
                    //保存机构字典日志
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    // Copies the SAVE or UPDATE type set while the record was sorted, so the log
                    // says whether the drug was added or changed.
                    syncLogVo.setType(orgDrug.getOperateType());
                    syncLogVo.setOperateApp(orgDrug.getOperateApp());
                    syncLogVo.setInstitutionCode(orgDrug.getInstitutionCode());
                    syncLogVo.setApplicationCode(orgDrug.getApplicationCode());
                    syncLogVo.setDicType(InstitutionDicType.ORG_DRUG.getType());
                    // Read after saveOrUpdateBatch, which is when new entities have an id.
                    syncLogVo.setDicId(orgDrug.getId().toString());
                    // For an insert this is the full incoming record; for an update it is the
                    // comparison map.
                    syncLogVo.setUpdateJson(orgDrug.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                if (!syncLogVoList.isEmpty()) {
                    iSyncLogService.saveDicLog(syncLogVoList);
                }

                // The success push log is written last, after the drug rows and dictionary logs in
                // the same transaction.
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                iSyncPushLogService.savePushLog(syncPushLog);

                map.put("code", ResponseCode.SUCCESS.getCode());
                map.put("message", "数据同步成功");
            }
            // The return value is not used; the outcome travels through map.
            return Boolean.TRUE;
        });

        // Reads back the code stored in map and compares it with the success code. Anything else
        // gives a failure result.
        if (ResponseCode.SUCCESS.getCode() == (Integer.parseInt(map.get("code").toString()))) {
            return Result.success();
        }
        return Result.failure("同步机构药品信息失败");
    }

    /**
     * 校验机构药品信息，不合法时返回true
     *
     * @param orgDrugVo 机构药品信息
     * @return
     */
    public boolean checkInfo(OrgDrugVo orgDrugVo) {
        // The required text fields come first. Any empty one marks the record invalid at once.
        if (StringUtils.isEmpty(orgDrugVo.getInstitutionCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getApplicationCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getName())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getDrugSpecifications())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getEnterpriseCnName())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getStatus())) {
            return true;
        }
        if (StringUtils.isEmpty(orgDrugVo.getOperateApp())) {
            return true;
        }
        // The enum fields must equal one of the listed types exactly. A null or unknown value, for
        // example a drug source that is neither IN nor OUT, makes the record invalid.
        if (!(DrugSourceType.OUT.getType().equals(orgDrugVo.getDrugSourceName()) || DrugSourceType.IN.getType().equals(orgDrugVo.getDrugSourceName()))) {
            return true;
        }
        if (!(MedicalInsuranceCatalogueType.YES.getType().equals(orgDrugVo.getMedicalInsuranceCatalogue()) ||
                MedicalInsuranceCatalogueType.NO.getType().equals(orgDrugVo.getMedicalInsuranceCatalogue()))) {
            return true;
        }
        if (!(StorageConditionsType.NORMAL.getType().equals(orgDrugVo.getStorageConditions()) ||
                StorageConditionsType.COLD.getType().equals(orgDrugVo.getStorageConditions()) ||
                StorageConditionsType.SHADE.getType().equals(orgDrugVo.getStorageConditions()))) {
            return true;
        }
        // isApart and status are compared with == against the enum types, unlike the equals checks
        // used for the other fields.
        if (!(IsApartType.YES.getType() == orgDrugVo.getIsApart() || IsApartType.NO.getType() == orgDrugVo.getIsApart())) {
            return true;
        }
        if (!(StatusType.YES.getType() == orgDrugVo.getStatus() || StatusType.NO.getType() == orgDrugVo.getStatus())) {
            return true;
        }
        if (!(DrugTypeValue.OTCAL.getType().equals(orgDrugVo.getDrugTypeValue()) ||
                DrugTypeValue.OTCA.getType().equals(orgDrugVo.getDrugTypeValue()) ||
                DrugTypeValue.CFY.getType().equals(orgDrugVo.getDrugTypeValue()) ||
                DrugTypeValue.OTCO.getType().equals(orgDrugVo.getDrugTypeValue()) ||
                DrugTypeValue.OTCBL.getType().equals(orgDrugVo.getDrugTypeValue()) ||
                DrugTypeValue.OTCB.getType().equals(orgDrugVo.getDrugTypeValue()))) {
            return true;
        }
        if (!(ProductTypeValue.ZXCY.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.ZY.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.QX.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.BJSP.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.RYBH.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.HZP.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.XDYP.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.JKQT.getType().equals(orgDrugVo.getProductTypeValue()) ||
                ProductTypeValue.YCL.getType().equals(orgDrugVo.getProductTypeValue()))) {
            return true;
        }
        if (!(PrescriptionTypeValue.ONE.getType().equals(orgDrugVo.getPrescriptionTypeValue()) ||
                PrescriptionTypeValue.DOUBLE.getType().equals(orgDrugVo.getPrescriptionTypeValue()))) {
            return true;
        }
        //不存在申请机构及code
        Integer count = institutionInfoMapper.checkout(orgDrugVo.getApplicationCode(), orgDrugVo.getInstitutionCode());

        // The database lookup runs last, so it only happens for records that passed every field
        // check. A count of zero or less means the application/institution pair is not registered,
        // and the record is invalid.
        return count<=0;
    }

    /**
     * 机构药品信息列表查询
     *
     * @param orgDrugListVo 机构药品信息查询类
     * @return
     */
    @Override
    public Result<IPage<OrgDrugDTO>> queryDrugList(OrgDrugListVo orgDrugListVo) {
        // Page number p and size come straight from the request and go into the MyBatis-Plus Page
        // that the mapper fills.
        Page pageConf = new Page();
        pageConf.setCurrent(orgDrugListVo.getP());
        pageConf.setSize(orgDrugListVo.getSize());

        // Passed whole to queryDrugListPage as its parameter map. The optional filters below are
        // put in only when they are given.
        Map<String, Object> vo = new HashMap<String, Object>();
        vo.put("institutionCode", orgDrugListVo.getInstitutionCode());
        //申请机构为空时 查询所有机构
        if (StringUtils.isEmpty(orgDrugListVo.getApplicationCode())) {
            // With no application code in the request, the query uses the "code" value of every
            // entry that getSourceCode returns.
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            vo.put("applicationCode", collect);
        } else {
            // Splits a comma-separated application code into a list, for example "A01,B02" becomes
            // [A01, B02]. The list form matches the one built in the other branch.
            vo.put("applicationCode", Arrays.asList(orgDrugListVo.getApplicationCode().split(",")));
        }
        //机构药品编码
        if (!StringUtils.isEmpty(orgDrugListVo.getCode())) {
            vo.put("code", orgDrugListVo.getCode());
        }
        //机构药品名称
        if (!StringUtils.isEmpty(orgDrugListVo.getName())) {
            vo.put("name", orgDrugListVo.getName());
        }
        //药品状态
        if (!StringUtils.isEmpty(orgDrugListVo.getStatus())) {
            vo.put("status", orgDrugListVo.getStatus());
        }

        IPage<OrgDrugDTO> orgDrugCountDTOS = orgDrugMapper.queryDrugListPage(pageConf, vo);
        return Result.success(orgDrugCountDTOS);
    }

    /**
     * 机构药品信息详情查询
     *
     * @param orgDrugDetailsVo 机构药品信息查询类
     * @return
     */
    @Override
    public Result<OrgDrugDTO> queryDrugDetails(OrgDrugDetailsVo orgDrugDetailsVo) {
        // Looks up by id alone. A list is used so that a missing row can be detected without an
        // exception.
        LambdaQueryWrapper<OrgDrug> eq = new LambdaQueryWrapper<OrgDrug>().eq(OrgDrug::getId, orgDrugDetailsVo.getId());

        List<OrgDrug> orgDrugs = this.baseMapper.selectList(eq);

        if(CollectionUtils.isEmpty(orgDrugs)){
            log.info("获取药品信息详情为空,对应id为:" + orgDrugDetailsVo.getId());
            // A missing row still gives a success result, but its data is an empty list rather
            // than an OrgDrugDTO.
            return Result.success(new ArrayList<>());
        }

        OrgDrugDTO orgDrugDTO = new OrgDrugDTO();
        BeanUtils.copyProperties(orgDrugs.get(0),orgDrugDTO);
        // These four two-way fields fall back to the second description for any stored value that
        // does not match the first type. For example, a drug source other than IN is shown as
        // OUT's description.
        orgDrugDTO.setIsApart(IsApartType.YES.getType() == orgDrugs.get(0).getIsApart() ? IsApartType.YES.getDesc() : IsApartType.NO.getDesc());
        orgDrugDTO.setStatus(StatusType.YES.getType() == orgDrugs.get(0).getStatus() ? StatusType.YES.getDesc() : StatusType.NO.getDesc());
        orgDrugDTO.setDrugSourceName(DrugSourceType.IN.getType().equals(orgDrugs.get(0).getDrugSourceName()) ? DrugSourceType.IN.getDesc() : DrugSourceType.OUT.getDesc());
        orgDrugDTO.setMedicalInsuranceCatalogue(MedicalInsuranceCatalogueType.YES.getType().equals(orgDrugs.get(0).getMedicalInsuranceCatalogue()) ? MedicalInsuranceCatalogueType.YES.getDesc() : MedicalInsuranceCatalogueType.NO.getDesc());
        // For storage conditions and the later multi-way fields, a value that matches no listed
        // type keeps the raw code copied by copyProperties.
        if(StorageConditionsType.NORMAL.getType().equals(orgDrugs.get(0).getStorageConditions())){
            orgDrugDTO.setStorageConditions(StorageConditionsType.NORMAL.getDesc());
        }else if(StorageConditionsType.COLD.getType().equals(orgDrugs.get(0).getStorageConditions())){
            orgDrugDTO.setStorageConditions(StorageConditionsType.COLD.getDesc());
        }else if(StorageConditionsType.SHADE.getType().equals(orgDrugs.get(0).getStorageConditions())){
            orgDrugDTO.setStorageConditions(StorageConditionsType.SHADE.getDesc());
        }
        // Maps the stored drug type code to its description. The order of the checks does not
        // matter, since each branch tests a different type.
        if (DrugTypeValue.CFY.getType().equals(orgDrugs.get(0).getDrugTypeValue())){
            orgDrugDTO.setDrugTypeValue(DrugTypeValue.CFY.getDesc());
        }else if (DrugTypeValue.OTCA.getType().equals(orgDrugs.get(0).getDrugTypeValue())){
            orgDrugDTO.setDrugTypeValue(DrugTypeValue.OTCA.getDesc());
        }else if (DrugTypeValue.OTCB.getType().equals(orgDrugs.get(0).getDrugTypeValue())){
            orgDrugDTO.setDrugTypeValue(DrugTypeValue.OTCB.getDesc());
        }else if (DrugTypeValue.OTCO.getType().equals(orgDrugs.get(0).getDrugTypeValue())){
            orgDrugDTO.setDrugTypeValue(DrugTypeValue.OTCO.getDesc());
        }else if (DrugTypeValue.OTCAL.getType().equals(orgDrugs.get(0).getDrugTypeValue())){
            orgDrugDTO.setDrugTypeValue(DrugTypeValue.OTCAL.getDesc());
        }else if (DrugTypeValue.OTCBL.getType().equals(orgDrugs.get(0).getDrugTypeValue())){
            orgDrugDTO.setDrugTypeValue(DrugTypeValue.OTCBL.getDesc());
        }

        // Maps the product type code to its description in the same way. A code outside the nine
        // listed types keeps its raw value.
        if (ProductTypeValue.ZXCY.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.ZXCY.getDesc());
        }else if (ProductTypeValue.ZY.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.ZY.getDesc());
        }else if (ProductTypeValue.QX.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.QX.getDesc());
        }else if (ProductTypeValue.BJSP.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.BJSP.getDesc());
        }else if (ProductTypeValue.RYBH.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.RYBH.getDesc());
        }else if (ProductTypeValue.HZP.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.HZP.getDesc());
        }else if (ProductTypeValue.XDYP.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.XDYP.getDesc());
        }else if (ProductTypeValue.JKQT.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.JKQT.getDesc());
        }else if (ProductTypeValue.YCL.getType().equals(orgDrugs.get(0).getProductTypeValue())){
            orgDrugDTO.setProductTypeValue(ProductTypeValue.YCL.getDesc());
        }
        // Only ONE and DOUBLE are mapped. Any other prescription type value is left as copied.
        if (PrescriptionTypeValue.ONE.getType().equals(orgDrugs.get(0).getPrescriptionTypeValue())){
            orgDrugDTO.setPrescriptionTypeValue(PrescriptionTypeValue.ONE.getDesc());
        }else if (PrescriptionTypeValue.DOUBLE.getType().equals(orgDrugs.get(0).getPrescriptionTypeValue())){
            orgDrugDTO.setPrescriptionTypeValue(PrescriptionTypeValue.DOUBLE.getDesc());
        }
        return Result.success(orgDrugDTO);
    }

    /**
     * 机构药品数量查询接口
     *
     * @param orgDrugCountVo 查询条件
     * @return
     */
    @Override
    public Result<IPage<OrgDrugCountDTO>> drugCountList(OrgDrugCountVo orgDrugCountVo) {

        //分页信息
        Page pageConf = new Page();
        // Paging comes from the request in the same way as in queryDrugList.
        pageConf.setCurrent(orgDrugCountVo.getP());
        pageConf.setSize(orgDrugCountVo.getSize());

        // Passed whole to queryDrugCountPage. instituteName is put in only when given.
        Map<String, Object> vo = new HashMap<String, Object>();
        //机构名称
        if (!StringUtils.isEmpty(orgDrugCountVo.getInstituteName())) {
            vo.put("instituteName", orgDrugCountVo.getInstituteName());
        }
        //申请机构为空时 查询所有机构
        if (StringUtils.isEmpty(orgDrugCountVo.getApplicationCode())) {

            // With no application code in the request, every code from getSourceCode is used, as
            // in queryDrugList.
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            vo.put("applicationCode", collect);

        } else {
            // The comma-separated codes are split into a list, as in queryDrugList.
            vo.put("applicationCode", Arrays.asList(orgDrugCountVo.getApplicationCode().split(",")));
        }

        // Returns one page of drug counts. The records are then changed in place before the same
        // page object is returned.
        IPage<OrgDrugCountDTO> orgDrugCountDTOS = orgDrugMapper.queryDrugCountPage(pageConf, vo);
        //渠道来源查询
        List<OrgDrugCountDTO> list = orgDrugCountDTOS.getRecords();
        // Each record on the page gets its application name from the channelSource map.
        for (OrgDrugCountDTO orgDrugCountDTO : list) {
            // The channelSource JSON is parsed again for each record and read as a map from
            // application code to name.
            Map<String, String> maps = (Map<String, String>) JSON.parse(channelSource);
            for (Map.Entry<String, String> mapTime : maps.entrySet()) {
                // The first key equal to the record's application code sets the name. A code with
                // no key keeps whatever applicationName the query returned.
                if (orgDrugCountDTO.getApplicationCode().equals(mapTime.getKey())) {
                    orgDrugCountDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }
        // Returns the page from the mapper, now carrying the names filled in above.
        return Result.success(orgDrugCountDTOS);
    }
}
