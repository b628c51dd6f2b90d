/*
 * Declares the contract for syncing a batch of TCM dictionary entries of one dictionary type.
 */
package com.garneno.cloud.ba.centerpharmacy.service.sync;

import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmDataSyncVO;

import java.util.List;

/**
 * 中医字典数据同步
 */
 
public interface ITcmDataSyncService {
    
    void addOrModify(String dictType, List<TcmDataSyncVO> tcmDataSyncVOS);
}
