/*
 * Accepts a pushed batch of TCM dictionary records, groups them by dict type and calls addOrModify
 * once per type with that type's records. The reply is a plain map whose success flag starts true
 * and turns false, with the error message added, when any step throws. The exception is caught
 * here, so the global exception handler never sees it.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.sync;

import com.garneno.cloud.ba.centerpharmacy.api.sync.TcmDataSyncClient;
import com.garneno.cloud.ba.centerpharmacy.common.annotation.PrintLog;
import com.garneno.cloud.ba.centerpharmacy.service.sync.ITcmDataSyncService;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmDataSyncVO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 同步数据
 *
 */
@RestController
public class TcmDataSyncController implements TcmDataSyncClient {

    private static final Logger log = LoggerFactory.getLogger(TcmDataSyncController.class);

    @Autowired
    private ITcmDataSyncService tcmDataSyncService;


    /**
     * 同步数据
     */
    @Override
    @PrintLog("主数据下发中药字典二期字典")
    public Map<String, Object> tcmDataSync(@RequestBody List<TcmDataSyncVO> dataSyncVOList) {
        Map<String, Object> result = Maps.newHashMap();
        result.put("success", true);

        try{
            // groupingBy throws NullPointerException for any record whose dict type is null.
            // Groups are handled in hash-map order, and this method does not roll back groups
            // applied before a failing one.
            dataSyncVOList.stream().collect(Collectors.groupingBy(TcmDataSyncVO::getDictType)).forEach((dictType, tcmDataSyncVOS) -> {
                tcmDataSyncService.addOrModify(dictType, tcmDataSyncVOS);
            });

            return result;
        } catch (Exception e){
            log.error("主数据下发数据处理异常", e);

            result.put("success", false);
            result.put("error", e.getLocalizedMessage());

            return result;
        }
    }

}
