/*
 * Consumes RocketMQ messages in order and turns each qualifying SKU entry into a drug record,
 * which is inserted or updated and then forwarded to the flow service over HTTP. consumeMessage
 * decodes the body and passes it to consumerMessage. That method filters each entry of the content
 * array, builds a PlatformDrugsBaseInfoAndExtInfoDTO, and calls
 * setDrugStandardCodeAndPlatformDrugCode for records that do not exist yet. Records whose save or
 * update returns true are collected and sent in one request by pushData2Lz after the loop.
 * Database exceptions are written as error-log rows of type "1" and failed pushes as rows of type
 * "2".
 */
package com.garneno.cloud.ba.idic.config.rocketmq;

import org.springframework.stereotype.Component;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.util.BeanUtils;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.common.HttpClientUtils;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicMsgConsumptionErrorLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugBaseInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicMsgConsumptionErrorLogService;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugBaseInfoService;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsBaseInfoAndExtInfoDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.apache.rocketmq.client.consumer.listener.ConsumeOrderlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeOrderlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerOrderly;
import org.apache.rocketmq.common.message.MessageExt;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * As a Spring component it gets the two services and the lzSyncUrl property injected. As a
 * MessageListenerOrderly it is invoked by an orderly consumer.
 */
@Slf4j
@Component
public class MqConsumeMsgListenerProcessor implements MessageListenerOrderly {

    /**
     * Looks up drug rows by sku_id, saves or updates them, and supplies the counts and lists used
     * to derive platform codes.
     */
    @Autowired
    private IPlatformDrugBaseInfoService platformDrugBaseInfoService;
    /**
     * Receives one row per item that threw while being stored, and one row per item in a push the
     * flow service rejected.
     */
    @Autowired
    private IIdicMsgConsumptionErrorLogService idicMsgConsumptionErrorLogService;
    // 流转服务地址
    @Value("${sync.data.lz-url}")
    private String lzSyncUrl;

    /**
     * Every path returns SUCCESS, so the broker does not redeliver a message whose parsing,
     * storage or push failed. The only traces are the log and the error-log table.
     */
    @Override
    public ConsumeOrderlyStatus consumeMessage(List<MessageExt> msgList, ConsumeOrderlyContext consumeOrderlyContext) {
        // A null or empty batch is acknowledged without touching the database.
        if (CollectionUtils.isEmpty(msgList)) {
            log.info("MQ接收消息为空，直接返回成功");
            return ConsumeOrderlyStatus.SUCCESS;
        }
        // Only the first message of the list is read; the status returned applies to the whole
        // list.
        MessageExt messageExt = msgList.get(0);
        try {
            String topic = messageExt.getTopic();
            // 消息id
            String messageId = messageExt.getMsgId();
            // new String with a charset name declares UnsupportedEncodingException, which the
            // surrounding catch also covers.
            String body = new String(messageExt.getBody(), "utf-8");
            log.info("MQ消息topic={}, messageId={}", topic, messageId);
            // Any exception thrown out of consumerMessage lands in the catch below. This includes
            // a malformed body or an entry without a product object, and it stops the rest of that
            // message, including the push.
            consumerMessage(body, messageId);
        } catch (Exception e) {
            // 消费异常也返回成功，不重试
            log.error("获取MQ消息：{}，内容异常：{}", messageExt.getMsgId(), e);
            return ConsumeOrderlyStatus.SUCCESS;
        }

        return ConsumeOrderlyStatus.SUCCESS;
    }

