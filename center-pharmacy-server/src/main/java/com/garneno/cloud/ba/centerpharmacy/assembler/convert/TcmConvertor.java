/*
 * Declares MapStruct mappings for TCM dictionary data: category and small-category records become
 * paging and query response views, and incoming sync records become diagnosis or symptom entities.
 * Two classes share the simple name TcmSmallCategoryVo: the source is the model.dto class, the
 * target is the nested class of TcmSmallCategoryPageResponse. The sync mappings rename
 * deleteStatus to isDeleted and codeName to name. The matching list methods reuse the
 * single-record mappings, so the renames apply there too. One TcmDataSyncVO can therefore be
 * stored as either a diagnosis or a symptom.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmCategory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmDiagnosis;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSmallCategory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSymptom;
import com.garneno.cloud.ba.centerpharmacy.model.dto.TcmSmallCategoryVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmDataSyncVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryPageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryPageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * As a Spring bean, the implementation can be injected. Null source properties are skipped rather
 * than written, and a null source object or list maps to an empty result instead of null.
 */
@Mapper(componentModel = "spring",nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface TcmConvertor {



    /**
     * 小分类转换
      * @param tcmSmallCategoryVo
     * @return
     */
    TcmSmallCategoryPageResponse.TcmSmallCategoryVo copySmallCategory(TcmSmallCategoryVo tcmSmallCategoryVo);

    /**
     * 中类转换
     * @param platTcmCategory po->dto
     * @return
     */
    TcmCategoryPageResponse.TcmCategoryVo copyCategory(PlatTcmCategory  platTcmCategory);


    /**
     * 中类转换
     * @param platTcmCategory po->dto
     * @return
     */
    List<TcmCategoryQueryResponse.TcmCategoryVo> copyCategoryQueryResponse(List<PlatTcmCategory>  platTcmCategory);

    /**
     * 小类转换 po->dto
     * @param platTcmSmallCategory
     * @return
     */
    List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> copySmallCategoryQueryResponse(List<PlatTcmSmallCategory> platTcmSmallCategory);

    /**
     * 转换结构
     * @param tcmVO
     * @return
     */
    @Mappings(value = {
            @Mapping(source = "deleteStatus",target = "isDeleted"),
            @Mapping(source = "codeName",target = "name")
    })
    PlatTcmDiagnosis toTcmDiagnosisPo(TcmDataSyncVO tcmVO);


    /**
     * 转换结构
     * @param tcmVOS
     * @return
     */
    List<PlatTcmDiagnosis> toTcmDiagnosisPos(List<TcmDataSyncVO> tcmVOS);


    /**
     * 转换结构
     * @param tcmVO
     * @return
     */
    @Mappings(value = {
            @Mapping(source = "deleteStatus",target = "isDeleted"),
            @Mapping(source = "codeName",target = "name")
    })
    PlatTcmSymptom toTcmSymptomPo(TcmDataSyncVO tcmVO);


    /**
     * 转换结构
     * @param tcmVOS
     * @return
     */
    List<PlatTcmSymptom> toTcmSymptomPos(List<TcmDataSyncVO> tcmVOS);


}
