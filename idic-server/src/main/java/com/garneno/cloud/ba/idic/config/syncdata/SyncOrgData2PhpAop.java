/*
 * A Spring AOP aspect that, after a method annotated with SyncOrgData2PHP returns normally, pushes
 * the affected allergy or diagnosis row to an HTTP service under phpUrl. The advice calls
 * syncOrgData2PhpAop through the lazily injected proxy of itself, so @Async can run it off the
 * caller's thread. The annotation's operate value picks the id source: the returned value for
 * INSERT, the first argument for UPDATE, and the first argument as the bare id for DELETE. The
 * sync methods reload the row by id through its mapper and POST JSON, then log the response's
 * code. Errors are caught and logged rather than passed back to the intercepted method's caller.
 */
package com.garneno.cloud.ba.idic.config.syncdata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.common.HttpClientUtils;
import com.garneno.cloud.ba.idic.config.annotation.SyncOrgData2PHP;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgAllergyInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgDiagnosisMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAllergyInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiagnosisPo;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * 增量同步数据给PHP service 数据切面
 */
@Aspect
@Component
@EnableAsync
public class SyncOrgData2PhpAop {

    private static final Logger log = LoggerFactory.getLogger(SyncOrgData2PhpAop.class);
    /**
     * Base URL; each request appends a fixed endpoint path to it.
     */
    @Value("${sync.data.php-url}")
    private String phpUrl;
    @Autowired
    private OrgAllergyInfoMapper orgAllergyInfoMapper;
    @Autowired
    private OrgDiagnosisMapper orgDiagnosisMapper;
    @Autowired
    @Lazy
    private SyncOrgData2PhpAop self;

    @Pointcut(value = "@annotation(com.garneno.cloud.ba.idic.config.annotation.SyncOrgData2PHP)")
    public void dataSyncPointCut() {

    }

    /**
     * Runs only after a normal return. The return value is needed by the INSERT path.
     */
    @AfterReturning(value = "dataSyncPointCut()", returning = "returnValue")
    public void dataSyncPointCut(JoinPoint joinPoint, Object returnValue) {
        try {
            // With @Async active, this call returns at once and the sync runs on an executor
            // thread. The catch then covers only the dispatch itself.
            self.syncOrgData2PhpAop(joinPoint, returnValue);
        } catch (Throwable throwable) {
            log.info("数据推送异常:{}",throwable.getMessage());
            throwable.printStackTrace();
        }
    }

    /**
     * 方法抛出异常时的通知，不做处理。
     *
     * @param joinPoint ${@link JoinPoint}
     */
    @AfterThrowing(value = "dataSyncPointCut()")
    public void dataSyncAfterThrowing(JoinPoint joinPoint) {

    }

