/*
 * Declares MapStruct mappings between prescription, medical-order, store and SKU models, which
 * MapStruct implements as a Spring bean. One pair of methods turns prescription drug details into
 * outpatient order items, with the default parseToIssueNum converting the drug quantity. The list
 * methods apply the matching single-item mapping to each element. The other methods map order
 * requests to medical-order info, and store or product data to and from store and SKU types.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.MedicalOrderInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugPriceStockInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDrugDTO;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderItemCreateReq;
import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;

import java.math.BigDecimal;
import java.util.List;

import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * With NullValueCheckStrategy.ALWAYS, each source property is null-checked before its setter runs.
 * With NullValueMappingStrategy.RETURN_DEFAULT, a null argument yields an empty object or empty
 * list instead of null. Because uses is empty, only methods declared here serve as helpers.
 */
@Mapper(componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface PresciptionInfoAssembler {

    /**
     * DrugsDetailsVO 转 EmrOutpatientOrderItemCreateReq
     * @param drugsDetailsVO
     * @return
     */
    @Mappings({
            // Properties not listed here are copied only where the source and target share a name.
            // The quantity goes through an expression because parseToIssueNum has to turn the
            // BigDecimal into the String that issueNum receives.
            @Mapping(source = "drugCode", target = "itemCode"),
            @Mapping(source = "drugName", target = "itemName"),
            @Mapping(source = "drugRoute", target = "routeName"),
            @Mapping(source = "onceDose", target = "dose"),
            @Mapping(source = "onceUnit", target = "doseUnit"),
            @Mapping(source = "medicationFrequency", target = "frequencyName"),
            @Mapping(
                    expression = "java(parseToIssueNum(drugsDetailsVO.getDrugQty()))",
                    target = "issueNum"
            ),
            @Mapping(source = "drugQtyUnit", target = "issueNumUnit")
    })
    EmrOutpatientOrderItemCreateReq toDrugPriceStockInfoDTO(PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO);

    /**
     * List<DrugsDetailsVO> 转 List<EmrOutpatientOrderItemCreateReq>
     * @param drugsDetailsVOList
     * @return
     */
    List<EmrOutpatientOrderItemCreateReq> toDrugPriceStockInfoDTOList(List<PrescriptionDetailInfoVO.DrugsDetailsVO> drugsDetailsVOList);


    /**
     * BigDecimal 转 String
     * @param drugQty
     * @return
     */
    default String parseToIssueNum(BigDecimal drugQty) {
        // A null quantity gives null instead of throwing on toString.
        if (null == drugQty) {
            return null;
        }
        // BigDecimal.toString keeps the scale, so 2.50 becomes "2.50", and some values come out in
        // exponent form, such as 1E+3.
        return drugQty.toString();
    }

    /**
     * OrderCreateReq ->MedicalOrderInfoDTO
     * @param orderCreateReq
     * @return
     */
    MedicalOrderInfoDTO toMedicalOrderInfoDTO(OrderCreateReq orderCreateReq);


    /**
     * StoreQueryStoreBasicInfoPageResponse -> StoreDTO
     * @param storeBasicInfo
     * @return
     */
    StoreDTO storeBasicInfoToStoreDTO (StoreQueryStoreBasicInfoPageResponse storeBasicInfo);

    /**
     * List<ChannelSkuInfo> -> List<StoreDrugDTO>
     * @param channelSkuInfos
     * @return
     */
    List<StoreDrugDTO> skuInfoToStoreDrugDTO (List<ChannelSkuInfo> channelSkuInfos);

    /**
     * DrugPriceStockInfoDTO -> ChannelSkuInfo
     * @param drugPriceStockInfoDTO
     * @return
     */
    @Mappings({
            // Renames product fields onto the SKU: storeStock feeds stock, canSale feeds
            // saleStatus and merchantProductId feeds channelSkuId. storeProductToChannelSkuInfos
            // applies this mapping to each list element.
            @Mapping(target = "goodsName",source = "skuName"),
            @Mapping(target = "commonName",source = "medicalGeneralName"),
            @Mapping(target = "stock",source = "storeStock"),
            @Mapping(target = "saleStatus",source = "canSale"),
            @Mapping(target = "channelSkuId",source = "merchantProductId")
    })
    ChannelSkuInfo storeProductToChannelSkuInfo (DrugPriceStockInfoDTO drugPriceStockInfoDTO);

    /**
     * List<DrugPriceStockInfoDTO> -> List<ChannelSkuInfo>
     * @param drugPriceStockInfoDTOS
     * @return
     */
    List<ChannelSkuInfo> storeProductToChannelSkuInfos (List<DrugPriceStockInfoDTO> drugPriceStockInfoDTOS);


}