    /**
     * 消费消息（保存和修改）
     */
    public void consumerMessage(String body, String messageId) throws Exception {
        // 用来存放待推送到流转服务的数据
        List<PlatformDrugsBaseInfoAndExtInfoDTO> lzData = new ArrayList<>();
        // A body without a content key passes through without any effect; an empty content array
        // also leads to no push, because lzData stays empty.
        JSONObject jsonObject = JSON.parseObject(body);

        // 校验消息是否存在content
        if(jsonObject.containsKey("content")){
            // 解析消息
            // 获取 content 对应的值
            Object object = jsonObject.get("content");

            // 解析获取集合list
            JSONArray jsonArray = JSON.parseArray(object.toString());

            // 判断jsonArray是否为空 不为空在遍历保存或者修改
            if (!jsonArray.isEmpty()){
                // Each entry is handled independently. Only the try block further down isolates
                // failures, so exceptions before it abort the whole loop.
                for (Object arrayJsonObject : jsonArray) {
                    // The product object is required: when it is absent, get("product") returns
                    // null and toString throws outside the per-item try.
                    JSONObject skuJsonObject = JSON.parseObject(arrayJsonObject.toString());
                    JSONObject productJsonObject = JSON.parseObject(skuJsonObject.get("product").toString());
                    // 为了判断空作为log存储
                    String skuId = Optional.ofNullable(productJsonObject.get("code")).orElse("").toString();
                    JSONObject spuJsonObject = null;
                    if (!skuJsonObject.containsKey("spu")){
                        // 没有spu 则不用过滤判断了 因为spu为非必填项
                        log.info("消费消息：【messageId】{}，spu消息为空，sku_id:{}",messageId,skuId);
                        // An empty object stands in for a missing spu, so every later spu lookup
                        // yields null and then "" or the zero package count.
                        spuJsonObject = new JSONObject();
                    }else {
                        log.info("消费消息：【messageId】{}，spu消息不为空，sku_id:{}",messageId,skuId);
                        // When spu is present but not an object, parsing throws before the
                        // per-item try, which ends the whole message.
                        spuJsonObject = JSON.parseObject(skuJsonObject.get("spu").toString());
                    }
                    // 过滤标品数据
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("code")).orElse(""))){
                        // 当前标品sku消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，sku_id消息为空，sku_id:{}",messageId,skuId);
                        // Spring's StringUtils.isEmpty(Object) is true only for null or "", so a
                        // present non-string value such as the number 0 passes these checks.
                        continue;
                    }
                    // The checks run in a fixed order, and only the first missing field of an
                    // entry is logged before it is skipped.
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("medicalName")).orElse(""))){
                        // 当前商品名称(medicalName)消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，商品名称(medicalName)消息为空，sku_id:{}",messageId,skuId);
                        continue;
                    }
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("medicalGeneralName")).orElse(""))){
                        // 当前药品名称(medicalGeneralName)消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，药品名称(medicalGeneralName)消息为空，sku_id:{}",messageId,skuId);
                        continue;
                    }
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("medicalStandard")).orElse(""))){
                        // 当前药品规格(medicalStandard)消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，药品规格(medicalStandard)消息为空，sku_id:{}",messageId,skuId);
                        continue;
                    }
                    // 计算包装规格
                    String packageSpecs = Optional.ofNullable(spuJsonObject.get("totalDose")).orElse("").toString();
                    // The package specification is the two spu strings concatenated. For example,
                    // totalDose 10 with totalDoseUnitLabel "ml" gives "10ml", and a missing unit
                    // gives just "10".
                    String packageSpecsUnit = Optional.ofNullable(spuJsonObject.get("totalDoseUnitLabel")).orElse("").toString();
                    // The package unit is required here, and its value is stored unchanged as the
                    // package unit further down.
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("saleCalcUnitCodeLabel")).orElse(""))){
                        // 当前包装单位(saleCalcUnitCodeLabel)消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，包装单位(saleCalcUnitCodeLabel)消息为空，sku_id:{}",messageId,skuId);
                        continue;
                    }
                    // The manufacturer becomes the enterprise Chinese name, so an entry without it
                    // is skipped.
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("medicalManufacturer")).orElse(""))){
                        // 当前中文生产厂家(medicalManufacturer)消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，中文生产厂家(medicalManufacturer)消息为空，sku_id:{}",messageId,skuId);
                        continue;
                    }
                    // The product type is mandatory because it also drives platform-code
                    // generation when there is no standard code.
                    if (StringUtils.isEmpty(Optional.ofNullable(productJsonObject.get("medicalProductType")).orElse(""))){
                        // 当前商品类型(medicalProductType)消息为空 继续循环下一个
                        log.info("消费消息：【messageId】{},过滤标品数据，商品类型(medicalProductType)消息为空，sku_id:{}",messageId,skuId);
                        continue;
                    }
                    // 取值
                    // 商品名称
                    String medicalName = Optional.ofNullable(productJsonObject.get("medicalName")).orElse("").toString();
                    // 标准代码（如果有就不为空，没有就是空）
                    String drugScsCode = Optional.ofNullable(productJsonObject.get("medicalCenteredCode")).orElse("").toString();
                    // 判断 标准代码 是否为数字(可以判断为空的情况)
                    if(!StringUtils.isEmpty(drugScsCode)){
                        // A non-empty standard code that has any non-digit character drops the
                        // entry without a log line or error row. An empty code is allowed and
                        // leads to code generation by product type.
                        if(!isNumeric(drugScsCode)){
                            // 标准代码不为数字则跳过
                            continue;
                        }
                    }
                    // 通用名称
                    String drugName = Optional.ofNullable(productJsonObject.get("medicalGeneralName")).orElse("").toString();

                    // From here on, an exception affects only this entry: it is logged, an error
                    // row of type "1" is saved, and the loop moves to the next entry.
                    try{
                        PlatformDrugsBaseInfoAndExtInfoDTO baseInfo = null;
                        // 根据 code （商品id）查询数据库
                        PlatformDrugBaseInfoPo one = platformDrugBaseInfoService.getOne(new QueryWrapper<PlatformDrugBaseInfoPo>()
                                .eq("sku_id", Optional.ofNullable(productJsonObject.get("code")).orElse("").toString()));
                        // An existing row with the same sku_id decides between update and insert
                        // further down.
                        if(!ObjectUtils.isEmpty(one)){
                            // The DTO starts from the stored row converted by BeanUtils.of. Fields
                            // not set below are left as that conversion produced them.
                            baseInfo = BeanUtils.of(one, PlatformDrugsBaseInfoAndExtInfoDTO.class);
                        }else{
                            baseInfo = new PlatformDrugsBaseInfoAndExtInfoDTO();
                        }

                        // The message values overwrite the fields in both the insert and the
                        // update case.
                        baseInfo.setSkuId(skuId);
                        baseInfo.setMedicalName(medicalName);
                        // 批准文号
                        baseInfo.setApprovalNo(Optional.ofNullable(productJsonObject.get("medicalApprovalNumber")).orElse("").toString());
                        // 药品通用名
                        baseInfo.setDrugName(drugName);
                        // 药品剂型
                        baseInfo.setDrugDosageForm(Optional.ofNullable(productJsonObject.get("medicalPotionTypeLabel")).orElse("").toString());

                        // 药品规格
                        String smallDose = Optional.ofNullable(spuJsonObject.get("smallDose")).orElse("").toString();
                        // smallDose is read above but assigned to baseDose later, alongside the
                        // dose unit.
                        baseInfo.setDrugSpecifications(Optional.ofNullable(productJsonObject.get("medicalStandard")).orElse("").toString());

                        // 包装规格：totalDose + totalDoseUnitLabel
                        baseInfo.setPackageSpecifications(packageSpecs + packageSpecsUnit);

                        // 包装单位取 saleCalcUnitCodeLabel
                        String saleCalcUnitCodeLabel = Optional.ofNullable(productJsonObject.get("saleCalcUnitCodeLabel")).orElse("").toString();
                        // The label that passed the required-field check is stored unchanged as
                        // the package unit.
                        baseInfo.setPackageUnit(saleCalcUnitCodeLabel);
                        // Base dose and dose unit come from spu and are "" when spu or the keys
                        // are missing.
                        baseInfo.setBaseDose(smallDose);
                        baseInfo.setDoseUnit(Optional.ofNullable(spuJsonObject.get("smallDoseUnitLabel")).orElse("").toString());

                        // 包装内数，为空时取0
                        String smallPackages = Optional.ofNullable(spuJsonObject.get("smallPackages")).orElse("").toString();
                        // A missing smallPackages is stored as zero, which keeps packageNum
                        // non-null for the push.
                        if(StringUtils.isEmpty(smallPackages)){
                            baseInfo.setPackageNum(new BigDecimal(0));
                        }else {
                            // A non-numeric value such as "10 pcs" makes BigDecimal throw
                            // NumberFormatException. The entry is then not saved and gets an error
                            // row of type "1".
                            baseInfo.setPackageNum(new BigDecimal(smallPackages));
                        }

                        // 最小单位
                        baseInfo.setMinUnit(Optional.ofNullable(spuJsonObject.get("smallPackagesUnit")).orElse("").toString());

                        // 用法 用量频次
                        baseInfo.setDrugFrequency(Optional.ofNullable(spuJsonObject.get("frequencyLabel")).orElse("").toString());

                        // 用法 给药途径
                        baseInfo.setDrugRoute(Optional.ofNullable(spuJsonObject.get("administrationLabel")).orElse("").toString());

                        // 用法 单次剂量
                        baseInfo.setSingleDose(Optional.ofNullable(spuJsonObject.get("consumptionUnit")).orElse("").toString());

                        // 企业中文名
                        baseInfo.setEnterpriseCnName(Optional.ofNullable(productJsonObject.get("medicalManufacturer")).orElse("").toString());

                        // 商品类型
                        baseInfo.setProductType(Optional.ofNullable(productJsonObject.get("medicalProductType")).orElse("").toString());

                        // 药品分类
                        baseInfo.setDrugType(Optional.ofNullable(productJsonObject.get("medicalType")).orElse("").toString());

                        // 处方药属性
                        baseInfo.setPrescriptionDrugAttr(Optional.ofNullable(productJsonObject.get("medicalOtcType")).orElse("").toString());

                        // nmpaStatus：0 为 NO，其余为 YES；为空时不设置
                        String nmpaStatus = Optional.ofNullable(productJsonObject.get("nmpaStatus")).orElse("").toString();
                        if(!StringUtils.isEmpty(nmpaStatus)){
                            nmpaStatus = "0".equals(nmpaStatus) ? YesOrNoEnum.NO.code() : YesOrNoEnum.YES.code();
                            // An empty nmpaStatus leaves the field as the DTO already had it:
                            // converted from the stored row on update, the DTO default on insert.
                            baseInfo.setNmpaStatus(nmpaStatus);
                        }

                        // The whole raw body is stored on each entry, so all records from one
                        // message share the same body text.
                        baseInfo.setMessageBody(body);

                        boolean result = false;
                        // Standard and platform codes are derived only for new rows; updates keep
                        // whatever the DTO carries.
                        if(ObjectUtils.isEmpty(one)){
                            // 保存
                            // 标准代码和平台代码的赋值逻辑 平台代码需要在标准代码基础上进行一个自加的操作
                            setDrugStandardCodeAndPlatformDrugCode(drugScsCode, baseInfo);
                            // The codes are assigned before the save, so they are written with the
                            // row and are available to the push.
                            result = platformDrugBaseInfoService.saveBaseInfoAndExtInfo(baseInfo);
                        }else {
                            // 修改
                            baseInfo.setId(one.getId());
                            // 修改时不重新生成标准代码和平台代码
                            result = platformDrugBaseInfoService.updateBaseInfoAndExtInfo(baseInfo);
                        }
                        // A false result is only logged here (the service has written the
                        // error-log row) and the item is not pushed.
                        if(result){
                            // Only entries whose service call returned true are queued for the
                            // flow service.
                            log.info("MQ消费消息成功【messageId】{}，标品sku_id:{}，入库成功",messageId,skuId);
                            // 入库成功的数据待推送到流转服务
                            lzData.add(baseInfo);
                        }else{
                            log.info("MQ消费消息失败【messageId】{}，标品sku_id:{}，入库失败",messageId,skuId);
                        }
                    }catch (Exception e){
                        // The error row records the entry's identifying fields and the full body.
                        // drugScsCode may be "".
                        log.error("MQ消费消息异常【messageId】{}，标品sku_id:{}，入库异常：{}",messageId,skuId,e);
                        IdicMsgConsumptionErrorLogPo idicMsgConsumptionErrorLogPo = new IdicMsgConsumptionErrorLogPo();
                        idicMsgConsumptionErrorLogPo.setSkuId(skuId);
                        idicMsgConsumptionErrorLogPo.setDrugStandardCode(drugScsCode);
                        idicMsgConsumptionErrorLogPo.setDrugName(drugName);
                        idicMsgConsumptionErrorLogPo.setMedicalName(medicalName);
                        idicMsgConsumptionErrorLogPo.setMessageData(body);
                        idicMsgConsumptionErrorLogPo.setErrorMessage(e.getMessage());
                        idicMsgConsumptionErrorLogPo.setErrorType("1");
                        // An exception thrown by this save leaves the catch and propagates to
                        // consumeMessage, ending the remaining entries.
                        idicMsgConsumptionErrorLogService.save(idicMsgConsumptionErrorLogPo);
                    }
                }
            }

            // 推送到流转服务
            if (!CollectionUtils.isEmpty(lzData)) {
                // All stored entries of one message are pushed in a single request after the loop.
                pushData2Lz(body, lzData);
            }
        }
    }

    /**
     * 推送数据到流转服务
     */
    private void pushData2Lz(String body , List<PlatformDrugsBaseInfoAndExtInfoDTO> baseInfos) {
        // Each DTO becomes a flat string map; the list is serialised as a JSON array.
        List<Map<String, String>> listParams = new ArrayList<>();
        for (PlatformDrugsBaseInfoAndExtInfoDTO baseInfo : baseInfos) {
            // Twenty-three keys are put. A capacity of 32 with the default 0.75 load factor allows
            // 24 entries, so the map does not resize.
            Map<String, String> params = new HashMap<>(32);
            // The DrugStandardCode key carries the platform code, while DrugScsCode below carries
            // the standard code.
            params.put("DrugStandardCode",baseInfo.getPlatformDrugCode() );
            params.put("MainDataID",baseInfo.getSkuId() );
            params.put("ProductName",baseInfo.getDrugName() );
            params.put("GoodsName",baseInfo.getMedicalName());
            params.put("DrugScsCode",baseInfo.getDrugStandardCode() );
            params.put("ApprovalNo",baseInfo.getApprovalNo() );
            params.put("DrugDosageForm",baseInfo.getDrugDosageForm() );
            params.put("DrugSpecifications",baseInfo.getDrugSpecifications() );
            params.put("packaging_specifications",baseInfo.getPackageSpecifications() );
            params.put("Package_unit",baseInfo.getPackageUnit() );
            params.put("DrugStrengthValue_Jnt",baseInfo.getBaseDose() );
            params.put("DrugStrengthValueUnit_Jnt",baseInfo.getDoseUnit() );
            // packageNum is always set in consumerMessage, so toString is called on a non-null
            // value for entries built there.
            params.put("Package_num",baseInfo.getPackageNum().toString() );
            params.put("Min_unit",baseInfo.getMinUnit() );
            // Capacity value and unit are never assigned in consumerMessage; they carry whatever
            // the DTO already had.
            params.put("DrugStrengthVolume_Jnt",baseInfo.getCapacityValue() );
            params.put("DrugStrengthVolumeUnit_Jnt",baseInfo.getCapacityUnit() );
            params.put("DosingFrequency",baseInfo.getDrugFrequency() );
            params.put("DosingRoute",baseInfo.getDrugRoute() );
            params.put("SingleDose",baseInfo.getSingleDose() );
            params.put("EnterpriseChineseName",baseInfo.getEnterpriseCnName() );
            params.put("MedicineType",baseInfo.getDrugType() );
            params.put("PreDrugProperties",baseInfo.getPrescriptionDrugAttr() );
            params.put("ProductTypes",baseInfo.getProductType() );
            listParams.add(params);
        }
        // The endpoint path is appended to the configured base URL, and the body is the JSON array
        // of all maps.
        String lzResult = HttpClientUtils.sendPostByJson(lzSyncUrl + "/JntDrug/SynJntDrugInfo", JsonUtil.toJSON(listParams));
        JSONObject parseObject = JSON.parseObject(lzResult);
        // The comparison uses String.valueOf, so both a numeric 200 and the string "200" count as
        // success. An empty response or one without Code is treated as a failed push.
        if (parseObject != null && "200".equals(String.valueOf(parseObject.get("Code")))) {
            log.info("推送中台标品数据：{},到流转服务成功：{}", JsonUtil.toJSON(listParams), JsonUtil.toJSON(lzResult));

        } else {
            // On failure, every entry of the batch gets its own error row, even though all were
            // saved to the database successfully.
            log.error("推送中台标品数据:{},到流转服务失败：{}", JsonUtil.toJSON(listParams), JsonUtil.toJSON(lzResult));
            // 将推送失败的数据存储到数据库里面
            for (PlatformDrugsBaseInfoAndExtInfoDTO baseInfo : baseInfos) {
                IdicMsgConsumptionErrorLogPo idicMsgConsumptionErrorLogPo = new IdicMsgConsumptionErrorLogPo();
                idicMsgConsumptionErrorLogPo.setSkuId(baseInfo.getSkuId());
                idicMsgConsumptionErrorLogPo.setDrugStandardCode(baseInfo.getDrugStandardCode());
                idicMsgConsumptionErrorLogPo.setDrugName(baseInfo.getDrugName());
                idicMsgConsumptionErrorLogPo.setMedicalName(baseInfo.getMedicalName());
                idicMsgConsumptionErrorLogPo.setMessageData(body);
                // The error text is the response's Msg field when present, otherwise the raw
                // response string, which may itself be null.
                idicMsgConsumptionErrorLogPo.setErrorMessage(Optional.ofNullable(parseObject).map(o -> o.get("Msg")).map(Object::toString).orElse(lzResult));
                idicMsgConsumptionErrorLogPo.setErrorType("2");
                idicMsgConsumptionErrorLogService.save(idicMsgConsumptionErrorLogPo);
            }
        }
    }

    /**
     * Called only for new rows. It sets the platform code in all three branches, but sets the
     * standard code only when one was supplied.
     */
    public void setDrugStandardCodeAndPlatformDrugCode(String standerdCode,PlatformDrugsBaseInfoAndExtInfoDTO baseInfo){
        // With no standard code, the code depends on whether rows of the same product type already
        // exist.
        if(StringUtils.isEmpty(standerdCode)){
            // 无标准代码时按商品类型生成平台代码
            int count = platformDrugBaseInfoService.count(new QueryWrapper<PlatformDrugBaseInfoPo>()
                    .eq("product_type", baseInfo.getProductType()));

            // If count is positive but the service returns an empty code, num stays 1 and the
            // platform code becomes "1".
            String platformDrugCode = "";
            if(count > 0 ){
                // 找出当前商品类型下最大的平台代码
                platformDrugCode = platformDrugBaseInfoService.get14PlatfromDrugCode(baseInfo.getProductType());
                // 将最大的那个拿着做自增
                Long num = 1L;
                // For example, a returned code "1000000000005" becomes "1000000000006"; the
                // product type is not prefixed in this branch.
                if(!StringUtils.isEmpty(platformDrugCode)){
                   // Long.valueOf throws NumberFormatException on a non-numeric code; the caller's
                   // per-item catch then records it.
                   num += Long.valueOf(platformDrugCode);
                }
                // 拿着最大代码做自增赋值
                baseInfo.setPlatformDrugCode(num.toString());
            }else {
                // 商品类型 + 当前时间戳后13位
                String timeMillis = String.valueOf(System.currentTimeMillis());
                // This takes the last 13 characters of the epoch-millisecond string, so the first
                // code of a type is the product type followed by those digits.
                String timeSuffix = timeMillis.substring(timeMillis.length() - 13);
                baseInfo.setPlatformDrugCode(baseInfo.getProductType() + timeSuffix);
            }
        }else {
            // 判断平台代码是否已存在
            int count = platformDrugBaseInfoService.count(new QueryWrapper<PlatformDrugBaseInfoPo>()
                    .eq("platform_drug_code", standerdCode));
            // A positive count means the standard code is already used as a platform code, so a
            // numbered variant is built instead.
            if(count > 0){
                // 查出以标准代码开头的平台代码
                List<PlatformDrugBaseInfoPo> platformDrugBaseInfoPos = platformDrugBaseInfoService.list(new QueryWrapper<PlatformDrugBaseInfoPo>()
                        .likeRight("platform_drug_code", standerdCode));

                // likeRight matches codes that start with the standard code, which includes the
                // exact match just counted.
                if (CollectionUtils.isEmpty(platformDrugBaseInfoPos)){
                    // 没有相关数据时平台代码为标准代码后加1
                    baseInfo.setDrugStandardCode(standerdCode);
                    baseInfo.setPlatformDrugCode(new StringBuffer(standerdCode).append("1").toString());
                }else {
                    // 按平台代码降序排序
                    List<PlatformDrugBaseInfoPo> collect = platformDrugBaseInfoPos.stream().sorted((o1, o2) -> {
                        // Every matched code is parsed as a Long, so a non-numeric one throws and
                        // fails the entry.
                        Long aLong1 = Long.valueOf(o1.getPlatformDrugCode());
                        Long aLong2 = Long.valueOf(o2.getPlatformDrugCode());
                        // The comparator orders larger values first, so element 0 is the highest
                        // matching code.
                        return aLong2 < aLong1 ? -1 : 1;
                    }).collect(Collectors.toList());
                    // 获得最大的那一条数据
                    String platformDrugCode = collect.get(0).getPlatformDrugCode();
                    // 截取标准代码之后的序号
                    platformDrugCode = platformDrugCode.length() >= 14 ?
                            collect.get(0).getPlatformDrugCode().substring(14) : platformDrugCode;
                    // 自加操作
                    int num = 1;
                    // For example, standard code 86900000000001 (14 digits) with highest code
                    // 869000000000012 yields suffix "2", num 3 and code 869000000000013. If the
                    // highest is the bare 14-digit code, the suffix is "" and the result ends in
                    // 1.
                    if(!StringUtils.isEmpty(platformDrugCode)){
                        // Integer.valueOf limits the parsed suffix to the int range; a code
                        // shorter than 14 characters is parsed whole.
                        num += Integer.valueOf(platformDrugCode);
                    }

                    baseInfo.setDrugStandardCode(standerdCode);
                    // The new platform code is the standard code followed by the decimal num, with
                    // no zero padding.
                    baseInfo.setPlatformDrugCode(new StringBuffer(standerdCode).append(num).toString());
                }
            }else {
                // 平台代码直接使用标准代码
                baseInfo.setDrugStandardCode(standerdCode);
                // An unused standard code serves as both the standard code and the platform code.
                baseInfo.setPlatformDrugCode(standerdCode);
            }
        }
    }

    /**
     * Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9. An empty string
     * returns true, though the caller checks for emptiness first.
     */
    public static boolean isNumeric(String str) {
        // 遍历字符串中的每个字符
        for (int i = 0; i < str.length(); i++) {
            // 如果该字符不是数字，则返回false
            if (!Character.isDigit(str.charAt(i))) {
                // The first non-digit ends the scan.
                return false;
            }
        }
        // 循环结束后，所有字符都是数字，返回true
        return true;
    }
}
