/*
 * Sends a prescription's diagnoses to the CDSS disease-matching service and returns the matched
 * entries. getCdssMatchingData builds one request from all diagnoses, using the platform or the
 * organisation ICD version depending on the rule type. It passes the request to
 * batchGetCdssMatchingData, which splits it into chunks, runs each chunk as a task on the CDSS
 * match executor and merges the results into one response. When a runtime exception escapes that
 * path, saveCdssWorkException records one entry per diagnosis through the injected client before
 * the error is rethrown as a checked Exception.
 */
package com.garneno.cloud.ba.quake.domain.common.cdss;

import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.api.cdss.CdssWordExceptionClient;
import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionTypeEnum;
import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionWayEnum;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.thread.ThreadPoolService;
import com.garneno.cloud.ba.quake.domain.common.util.ExceptionUtils;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.task.CdssTask;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.CdssRequest;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p> 对接CDSS公用方法  </p>
 *
 */
@Component
public class CdssHttpUtil {
    private static final Logger log = LoggerFactory.getLogger(CdssHttpUtil.class);
	
	@Autowired
	private CdssWordExceptionClient cdssWordExceptionClient;

    /**
     * Maximum number of diseases per chunk; 250 diseases become chunks of 100, 100 and 50, each
     * run as its own task.
     */
    private static final int SIZE = 100;
	
    /*
     * 查询的cdss接口返回数据失败时，格式化处理，调用方将异常提示给用户
     */
    public List<DiseaseMatchResp> getCdssMatchingData(Prescription prescription, List<Diagnosis> diagnList , String ruleType) throws Exception {
        BaseResponse<List<DiseaseMatchResp>> response = null;
        try {
        	// 设置CDSS接口参数
            DiseaseMatchReq diseaseMatchReq = new DiseaseMatchReq();
            List<DiseaseMatchReq.DiseaseReq> list = new ArrayList<>();
            String idicVersion = "";
            // Only the PLATFORM rule type uses the platform ICD version; any other value falls to
            // the organisation version. A null ruleType throws NullPointerException here, which
            // the RuntimeException handler below catches.
            if (ruleType.equals(RuleFromType.PLATFORM.getType())) {
            	idicVersion = prescription.getPlatformIcdVersion();
            }else {
                idicVersion= prescription.getOrgIcdVersion();
            }
            // Every DiseaseReq shares the one ICD version chosen above; an empty diagnosis list
            // means no chunk is built and the service is never called.
            for (Diagnosis hisPrescriptionDiagn : diagnList) {
                DiseaseMatchReq.DiseaseReq diseaseReq = new DiseaseMatchReq.DiseaseReq();
                diseaseReq.setRequestNo(hisPrescriptionDiagn.getRequestNo());
                diseaseReq.setIcdCode(hisPrescriptionDiagn.getCode());
                diseaseReq.setDiseaseName(hisPrescriptionDiagn.getName());
                diseaseReq.setIcdVersion(idicVersion);
                list.add(diseaseReq);
            }
            diseaseMatchReq.setChannelCode("ZX001");
            diseaseMatchReq.setDiseaseList(list);
            // 流程跟踪-------CDSS接口调用----------
			long beginTime = System.currentTimeMillis();
			log.info("处方编号为：{}，CDSS接口调用开始：{}", prescription.getJztClaimNo(), beginTime);
			response = batchGetCdssMatchingData(diseaseMatchReq);
			// -------CDSS接口调用----------
			long endTime = System.currentTimeMillis();
			log.info("处方编号为：{},CDSS接口调用结束：{},CDSS接口调用耗时：{}", prescription.getJztClaimNo(), endTime + "CDSS接口调用耗时：",
					endTime - beginTime);
            // A non-success status becomes a checked Exception; because the handler below catches
            // only RuntimeException, this path saves no exception record.
            if (!response.isSuccess()) {
                log.info(prescription.getJztClaimNo()  + "：根据疾病编码获取匹配的CDSS数据，服务调用失败；入参：{}，结果：{}", JsonUtil.toJSON(diseaseMatchReq), response);
                throw new Exception("根据疾病编码获取匹配的CDSS数据，服务调用失败");
            }
            log.info(prescription.getJztClaimNo()  + "：根据疾病编码获取匹配的CDSS数据，服务调用成功；入参：{}，结果：{}", JsonUtil.toJSON(diseaseMatchReq), response);
            return response.getData();
        } catch (RuntimeException e) {
        	// 调用失败保存异常流水
        	saveCdssWorkException(prescription, diagnList, ruleType, WordNameExceptionTypeEnum.EXCEPTION_TYPE_CONNET_FAIL.getCode());
            // Runtime failures from building the request or from the batch call arrive here after
            // their diagnoses are saved as connection-failure records. Callers get only the
            // message inside the new checked Exception. If saving itself throws, that runtime
            // exception propagates instead and this log line is skipped.
            log.info(prescription.getJztClaimNo()  + "：根据疾病编码获取匹配的CDSS数据，服务调用异常：{}", e.getMessage());
            throw new Exception("根据疾病编码获取匹配的CDSS数据，服务调用异常：" + e.getMessage());
        }
    }


