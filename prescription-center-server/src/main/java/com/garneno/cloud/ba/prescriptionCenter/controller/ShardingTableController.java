/*
 * Internal, documentation-hidden endpoints that drive sharding maintenance by delegating to
 * services and scheduled-job beans. They switch the sharding flag, copy history data into sharded
 * tables for a date range, and run a data consistency check. Only the consistency check inspects
 * an outcome; the other two return success once their call comes back without an exception.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.IShardingTableClient;
import com.garneno.cloud.ba.prescriptionCenter.job.CheckPrescirptonConsistentJob;
import com.garneno.cloud.ba.prescriptionCenter.job.CreatePrescriptionTableJob;
import com.garneno.cloud.ba.prescriptionCenter.job.DoShardingDataTask;
import com.garneno.cloud.ba.prescriptionCenter.service.ICreateTableService;
import com.xxl.job.core.biz.model.ReturnT;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestApi
@RestController
@ApiIgnore
public class ShardingTableController extends BaseController implements IShardingTableClient {
    private static final Logger log  = LoggerFactory.getLogger(ShardingTableController.class);
    @Autowired
    private ICreateTableService createTableService;
    @Autowired
    private CreatePrescriptionTableJob createPrescriptionTableJob;
    @Autowired
    private CheckPrescirptonConsistentJob checkPrescirptonConsistentJob;
    @Override
    public Result setShardingStatus(String status) {
        // The status string goes to the service unchanged; this endpoint does no validation.
        createTableService.updateShardingEnable(status);
        return Result.success();
    }

    @Override
    public Result syncShardingData(String startDate,String endTData) {
        // The start and end date strings are forwarded as they are to the table job's history
        // routine.
        createPrescriptionTableJob.historyTable(startDate,endTData);
        return Result.success();
    }

    @Override
    public Result prescriptionConsistent(String startTime) {
        try {
            // Any result code other than ReturnT.SUCCESS_CODE is reported as a failure without
            // details.
            if (checkPrescirptonConsistentJob.prescriptionConsistent(startTime).getCode() != ReturnT.SUCCESS_CODE) {
                return Result.failure("数据校验出错");
            }
        }catch (Exception e){
            log.error("数据校验出错error:{}",e.getMessage(),e);
            return Result.failure("数据校验出错error:" + e.getMessage());
        }finally {
            // Runs after both success and failure, and its return value is discarded.
            DoShardingDataTask.getSyncDate();
        }
        return Result.success();
    }
}
