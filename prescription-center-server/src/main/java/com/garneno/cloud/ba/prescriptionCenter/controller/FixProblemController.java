/*
 * Exposes maintenance endpoints under /prescriptionCenter: rewriting stored prescription image
 * URLs, uploading an image through ObsUtil, decrypting a string with EncryptUtils, rebuilding
 * business stat totals for a date range, and archiving a named table's data for a date. Each one
 * passes its input to a service or utility and returns a Result.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import cn.hutool.core.date.DateUtil;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.job.PrescriptionImg;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionImageVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.service.PrescriptionStatBizTotalService;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.ObsUtil;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FixProblemController {

    /**
     * Comes from the obs.endPoint property and is set on the query as the image URL before the
     * prescriptions are selected.
     */
    @Value("${obs.endPoint}")
    private String endPoint;

    @Autowired
    private PrescriptionImg prescriptionImg;

    @Autowired
    private IPrescriptionInfoService iPrescriptionInfoService;

    @Autowired
    private PrescriptionStatBizTotalService bizTotalService;

    @Autowired
    private IOperationLogService iOperationLogService;

    @PostMapping("/prescriptionCenter/fixImg")
    public Result fixHistoryPrescriptionImgUrl(@RequestBody PrescriptionImageVO query) {
        long start = System.currentTimeMillis();
        //变更处方图地址标识
        query.setPrescriptionImageUrl(endPoint);
        //获取需处理的处方清单
        List<PrescriptionInfoVO> list = iPrescriptionInfoService.getPrescriptionImgInfo(query);
        //替换并且持久化处理的处方
        prescriptionImg.handleImgs(list);
        // Reports size 0 when the service returned null, and the elapsed milliseconds since start.
        return Result.success(String.format("处理成功，size=%s, 耗时:%s", list == null ? 0 : list.size(), System.currentTimeMillis() - start));
    }

    @PostMapping("/prescriptionCenter/test")
    public Result test(String img, String isOldVersion) throws Exception {
        // "1" selects upLoadPic, and any other value, including a missing parameter, selects
        // upLoadSinglePic.
        if (Objects.equals("1", isOldVersion)) {
            ObsUtil.upLoadPic(img);
        } else {
            ObsUtil.upLoadSinglePic(img);
        }
        return Result.success();
    }

    @GetMapping("/prescriptionCenter/decrypt")
    public Result decrypt(String data) {
        String decrypt = EncryptUtils.decrypt(data);
        return Result.success(decrypt);
    }

    @GetMapping("/prescriptionCenter/syncAllBizStatData")
    public Result syncAllBizStatData(@RequestParam("start") String start, @RequestParam("end") String end,
                                     @RequestParam("isAddStat") boolean isAddStat) {
        // Both dates are widened to whole days, so start equal to end covers that full day. An
        // unparsable date throws from DateUtil, and isAddStat passes through unchanged.
        bizTotalService.syncBizStatData(DateUtil.beginOfDay(DateUtil.parseDate(start)),
                DateUtil.endOfDay(DateUtil.parseDate(end)), isAddStat);
        return Result.success("ok");
    }

    @GetMapping("/prescriptionCenter/archiveData")
    public Result archiveData(@RequestParam("tableName") String tableName,
                                     @RequestParam("dateStr") String dateStr) {
        // Table name and date string go to the service unchanged.
        iOperationLogService.archiveData(tableName,dateStr);
        return Result.success();
    }
}
