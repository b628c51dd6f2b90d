package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugAtcPo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcDTO;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatDrugAtcService extends IService<PlatDrugAtcPo> {

    /**
     * description: <p>分页查询平台药品ATC药物分类信息</p>
     * @param platformDrugAtcDTO:
     * @return: Page<PlatformDrugAtcDTO>
     */
    Page<PlatformDrugAtcDTO> page(PlatformDrugAtcDTO platformDrugAtcDTO);

    /**
     * description: <p>查询平台药品ATC药物分类信息</p>
     * @param platformDrugAtcDTO:
     * @return: List<PlatformDrugAtcClassifyDTO>
     */
    List<PlatformDrugAtcClassifyDTO> listAtcClassify(PlatformDrugAtcDTO platformDrugAtcDTO);

    /**
     * description: <p>根据drugStandardCode查询平台药品ATC药物分类信息</p>
     * @param drugStandardCode:
     * @return: List<PlatformDrugAtcClassifyDTO>
     */
    List<PlatformDrugAtcClassifyDTO> listAtcByDrugStandardCode(String drugStandardCode);

    /**
     * description: <p>根据ID查询平台药品ATC药物分类信息</p>
     * @param id
     * @return: PlatformDrugAtcDTO
     */
    PlatformDrugAtcDTO getById(Long id);
}
