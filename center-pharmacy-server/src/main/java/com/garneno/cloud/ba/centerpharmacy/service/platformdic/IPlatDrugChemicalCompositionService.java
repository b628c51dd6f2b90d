package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugChemicalCompositionPo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatDrugChemicalCompositionService extends IService<PlatDrugChemicalCompositionPo> {


    /**
     * description: <p>分页查询平台药品化学成分</p>
     * @param platformDrugChemicalCompositionDTO:
     * @return: Page<PlatformDrugChemicalCompositionDTO>
     */
    Page<PlatformDrugChemicalCompositionDTO> page(PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO);

    /**
     * description: <p>根据化学成分编码集合查询平台药品化学成分 </p>
     * @param codes:
     * @return: List<PlatformDrugChemicalCompositionDTO>
     */
    List<PlatformDrugChemicalCompositionDTO> listNameByCodes(List<String> codes);

    /**
     * description: <p>根据化学成分主键ID查询平台药品化学成分</p>
     * @param id:
     * @return: PlatformDrugChemicalCompositionDTO
     */
    PlatformDrugChemicalCompositionDTO getById(Long id);

    /**
     * description: <p>查询平台药品化学成分列表</p>
     * @param platformDrugChemicalCompositionDTO:
     * @return: List<PlatformDrugChemicalCompositionDTO>
     */
    List<PlatformDrugChemicalCompositionDTO> listAll(PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO);
}
