/*
 * Maintains the department dictionary of institutions. It pages per-institution department counts,
 * lists departments as top-level rows that each carry their sub-level rows, and writes batches of
 * top-level and sub-level departments. saveOrUpdate checks every item first and collects the
 * rejects. It writes only when none was rejected, inside one TransactionTemplate transaction that
 * also records sync log entries for inserts and changed updates, and afterwards it records one
 * push log marked success or fail. update resolves each item to its stored row, overlays the
 * supplied fields and hands the whole list to saveOrUpdate, so both paths share the same checks
 * and logging.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.PropertyType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgDepartmentMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDepartment;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionPlaDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDepartmentStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.util.CodeCheckoutUtil;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class OrgDepartmentServiceImpl extends ServiceImpl<OrgDepartmentMapper, OrgDepartment> implements IOrgDepartmentService {

    private static final Logger log = LoggerFactory.getLogger(OrgDepartmentServiceImpl.class);

    /**
     * JSON object whose keys are application codes and whose values are display names.
     * DepartmentCountList parses it into a map to fill in application names, so it must be
     * parseable as a JSON object for that method to work.
     */
    @Value("${channelSource}")
    private String channelSource;

    @Autowired
    private OrgDepartmentMapper orgDepartmentMapper;

    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    @Autowired
    private ISyncLogService iSyncLogService;

    /**
     * Gives saveOrUpdate a programmatic transaction, so the top-level writes, sub-level writes and
     * sync log entries commit together or roll back together when an exception escapes.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private IUserInfoService iUserInfoService;

    /**
     * Checked before any other validation in saveOrUpdate. An item whose application and
     * institution codes it rejects goes straight to the error list.
     */
    @Autowired
    private CodeCheckoutUtil codeCheckoutUtil;

    /**
     * Pages department counts per institution. It filters by institution name when one is given
     * and by a list of application codes, then fills each row's application name from
     * channelSource.
     */
    @Override
    public Result<IPage<InstitutionDepartmentStatisticsDTO>> DepartmentCountList(InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO) {

        Page page = PageResponseUtil.pagePaging(institutionDicDepartmentCountVO.getP(), institutionDicDepartmentCountVO.getSize());

        Map<String, Object> param = new HashMap<>();

        if (!StringUtils.isEmpty(institutionDicDepartmentCountVO.getInstitutionName())) {
            param.put("institutionName", institutionDicDepartmentCountVO.getInstitutionName());
        }

        // With no application code in the request, the filter uses every code returned by the user
        // info service, taken from the "code" entry of each map. Otherwise the string is split on
        // commas, so "A,B" becomes the list [A, B].
        if (StringUtils.isEmpty(institutionDicDepartmentCountVO.getApplicationCode())) {
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            param.put("applicationCode", collect);
        } else {
            param.put("applicationCode", Arrays.asList(institutionDicDepartmentCountVO.getApplicationCode().split(",")));
        }

        // The mapper receives the page object alongside the filters. PageResponseUtil.pageContent
        // later combines that same page with the returned rows.
        List<InstitutionDepartmentStatisticsDTO> list = orgDepartmentMapper.departmentCountList(page, param);


        for (InstitutionDepartmentStatisticsDTO institutionDepartmentStatisticsDTO : list) {
            // The channelSource JSON is parsed again for every row. The first key equal to the
            // row's application code supplies the name, and a row with no matching key keeps its
            // application name unset.
            Map<String, String> map = (Map<String, String>) JSON.parse(channelSource);
            for (Map.Entry<String, String> mapTime : map.entrySet()) {
                if (institutionDepartmentStatisticsDTO.getApplicationCode().equals(mapTime.getKey())) {
                    institutionDepartmentStatisticsDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }

        // An empty result returns a page with no records.
        if (CollectionUtils.isEmpty(list)) {
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        return Result.success(PageResponseUtil.pageContent(page, list));
    }

    /**
     * Returns top-level departments, each with its sub-level list as the mapper builds them. It
     * trims update times and tags each row's type with its id and level.
     */
    @Override
    public Result<IPage<InstitutionPlaDepartmentDTO>> PlaDepartmentCountList(InstitutionPlaDepartmentVO param) {
        List<InstitutionPlaDepartmentDTO> list = orgDepartmentMapper.plaDepartmentCountList(param);

        list.forEach(x -> {
            // A non-blank update time loses its last two characters, so a time ending in ".0"
            // loses that suffix. The type tag id + ":top" is set in the same branch, so a row with
            // a blank update time gets no tag here.
            if(org.apache.commons.lang.StringUtils.isNotBlank(x.getUpdateTime())) {
                String updateTime = x.getUpdateTime();
                String substring = updateTime.substring(0, updateTime.length() - 2);
                x.setUpdateTime(substring);
                x.setType(String.valueOf(x.getId() + ":top"));
            }
            // Children get the same trimming but are tagged ":sublevel", so the tag carries both
            // id and level: id 7 gives "7:sublevel".
            List<InstitutionPlaDepartmentDTO> list1 = x.getList();
            list1.forEach(s -> {
                if(org.apache.commons.lang.StringUtils.isNotBlank(s.getUpdateTime())) {
                    String updateTime1 = s.getUpdateTime();
                    String substring1 = updateTime1.substring(0, updateTime1.length() - 2);
                    s.setUpdateTime(substring1);
                    s.setType(String.valueOf(s.getId() + ":sublevel"));
                }
            });
            x.setList(list1);
        });

        if (CollectionUtils.isEmpty(list)) {
            return Result.success(new ArrayList());
        }
        return Result.success(list);
    }

    /**
     * Lists departments two levels deep and turns the stored numeric status into its description.
     * A status whose integer value equals StatusType.YES's type shows YES's description, and any
     * other value shows NO's.
     */
    @Override
    public Result<InstitutionDicDepartmentDTO> getAll(InstitutionDicDepartmentGetVO param) {
        List<InstitutionDicDepartmentDTO> all = orgDepartmentMapper.getAll(param);
        all.forEach(x -> {
                    x.setStatus(new Integer(x.getStatus()).equals(StatusType.YES.getType()) ? StatusType.YES.getDesc() : StatusType.NO.getDesc());
                    // Unlike PlaDepartmentCountList, every row gets its level tag here whatever
                    // its other fields hold: id 12 at the top level gives "12:top".
                    x.setType(String.valueOf(x.getId() + ":top"));
                    if (!x.getList().isEmpty()) {
                        List<InstitutionDicDepartmentDTO> list = x.getList();
                        list.forEach(a -> {
                            a.setStatus(new Integer(a.getStatus()).equals(StatusType.YES.getType()) ? StatusType.YES.getDesc() : StatusType.NO.getDesc());
                            a.setType(String.valueOf(a.getId() + ":sublevel"));
                        });
                    }
                }
        );
        return Result.success(all);
    }

    /**
     * Whether a new item repeats the code or name of an item accepted earlier in the same batch,
     * under the same parent, institution and application.
     */
    private boolean repeatsInBatch(List<OrgDepartment> accepted, InstitutionDicDepartmentSaveVO x) {
        // Items carrying an id are updates and never count as repeats. New items are compared only
        // with the list passed in, so top-level items are checked against earlier top-level items
        // and sub-level items against earlier sub-level ones. For example, two new items with the
        // same parent, institution and application, the second with a different code but the same
        // name, make this return true for the second.
        return x.getId() == null && accepted.stream().anyMatch(d -> Objects.equals(d.getParentCode(), x.getParentCode())
                && Objects.equals(d.getInstitutionCode(), x.getInstitutionCode()) && Objects.equals(d.getApplicationCode(), x.getApplicationCode())
                && (d.getCode().equals(x.getCode()) || d.getName().equals(x.getName())));
    }

    /**
     * Validates every item before anything is written. One rejected item leaves the database
     * untouched for the whole batch and makes the result a failure that lists all rejected items.
     */
    @Override
    public Result saveOrUpdate(ValidList<InstitutionDicDepartmentSaveVO> param) {
        List<InstitutionDicDepartmentSaveVO> errorList = new ArrayList<>();
        List<OrgDepartment> saveOrUpdateDepartments = new ArrayList<>();
        List<OrgDepartment> saveOrUpdateTopDepartments = new ArrayList<>();
        param.forEach(x -> {
            // Property arrives as a type code and is replaced by its description before
            // validation, so the stored value and the change JSON hold the description.
            if (PropertyType.ON_LINE.getType().equals(x.getProperty())) {
                x.setProperty(PropertyType.ON_LINE.getDesc());
            }
            if (PropertyType.OFF_LINE.getType().equals(x.getProperty())) {
                x.setProperty(PropertyType.OFF_LINE.getDesc());
            }

            Boolean checkout = codeCheckoutUtil.applicationCodeAndInstitutionCodeCheckout(x.getApplicationCode(), x.getInstitutionCode());
            if (!checkout) {
                errorList.add(x);
                return;
            }
            // Sub-level items need name, institution, application, status, property and operating
            // app, while top-level items need only name, institution and application. Each failing
            // item logs the whole request batch, not just itself.
            if (x.getParentCode() != null && (org.apache.commons.lang.StringUtils.isEmpty(x.getName()) || org.apache.commons.lang.StringUtils.isEmpty(x.getInstitutionCode())
                    || org.apache.commons.lang.StringUtils.isEmpty(x.getApplicationCode()) || null == x.getStatus() || org.apache.commons.lang.StringUtils.isEmpty(x.getProperty()) || org.apache.commons.lang.StringUtils.isEmpty(x.getOperateApp()))) {
                log.info("Error parameters =========> {}", JSONObject.toJSONString(param));
                errorList.add(x);
                return;
            }

            if (x.getParentCode() == null && (org.apache.commons.lang.StringUtils.isEmpty(x.getName()) || org.apache.commons.lang.StringUtils.isEmpty(x.getInstitutionCode())
                    || org.apache.commons.lang.StringUtils.isEmpty(x.getApplicationCode()))) {
                log.info("Error parameters =========> {}", JSONObject.toJSONString(param));
                errorList.add(x);
                return;
            }

            // A blank code is filled with a newly generated id before the duplicate checks, so
            // those checks and the stored row both use the generated code.
            if (org.apache.commons.lang.StringUtils.isBlank(x.getCode())) {
                x.setCode(IdGenerator.getNewId(InstitutionDicType.ORG_DEPARTMENT.getDesc()));
            }
            // Top-level path. The item is rejected when the mapper's top-level code-or-name lookup
            // returns any row, or when it repeats an earlier new top-level item of this batch.
            if (x.getParentCode() == null) {
                List<OrgDepartment> list = this.orgDepartmentMapper.getDepartmentTopByCodeOrName(x);
                if (list.isEmpty() && !repeatsInBatch(saveOrUpdateTopDepartments, x)) {
                    OrgDepartment orgDepartment = new OrgDepartment();
                    BeanUtils.copyProperties(x, orgDepartment);
                    // A new item records its full request as JSON, null fields included, for the
                    // save log.
                    if (x.getId() == null) {
                        String json1 = JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue);
                        orgDepartment.setJson(json1);
                    }
                    if (x.getId() != null) {
                        // An existing item records only the fields that differ from the stored
                        // row, as computed by ObjectContrastUtil. operateApp is dropped from that
                        // difference, so a change of operating app alone leaves the JSON unset and
                        // produces no update log.
                        OrgDepartment department = this.orgDepartmentMapper.selectDepartmentById(x);
                        Map<String, Object> map = ObjectContrastUtil.contrastUtil(department, x);
                        map.remove("operateApp");
                        if (!map.isEmpty()) {
                            String json1 = JSONObject.toJSONString(map);
                            orgDepartment.setJson(json1);
                        }
                    }
                    // Accepted items are only collected here; nothing is written until every item
                    // has been checked.
                    saveOrUpdateTopDepartments.add(orgDepartment);
                    return;
                }
                errorList.add(x);
                return;
            }
            // Sub-level path with the same steps, except that the stored row used for the
            // difference comes from the generic selectById rather than the top-level lookup.
            if (x.getParentCode() != null) {
                List<OrgDepartment> orgDepartments = this.orgDepartmentMapper.getDepartmentByCodeOrName(x);
                if (orgDepartments.isEmpty() && !repeatsInBatch(saveOrUpdateDepartments, x)) {
                    OrgDepartment orgDepartment = new OrgDepartment();
                    BeanUtils.copyProperties(x, orgDepartment);
                    if (x.getId() == null) {
                        String json1 = JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue);
                        orgDepartment.setJson(json1);
                    }

                    if (x.getId() != null) {
                        OrgDepartment department = this.orgDepartmentMapper.selectById(x.getId());
                        Map<String, Object> map = ObjectContrastUtil.contrastUtil(department, x);
                        map.remove("operateApp");
                        if (!map.isEmpty()) {
                            String json1 = JSONObject.toJSONString(map);
                            orgDepartment.setJson(json1);
                        }
                    }
                    saveOrUpdateDepartments.add(orgDepartment);
                } else {
                    errorList.add(x);
                }
            }
        });
        // Writes happen only when no item was rejected. Otherwise the transaction body does
        // nothing and still returns TRUE.
        this.transactionTemplate.execute(transactionStatus -> {
            log.info("父级数据量：{} 子级数据数量：{} 错误数据量：{}", saveOrUpdateTopDepartments.size(), saveOrUpdateDepartments.size(), errorList.size());
            if (errorList.isEmpty()) {
                List<SyncLogVo> syncSaveOrUpdateLogList = new ArrayList<>();
                // Top-level items are written before sub-level ones. Updates run one row at a time
                // and are logged only when they carry change JSON; new rows are inserted in one
                // batch.
                if (!saveOrUpdateTopDepartments.isEmpty()) {
                    List<OrgDepartment> saveDepartments = new ArrayList<>();
                    saveOrUpdateTopDepartments.forEach(x -> {
                        if (x.getId() == null) {
                            saveDepartments.add(x);
                        } else {
                            this.orgDepartmentMapper.updDepartmentTopBuId(x);
                            if (org.apache.commons.lang.StringUtils.isNotBlank(x.getJson())) {
                                SyncLogVo syncLogVo = new SyncLogVo();
                                syncLogVo.setDataType(LogDataType.ORG.getType());
                                syncLogVo.setDicType(InstitutionDicType.ORG_DEPARTMENT.getType());
                                syncLogVo.setDicId(x.getId().toString());
                                syncLogVo.setType("update");
                                syncLogVo.setOftype("parentLevel");
                                syncLogVo.setUpdateJson(x.getJson());
                                syncLogVo.setOperateApp(x.getOperateApp());
                                syncLogVo.setInstitutionCode(x.getInstitutionCode());
                                syncLogVo.setApplicationCode(x.getApplicationCode());
                                syncSaveOrUpdateLogList.add(syncLogVo);
                            }
                        }
                    });
                    if (!saveDepartments.isEmpty()) {
                        // Log entries for inserted rows read each entity's id after the batch
                        // insert, so they rely on the insert filling ids into the entities. Their
                        // update JSON is the full request captured during validation.
                        this.orgDepartmentMapper.saveDepartmentTopBatch(saveDepartments);
                        saveDepartments.forEach(x ->{
                                    SyncLogVo syncLogVo = new SyncLogVo();
                                    syncLogVo.setDataType(LogDataType.ORG.getType());
                                    syncLogVo.setDicType(InstitutionDicType.ORG_DEPARTMENT.getType());
                                    syncLogVo.setDicId(x.getId().toString());
                                    syncLogVo.setType("save");
                                    syncLogVo.setOftype("parentLevel");
                                    syncLogVo.setUpdateJson(x.getJson());
                                    syncLogVo.setOperateApp(x.getOperateApp());
                                    syncLogVo.setInstitutionCode(x.getInstitutionCode());
                                    syncLogVo.setApplicationCode(x.getApplicationCode());
                                    syncSaveOrUpdateLogList.add(syncLogVo);
                                }
                        );
                    }
                }
                if (!saveOrUpdateDepartments.isEmpty()) {
                    List<OrgDepartment> saveDepartments = new ArrayList<>();
                    saveOrUpdateDepartments.forEach(x -> {
                        if (x.getId() == null) {
                            saveDepartments.add(x);
                        } else {
                            this.orgDepartmentMapper.updDepartmentBuId(x);
                            if (org.apache.commons.lang.StringUtils.isNotBlank(x.getJson())) {
                                SyncLogVo syncLogVo = new SyncLogVo();
                                syncLogVo.setDataType(LogDataType.ORG.getType());
                                syncLogVo.setDicType(InstitutionDicType.ORG_DEPARTMENT.getType());
                                syncLogVo.setDicId(x.getId().toString());
                                syncLogVo.setType("update");
                                syncLogVo.setOftype("subLevel");
                                syncLogVo.setUpdateJson(x.getJson());
                                syncLogVo.setOperateApp(x.getOperateApp());
                                syncLogVo.setInstitutionCode(x.getInstitutionCode());
                                syncLogVo.setApplicationCode(x.getApplicationCode());
                                syncSaveOrUpdateLogList.add(syncLogVo);
                            }
                        }
                    });
                    if (!saveDepartments.isEmpty()) {
                        this.orgDepartmentMapper.saveDepartmentBatch(saveDepartments);
                        saveDepartments.forEach(x ->{
                                    SyncLogVo syncLogVo = new SyncLogVo();
                                    syncLogVo.setDataType(LogDataType.ORG.getType());
                                    syncLogVo.setDicType(InstitutionDicType.ORG_DEPARTMENT.getType());
                                    syncLogVo.setDicId(x.getId().toString());
                                    syncLogVo.setType("save");
                                    syncLogVo.setOftype("subLevel");
                                    syncLogVo.setUpdateJson(x.getJson());
                                    syncLogVo.setOperateApp(x.getOperateApp());
                                    syncLogVo.setInstitutionCode(x.getInstitutionCode());
                                    syncLogVo.setApplicationCode(x.getApplicationCode());
                                    syncSaveOrUpdateLogList.add(syncLogVo);
                            }
                        );
                    }
                }
                // All sync log entries of the batch are saved in one call inside the same
                // transaction, so an exception here also rolls back the department writes.
                iSyncLogService.saveDicLog(syncSaveOrUpdateLogList);
            }
            return Boolean.TRUE;
        });

        // One push log is written per call. Its operating app comes from the first request item on
        // success, or from the first rejected item on failure.
        if (errorList.isEmpty()) {
            SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
            syncPushLogVo.setStatus("success");
            syncPushLogVo.setType(LogDataType.ORG.getType());
            syncPushLogVo.setDicType(InstitutionDicType.ORG_DEPARTMENT.getType());
            syncPushLogVo.setOperateApp(param.get(0).getOperateApp());
            iSyncPushLogService.savePushLog(syncPushLogVo);
            return Result.success();
        } else {
            // The failure reason and the returned message both carry the rejected items as a JSON
            // array.
            String json = JSONArray.toJSONString(errorList);
            SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
            syncPushLogVo.setReason(json);
            syncPushLogVo.setStatus("fail");
            syncPushLogVo.setType(LogDataType.ORG.getType());
            syncPushLogVo.setDicType(InstitutionDicType.ORG_DEPARTMENT.getType());
            syncPushLogVo.setOperateApp(errorList.get(0).getOperateApp());
            iSyncPushLogService.savePushLog(syncPushLogVo);
            return Result.failure("error parameters =========> {" + json + "}");
        }
    }

    /**
     * 按原科室编码修改：找到已有科室，只覆盖传入的字段（newCode 替换编码），再走 saveOrUpdate 的校验与日志
     */
    @Override
    public Result update(ValidList<InstitutionDicDepartmentUpdateVO> param) {
        ValidList<InstitutionDicDepartmentSaveVO> saveList = new ValidList<>();
        for (InstitutionDicDepartmentUpdateVO x : param) {
            // With false as its second argument, MyBatis-Plus getOne does not throw when several
            // rows match and returns the first one. The lookup key is institution, application and
            // the current code, not the new code.
            OrgDepartment department = getOne(new LambdaQueryWrapper<OrgDepartment>()
                    .eq(OrgDepartment::getInstitutionCode, x.getInstitutionCode())
                    .eq(OrgDepartment::getApplicationCode, x.getApplicationCode())
                    .eq(OrgDepartment::getCode, x.getCode()), false);
            // A missing department ends the whole call at once. Earlier items are not saved and no
            // push log is written, because saveOrUpdate is never reached.
            if (department == null) {
                return Result.failure("科室不存在：" + x.getCode());
            }
            InstitutionDicDepartmentSaveVO saveVO = new InstitutionDicDepartmentSaveVO();
            // Copying the stored entity carries over its id, so saveOrUpdate treats the item as an
            // update, skips the in-batch repeat check and logs only the changed fields.
            BeanUtils.copyProperties(department, saveVO);
            if (StringUtils.hasText(x.getNewCode())) {
                saveVO.setCode(x.getNewCode());
            }
            if (x.getName() != null) {
                saveVO.setName(x.getName());
            }
            if (x.getHisCode() != null) {
                saveVO.setHisCode(x.getHisCode());
            }
            if (x.getPlaDepartmentCode() != null) {
                saveVO.setPlaDepartmentCode(x.getPlaDepartmentCode());
            }
            // Checked after plaDepartmentCode, so removePlaDepartmentCode equal to 1 clears the
            // value even when a new one was also sent.
            if (Integer.valueOf(1).equals(x.getRemovePlaDepartmentCode())) {
                saveVO.setPlaDepartmentCode(null);
            }
            if (x.getStatus() != null) {
                saveVO.setStatus(x.getStatus());
            }
            // Unlike the optional fields above, operateApp and top are always taken from the
            // request, even when they are null.
            saveVO.setOperateApp(x.getOperateApp());
            saveVO.setTop(x.getTop());
            saveList.add(saveVO);
        }
        // All items are resolved before this call, so the batch validation and all-or-nothing
        // write of saveOrUpdate cover the whole list.
        return saveOrUpdate(saveList);
    }
}
