/*
 * Service over plat_use_drug_frequency. It adds a paged search, a by-codes lookup and a batch
 * upsert from request objects to IService's generic CRUD.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatUseDrugFrequency;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugFrequencyVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import java.util.List;

public interface IPlatUseDrugFrequencyService extends IService<PlatUseDrugFrequency> {

    /**
     * The DTO serves as both the filter and the row type of the page.
     */
    Page<PlatUseDrugFrequencyDTO> pageByCondition(PlatUseDrugFrequencyDTO dto);

    List<PlatUseDrugFrequencyDTO> getByCodes(List<String> codes);

    /**
     * 按 code 存在则修改，否则新增
     */
    void updateOrInsertDrugFrequency(List<PlatUseDrugFrequencyVo> vos);
}
