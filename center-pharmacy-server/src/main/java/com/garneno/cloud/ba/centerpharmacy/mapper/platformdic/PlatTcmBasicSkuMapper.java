/*
 * Plain MyBatis mapper that does not extend BaseMapper, so its one query is its only operation.
 * The sku code list is bound under the name skuCodes.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlatTcmBasicSkuMapper {

    /**
     * 中药sku及其所属大类、小类
     */
    List<TcmBasicSkuExtra> listBySkuCodes(@Param("skuCodes") List<String> skuCodes);
}