    /*
     * 批量查询CDSS匹配数据
     */
    public static BaseResponse batchGetCdssMatchingData(DiseaseMatchReq diseaseMatchReq) {
        // The same response instance is handed to every CdssRequest; this method itself only sets
        // its data.
        BaseResponse<List<DiseaseMatchResp>> response = BaseResponse.success();
        // A CopyOnWriteArrayList, because the same instance is also handed to every CdssRequest,
        // so pool threads can reach it while this thread appends.
        List<DiseaseMatchResp> dms = new CopyOnWriteArrayList<>();
        List<DiseaseMatchReq.DiseaseReq> initDisList = diseaseMatchReq.getDiseaseList();
        // A null disease list throws NullPointerException here. An empty list skips all work and
        // returns the response with an empty data list.
        if (initDisList.size() > 0) {
            List<List<DiseaseMatchReq.DiseaseReq>> subs = ListUtils.partition(initDisList, SIZE);
            //辅助类，数量
            CountDownLatch countDownLatch = new CountDownLatch(subs.size());
            //任务队列
            List<FutureTask> taskList = new ArrayList<>();
            //多线程操作
            for (List<DiseaseMatchReq.DiseaseReq> dd : subs) {
                //重新封装
                DiseaseMatchReq dis = new DiseaseMatchReq();
                dis.setChannelCode(diseaseMatchReq.getChannelCode());
                dis.setDiseaseList(dd);
                // Each task gets the shared latch, its own slice and chunk request, and the shared
                // response and result list. The latch counts one per chunk, and this method never
                // waits on it.
                CdssRequest cdssRequest = new CdssRequest(countDownLatch,dd, response,dis,dms);
                // The one-argument FutureTask constructor takes a Callable, so CdssTask yields the
                // chunk's match list, which the loop below reads through get.
                FutureTask<List<DiseaseMatchResp>> futureTask = new FutureTask<>(new CdssTask(cdssRequest));
                taskList.add(futureTask);
                ThreadPoolService.getCdssMatchExecutor().submit(futureTask);//异步操作
            }
            // Results are collected in submission order. Each get waits up to 600 seconds, and the
            // waits run one after another, so the worst case is 600 seconds times the chunk count.
            // A chunk that times out, fails or is cancelled is only logged and its diseases are
            // left out; a timed-out chunk is cancelled. The returned data can therefore be
            // partial, and nothing in this loop changes the response status.
            for(FutureTask<List<DiseaseMatchResp>> ft :taskList){
                try {
                    List<DiseaseMatchResp> result= ft.get(10 * 60, TimeUnit.SECONDS);
                    log.info("阻塞结果是：{}",result);
                    // CollectionUtils.isNotEmpty treats null as empty, so a chunk returning null
                    // or nothing adds no entries.
                    if(CollectionUtils.isNotEmpty(result)) {
                        dms.addAll(result);//动态添加结果
                    }
                } catch (TimeoutException e) {
                    ft.cancel(true);
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("引擎构建线程执行任务超时了!原因是：{}",errMsg);
                } catch (InterruptedException e) {
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("内部错误，重置线程状态!原因是：{}",errMsg);
                } catch (ExecutionException e) {
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("运行时异常，原因是：{}",errMsg);
                } catch (CancellationException e) {
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("线程任务取消，原因是：{}",errMsg);
                }catch (Exception e) {
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("运行时异常，原因是：{}",errMsg);
                }
            }
        }
        // Data is always the merged list, empty when there was no input or no chunk returned
        // entries.
        response.setData(dms);
        return response;
    }
    
    /*
     * 保存cdss调用异常流水
     */
    public void saveCdssWorkException(Prescription prescription, List<Diagnosis> diagnList,String ruleType, String exceptionType) {
    	// Builds one record per diagnosis, all with the same exception type, and saves them in a
    	// single batchSave call; an empty diagnosis list still makes that call with an empty list.
    	List<CdssWordExceptionVo> exceptionList = new ArrayList<>();
    	for(Diagnosis diagnosis : diagnList) {
    		CdssWordExceptionVo vo = new CdssWordExceptionVo();
    		vo.setWordName(diagnosis.getName());
    		vo.setExceptionType(exceptionType);
            // PLATFORM marks the record as a normal-rule exception, and ORG as a custom-rule
            // exception carrying the hospital code as organ code. Any other rule type leaves both
            // the way and the organ code unset.
            if(RuleFromType.PLATFORM.getType().equals(ruleType)) {
            	vo.setExceptionWay(WordNameExceptionWayEnum.EXCEPTION_WAY_NORMAL_RULE.getCode());
            }else if(RuleFromType.ORG.getType().equals(ruleType)) {
            	vo.setOrganCode(prescription.getHospitalCode());
            	vo.setExceptionWay(WordNameExceptionWayEnum.EXCEPTION_WAY_CUSTOM_RULE.getCode());
            }
        	exceptionList.add(vo);
    	}
    	cdssWordExceptionClient.batchSave(exceptionList);
    }
}
