/*
 * MyBatis-Plus mapper for plat_drug_atc: BaseMapper CRUD plus three custom queries. Each custom
 * query reads its filters from a PlatDrugAtcPo bound under the name po.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugAtcPo;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcDTO;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatDrugAtcMapper extends BaseMapper<PlatDrugAtcPo> {

    /**
     * The Page argument supplies current and size for MyBatis-Plus paging and receives the paged
     * DTO rows.
     */
    Page<PlatformDrugAtcDTO> page(Page page, @Param("po") PlatDrugAtcPo po);

    List<PlatformDrugAtcClassifyDTO> listAtcClassify(@Param("po") PlatDrugAtcPo po);

    /**
     * Same input and result types as listAtcClassify.
     */
    List<PlatformDrugAtcClassifyDTO> listAtcClassifyNotGroup(@Param("po") PlatDrugAtcPo po);
}
