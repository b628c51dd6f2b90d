/*
 * Service over plat_use_drug_route that adds a paged search and a single-code lookup to IService's
 * generic CRUD.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatUseDrugRoute;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugRouteDTO;

public interface IPlatUseDrugRouteService extends IService<PlatUseDrugRoute> {

    Page<PlatUseDrugRouteDTO> pageByCondition(PlatUseDrugRouteDTO dto);

    /**
     * Returns one DTO for the code rather than a list.
     */
    PlatUseDrugRouteDTO getByCode(String code);
}