    @Async
    public void syncOrgData2PhpAop(JoinPoint joinPoint, Object returnValue) {
        try {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            Method method = signature.getMethod();
            SyncOrgData2PHP annotation = method.getAnnotation(SyncOrgData2PHP.class);
            // Skips the sync when the annotation cannot be read from the resolved method.
            if (null == annotation) {
                return;
            }
        OperateTypeEnum operateTypeEnum = annotation.operate();
            if (operateTypeEnum.equals(OperateTypeEnum.INSERT)) {
                // The return value is used because it is expected to wrap the newly assigned id.
                syncIncrementOrgData(returnValue,annotation.event());
            } else if (operateTypeEnum.equals(OperateTypeEnum.UPDATE)) {
                syncChangeOrgData(joinPoint.getArgs()[0],annotation.event());
            } else if (operateTypeEnum.equals(OperateTypeEnum.DELETE)) {
                // For DELETE, the first argument is the id itself, so it is wrapped as {"id": arg}
                // to be read the same way as an UPDATE argument. If the row can no longer be
                // loaded, the get() calls in syncChangeOrgData throw, and the catch below logs it.
                Map<String, Object> params = new HashMap<>(2);
                params.put("id",joinPoint.getArgs()[0]);
                syncChangeOrgData(params,annotation.event());
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("消息同步异常");
        }
    }

    /**
     * 数据变更 数据同步
     * @param value：含自增id值的对象
     * @param eventType:数据类型
     * @throws Exception
     */
    public void syncChangeOrgData(Object value,EventTypeEnum eventType) throws Exception {
        // Any object is serialized to JSON and reparsed to read its "id". For example,
        // {"id":5,"name":"x"} yields 5. A null value, or one without an id, returns before any
        // request is sent.
        Optional<Object> params = Optional.ofNullable(value);

        Long id = null;
        if(params.isPresent()) {
            id = JSON.parseObject(JsonUtil.toJSON(params.get())).getLong("id");
        }
        if (ObjectUtils.isEmpty(id)) {
            return;
        }
        // The two event checks are independent ifs comparing getType() values. An event matching
        // neither sends nothing.
        if (EventTypeEnum.ALLERGY_INFO.getType().equals(eventType.getType())) { // 机构过敏源
             // If selectById returns null, get() throws NoSuchElementException, which propagates
             // to the caller.
             Optional<OrgAllergyInfoPo> orgAllergyInfoPo= Optional.ofNullable(orgAllergyInfoMapper.selectById(id));
             Map<String,String> map = new HashMap<>(2);
             map.put("idicCode",orgAllergyInfoPo.get().getCode());
             map.put("allergyName",orgAllergyInfoPo.get().getName());
             log.info("过敏史变更数据同步到PHP数据：{}", JsonUtil.toJSON(map));
             // The update endpoints take a single JSON object.
             String result = HttpClientUtils.sendPostByJson(phpUrl + "/idic/allergy/update",JsonUtil.toJSON(map), getHeader() );
            Optional<String> optional = Optional.ofNullable(result);
            if (optional.isPresent()) {
                JSONObject parseObject = JSONObject.parseObject(optional.get());
                // A response without "code" makes this unboxing comparison throw
                // NullPointerException. A null response is skipped without logging.
                if (200 == parseObject.getInteger("code")) {
                    log.info("过敏史变更数据同步到PHP成功：{}",result);
                } else {
                    log.info("过敏史变更数据同步到PHP失败：{}",result);
                }
            }
        }

        if (EventTypeEnum.DIAGNOSIS.getType().equals(eventType.getType())) {
            Optional<OrgDiagnosisPo> orgDiagnosisPo = Optional.ofNullable(orgDiagnosisMapper.selectById(id));
            Map<String,String> map = new HashMap<>(2);
            map.put("idicCode",orgDiagnosisPo.get().getCode());
            map.put("icd10Code",orgDiagnosisPo.get().getIcd10Code());
            map.put("extCode",orgDiagnosisPo.get().getExtCode());
            map.put("name",orgDiagnosisPo.get().getName());
            // The organisation code is sent under the key "regCode".
            map.put("regCode",orgDiagnosisPo.get().getOrgCode());
            log.info("ICD10诊断变更数据同步到PHP数据：{}", JsonUtil.toJSON(map));
            String result = HttpClientUtils.sendPostByJson(phpUrl + "/idic/icd10/update",JsonUtil.toJSON(map), getHeader() );
            Optional<String> optional = Optional.ofNullable(result);
            if (optional.isPresent()) {
                JSONObject parseObject = JSONObject.parseObject(optional.get());
                if (200 == parseObject.getInteger("code")) {
                    log.info("ICD10诊断增量数据同步到PHP成功，{}",result);
                } else {
                    log.info("ICD10诊断增量数据同步到PHP失败：{}",result);
                }
            }
        }


    }

    /**
     * 数据增量 同步数据
     * @param value
     * @param eventType     事件类型
     * @throws Exception
     */
    public void syncIncrementOrgData(Object value,EventTypeEnum eventType) throws Exception {
        // The value is expected to be a result wrapper. Its id is taken from data.id only when
        // code is 200. For example, {"code":200,"data":{"id":12}} yields 12, while code 500 yields
        // no request. A missing code makes the comparison below throw NullPointerException.
        String json = JsonUtil.toJSON(value);
        JSONObject jsonObject = JSON.parseObject(json);
        Integer code = jsonObject.getInteger("code");
        Optional<Object> data = Optional.ofNullable(jsonObject.get("data"));
        Long id = null;
        if (200 == code && data.isPresent()) {
            id = JSON.parseObject(JsonUtil.toJSON(data.get())).getLong("id");
        }

        if (ObjectUtils.isEmpty(id)) {
            return;
        }

        if (EventTypeEnum.ALLERGY_INFO.getType().equals(eventType.getType())) { // 机构过敏源
            Optional<OrgAllergyInfoPo> orgAllergyInfoPo= Optional.ofNullable(orgAllergyInfoMapper.selectById(id));
            // The add endpoints take a JSON array, here always with one element, unlike the single
            // object sent to the update endpoints.
            List<Map<String,Object>> params = new ArrayList<>();
            Map<String,Object> map = new HashMap<>(2);
            map.put("idicCode",orgAllergyInfoPo.get().getCode());
            map.put("allergyName",orgAllergyInfoPo.get().getName());
            // The deletion flag is sent as stored, whereas the diagnosis path maps it to a status
            // value.
            map.put("isDeleted",orgAllergyInfoPo.get().getIsDeleted());
            params.add(map);
            String result = HttpClientUtils.sendPostByJson(phpUrl + "/idic/allergy/add",JsonUtil.toJSON(params), getHeader());
            Optional<String> optional = Optional.ofNullable(result);
            if (optional.isPresent()) {
                JSONObject parseObject = JSONObject.parseObject(optional.get());
                if (200 == parseObject.getInteger("code")) {
                    log.info("过敏史增量数据同步到PHP成功：{}",result);
                } else {
                    log.info("过敏史增量数据同步到PHP失败：{}",result);
                }
            }
        }

        if (EventTypeEnum.DIAGNOSIS.getType().equals(eventType.getType())) {
            Optional<OrgDiagnosisPo> orgDiagnosisPo = Optional.ofNullable(orgDiagnosisMapper.selectById(id));
            List<Map<String,Object>> params = new ArrayList<>();
            Map<String,Object> map = new HashMap<>(2);
            map.put("idicCode",orgDiagnosisPo.get().getCode());
            map.put("icd10Code",orgDiagnosisPo.get().getIcd10Code());
            map.put("name",orgDiagnosisPo.get().getName());
            map.put("extCode",orgDiagnosisPo.get().getExtCode());
            map.put("regCode",orgDiagnosisPo.get().getOrgCode());
            // Status is 1 when isDeleted equals YesOrNoEnum.NO's code, and 2 for any other value,
            // including null.
            map.put("status",YesOrNoEnum.NO.code().equals(orgDiagnosisPo.get().getIsDeleted()) ? 1 : 2);
            params.add(map);
            String result = HttpClientUtils.sendPostByJson(phpUrl + "/idic/icd10/add",JsonUtil.toJSON(params), getHeader());
            Optional<String> optional = Optional.ofNullable(result);
            if (optional.isPresent()) {
                JSONObject parseObject = JSONObject.parseObject(optional.get());
                if (200 == parseObject.getInteger("code")) {
                    log.info("ICD10诊断增量数据同步到PHP成功：{}",result);
                } else {
                    log.info("ICD10诊断增量数据同步到PHP失败：{}",result);
                }
            }
        }
    }


    /**
     * 数据同步php请求头
     * @return
     */
    public static Map<String, Object> getHeader() {
        // Only Content-Type is set. The method is static and builds a new map on every call.
        Map<String,Object> header = new HashMap<>(2);
        header.put("Content-Type","application/json");
        return header;
    }
}
