/*
 * Syncs TCM dictionary entries into the platform diagnosis or symptom table. addOrModify resolves
 * the type string, removes entries without an id through filterNoIds, maps the remaining entries
 * to entities and passes them to the matching service's saveOrUpdateBatch.
 */
package com.garneno.cloud.ba.centerpharmacy.service.sync.impl;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.centerpharmacy.assembler.convert.MapStructFactory;
import com.garneno.cloud.ba.centerpharmacy.common.enums.DictTypeEnum;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmDiagnosis;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSymptom;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatTcmDiagnosisService;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatTcmSymptomService;
import com.garneno.cloud.ba.centerpharmacy.service.sync.ITcmDataSyncService;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmDataSyncVO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TcmDataSyncServiceImpl implements ITcmDataSyncService {

    private static final Logger log = LoggerFactory.getLogger(TcmDataSyncServiceImpl.class);

    @Autowired
    private IPlatTcmDiagnosisService platTcmDiagnosisService;

    @Autowired
    private IPlatTcmSymptomService platTcmSymptomService;

    @Override
    public void addOrModify(String dictType, List<TcmDataSyncVO> tcmDataSyncVOS) {
        // The type string selects the branch, and only DIAGNOSIS and SYMPTOM are handled.
        DictTypeEnum type = DictTypeEnum.getByType(dictType);
        switch (type) {
            case DIAGNOSIS:
                // 拆分没有id的数据
                filterNoIds(DictTypeEnum.DIAGNOSIS, tcmDataSyncVOS);
                // This runs after filtering, so the mapper only receives entries that carry an id.
                List<PlatTcmDiagnosis> platTcmDiagnoses = MapStructFactory.tcmConvertor()
                        .toTcmDiagnosisPos(tcmDataSyncVOS);
                platTcmDiagnosisService.saveOrUpdateBatch(platTcmDiagnoses);
                break;
            case SYMPTOM:
                // 拆分没有id的数据
                filterNoIds(DictTypeEnum.SYMPTOM, tcmDataSyncVOS);
                List<PlatTcmSymptom> platTcmSymptoms = MapStructFactory.tcmConvertor()
                        .toTcmSymptomPos(tcmDataSyncVOS);
                platTcmSymptomService.saveOrUpdateBatch(platTcmSymptoms);
                break;
            default:
                // Any other enum constant lands here and stops the sync before anything is saved.
                throw new IllegalStateException("Unexpected value: " + dictType);
        }
    }


    /**
     * 拆出那些没有id而导致编号没法同步的数据，全部没有id时抛出异常
     */
    private void filterNoIds(DictTypeEnum symptom, List<TcmDataSyncVO> tcmDataSyncVOS) {
        // The id-less entries are collected first so they can be logged before they are removed.
        List<TcmDataSyncVO> noIds = tcmDataSyncVOS.stream()
                .filter(tcmDataSyncVO -> tcmDataSyncVO.getId() == null)
                .collect(Collectors.toList());
        log.info("{} data sync no ids is {}", symptom.desc, JSON.toJSONString(noIds));
        // Removal happens in place, so the caller's list itself shrinks, and the mapping step
        // relies on this. For example, three entries with one null id leave two to save.
        tcmDataSyncVOS.removeAll(noIds);
        // An empty input list also reaches this check and throws, so nothing is saved in that
        // case.
        if (tcmDataSyncVOS.isEmpty()) {
            throw new BusinessException("id 全部为空");
        }
    }
}
