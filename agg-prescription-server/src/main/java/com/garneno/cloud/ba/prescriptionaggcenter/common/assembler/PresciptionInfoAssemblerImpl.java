/*
 * Maps prescription drug lines, outpatient order-create requests, store basic-info responses and
 * SKU records into the request and DTO types this module passes on. Each single-object method
 * starts from a fresh target, copies only the source fields that are non-null, and converts types
 * where the two sides differ: values to strings through String.valueOf, strings to double or long,
 * and quantity or price through parseToIssueNum. Each list method runs its single-object method
 * once per element in order, so output size always equals input size. A null list gives an empty
 * list, and a parse exception stops the whole call.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.MedicalOrderInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugPriceStockInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDrugDTO;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderCreateReq;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderItemCreateReq;
import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;

import java.util.ArrayList;
import java.util.List;

import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so callers get it injected through the PresciptionInfoAssembler
 * interface.
 */
@Component
public class PresciptionInfoAssemblerImpl implements PresciptionInfoAssembler {

    /**
     * Builds one outpatient order item from one prescription drug line; despite the method name
     * the result is an EmrOutpatientOrderItemCreateReq, not a price or stock DTO.
     */
    @Override
    public EmrOutpatientOrderItemCreateReq toDrugPriceStockInfoDTO(PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO) {

        // Builder fields never set below keep whatever default the builder gives, so a null input
        // still yields a built, non-null item.
        EmrOutpatientOrderItemCreateReq.EmrOutpatientOrderItemCreateReqBuilder emrOutpatientOrderItemCreateReq = EmrOutpatientOrderItemCreateReq.builder();

        // Inside this branch every text field is optional, but issueNum is always set after them,
        // even when the drug quantity is null, so how a missing or non-numeric quantity ends up
        // rests entirely on parseToIssueNum.
        if ( drugsDetailsVO != null ) {
            if ( drugsDetailsVO.getDrugCode() != null ) {
                emrOutpatientOrderItemCreateReq.itemCode( drugsDetailsVO.getDrugCode() );
            }
            if ( drugsDetailsVO.getDrugName() != null ) {
                emrOutpatientOrderItemCreateReq.itemName( drugsDetailsVO.getDrugName() );
            }
            if ( drugsDetailsVO.getDrugRoute() != null ) {
                emrOutpatientOrderItemCreateReq.routeName( drugsDetailsVO.getDrugRoute() );
            }
            if ( drugsDetailsVO.getOnceDose() != null ) {
                emrOutpatientOrderItemCreateReq.dose( drugsDetailsVO.getOnceDose() );
            }
            if ( drugsDetailsVO.getOnceUnit() != null ) {
                emrOutpatientOrderItemCreateReq.doseUnit( drugsDetailsVO.getOnceUnit() );
            }
            if ( drugsDetailsVO.getMedicationFrequency() != null ) {
                emrOutpatientOrderItemCreateReq.frequencyName( drugsDetailsVO.getMedicationFrequency() );
            }
            if ( drugsDetailsVO.getDrugQtyUnit() != null ) {
                emrOutpatientOrderItemCreateReq.issueNumUnit( drugsDetailsVO.getDrugQtyUnit() );
            }
            // 字符串转数字
            emrOutpatientOrderItemCreateReq.issueNum(parseToIssueNum(drugsDetailsVO.getDrugQty()));
        }

        // When drugsDetailsVO is null the branch is skipped and this returns an item with no
        // fields set rather than null.
        return emrOutpatientOrderItemCreateReq.build();
    }

    @Override
    public List<EmrOutpatientOrderItemCreateReq> toDrugPriceStockInfoDTOList(List<PrescriptionDetailInfoVO.DrugsDetailsVO> drugsDetailsVOs) {
        // Returns a new empty list instead of null, so callers can iterate the result without a
        // null check.
        if ( drugsDetailsVOs == null ) {
            return new ArrayList<>();
        }

        // Capacity is presized to the input; a null element is not skipped but becomes an empty
        // item, keeping positions aligned with the input.
        List<EmrOutpatientOrderItemCreateReq> list = new ArrayList<>( drugsDetailsVOs.size() );
        for ( PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO1 : drugsDetailsVOs ) {
            list.add( toDrugPriceStockInfoDTO( drugsDetailsVO1 ) );
        }

        return list;
    }

    @Override
    public MedicalOrderInfoDTO toMedicalOrderInfoDTO(OrderCreateReq orderCreateReq) {
        // The DTO is created before the null check, so a null request yields an empty DTO, not
        // null.
        MedicalOrderInfoDTO medicalOrderInfoDTO = new MedicalOrderInfoDTO();
        if ( orderCreateReq != null ) {

            if ( orderCreateReq.getInvokeSourceCode() != null ) {
                medicalOrderInfoDTO.setInvokeSourceCode( orderCreateReq.getInvokeSourceCode() );
            }
            if ( orderCreateReq.getInvokeChannelCode() != null ) {
                medicalOrderInfoDTO.setInvokeChannelCode( orderCreateReq.getInvokeChannelCode() );
            }
            if ( orderCreateReq.getInvokeChannelName() != null ) {
                medicalOrderInfoDTO.setInvokeChannelName( orderCreateReq.getInvokeChannelName() );
            }
            if ( orderCreateReq.getAppCode() != null ) {
                medicalOrderInfoDTO.setAppCode( orderCreateReq.getAppCode() );
            }
            if ( orderCreateReq.getAppName() != null ) {
                medicalOrderInfoDTO.setAppName( orderCreateReq.getAppName() );
            }
            if ( orderCreateReq.getInvokeBizId() != null ) {
                medicalOrderInfoDTO.setInvokeBizId( orderCreateReq.getInvokeBizId() );
            }
            if ( orderCreateReq.getInvokeBizType() != null ) {
                medicalOrderInfoDTO.setInvokeBizType( orderCreateReq.getInvokeBizType() );
            }
            if ( orderCreateReq.getEmrNo() != null ) {
                medicalOrderInfoDTO.setEmrNo( orderCreateReq.getEmrNo() );
            }
            // The order list is copied into a new ArrayList: adding or removing entries on the
            // DTO's list leaves the request's list unchanged, but the EmrOutpatientOrderCreateReq
            // elements themselves are shared between both.
            List<EmrOutpatientOrderCreateReq> list = orderCreateReq.getEmrOutpatientOrderCreateReqs();
            if ( list != null ) {
                medicalOrderInfoDTO.setEmrOutpatientOrderCreateReqs( new ArrayList<EmrOutpatientOrderCreateReq>( list ) );
            }

        }

        return medicalOrderInfoDTO;
    }

    @Override
    public StoreDTO storeBasicInfoToStoreDTO(StoreQueryStoreBasicInfoPageResponse storeQueryStoreBasicInfoPageResponse) {
        // Flattens a store basic-info page entry into StoreDTO; ids and insurance fields are
        // turned into strings and coordinates into doubles.
        StoreDTO storeDTO = new StoreDTO();
        if ( storeQueryStoreBasicInfoPageResponse != null ) {

            // String.valueOf renders the id as text, for example a numeric merchant id 1001
            // becomes "1001".
            if ( storeQueryStoreBasicInfoPageResponse.getMerchantId() != null ) {
                storeDTO.setMerchantId( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMerchantId()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getMerchantName() != null ) {
                storeDTO.setMerchantName( storeQueryStoreBasicInfoPageResponse.getMerchantName() );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getStoreName() != null ) {
                storeDTO.setStoreName( storeQueryStoreBasicInfoPageResponse.getStoreName() );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getStoreId() != null ) {
                storeDTO.setStoreId( String.valueOf(storeQueryStoreBasicInfoPageResponse.getStoreId()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getLogoUrl() != null ) {
                storeDTO.setLogoUrl( storeQueryStoreBasicInfoPageResponse.getLogoUrl() );
            }
            // Double.parseDouble turns "31.2304" into 31.2304 and tolerates surrounding
            // whitespace, but an empty or non-numeric string throws NumberFormatException, which
            // leaves this method with no StoreDTO returned.
            if ( storeQueryStoreBasicInfoPageResponse.getLatitude() != null ) {
                storeDTO.setLatitude( Double.parseDouble(storeQueryStoreBasicInfoPageResponse.getLatitude()));
            }
            if ( storeQueryStoreBasicInfoPageResponse.getLongitude() != null ) {
                storeDTO.setLongitude( Double.parseDouble(storeQueryStoreBasicInfoPageResponse.getLongitude()));
            }
            // The insurance fields are stored as their String.valueOf text, so a value such as 1
            // arrives in the DTO as "1".
            if ( storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceStatus() != null ) {
                storeDTO.setMedicalInsuranceStatus( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceStatus()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceSysCode() != null ) {
                storeDTO.setMedicalInsuranceSysCode( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceSysCode()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceOverall() != null ) {
                storeDTO.setMedicalInsuranceOverall( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceOverall()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getMedicalInsurancePersonal() != null ) {
                storeDTO.setMedicalInsurancePersonal( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMedicalInsurancePersonal()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceOnlinePayType() != null ) {
                storeDTO.setMedicalInsuranceOnlinePayType( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceOnlinePayType()) );
            }
            if ( storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceOfflinePayType() != null ) {
                storeDTO.setMedicalInsuranceOfflinePayType( String.valueOf(storeQueryStoreBasicInfoPageResponse.getMedicalInsuranceOfflinePayType()) );
            }
            // sysSource is the one field copied without conversion or parsing in this block apart
            // from the names and logo.
            if ( storeQueryStoreBasicInfoPageResponse.getSysSource() != null ) {
                storeDTO.setSysSource(storeQueryStoreBasicInfoPageResponse.getSysSource());
            }
        }

        return storeDTO;
    }

    @Override
    public List<StoreDrugDTO> skuInfoToStoreDrugDTO(List<ChannelSkuInfo> channelSkuInfo) {
        // Null input gives an empty list; otherwise each ChannelSkuInfo goes through
        // channelSkuInfoToStoreDrugDTO in order.
        if ( channelSkuInfo == null ) {
            return new ArrayList<>();
        }

        List<StoreDrugDTO> list = new ArrayList<>( channelSkuInfo.size() );
        for ( ChannelSkuInfo channelSkuInfo1 : channelSkuInfo ) {
            // The call goes through the protected helper below, so a subclass that overrides it
            // changes how every list element is mapped.
            list.add( channelSkuInfoToStoreDrugDTO( channelSkuInfo1 ) );
        }

        return list;
    }


    @Override
    public ChannelSkuInfo storeProductToChannelSkuInfo(DrugPriceStockInfoDTO drugPriceStockInfoDTO) {
        // Maps the reverse direction, from a price and stock DTO into a ChannelSkuInfo, renaming
        // skuName to goodsName, medicalGeneralName to commonName, canSale to saleStatus and
        // merchantProductId to channelSkuId.
        ChannelSkuInfo channelSkuInfo = new ChannelSkuInfo();
        if ( drugPriceStockInfoDTO != null ) {

            if ( drugPriceStockInfoDTO.getSkuName() != null ) {
                channelSkuInfo.setGoodsName( drugPriceStockInfoDTO.getSkuName() );
            }
            if ( drugPriceStockInfoDTO.getMedicalGeneralName() != null ) {
                channelSkuInfo.setCommonName( drugPriceStockInfoDTO.getMedicalGeneralName() );
            }
            if ( drugPriceStockInfoDTO.getStoreStock() != null ) {
                // Stock is held as text in ChannelSkuInfo, so a stock of 25 is stored as "25".
                channelSkuInfo.setStock(String.valueOf(drugPriceStockInfoDTO.getStoreStock()) );
            }
            if ( drugPriceStockInfoDTO.getCanSale() != null ) {
                channelSkuInfo.setSaleStatus( drugPriceStockInfoDTO.getCanSale() );
            }
            if ( drugPriceStockInfoDTO.getMerchantProductId() != null ) {
                channelSkuInfo.setChannelSkuId( drugPriceStockInfoDTO.getMerchantProductId() );
            }
            if ( drugPriceStockInfoDTO.getStoreId() != null ) {
                channelSkuInfo.setStoreId(String.valueOf(drugPriceStockInfoDTO.getStoreId()));
            }
            if ( drugPriceStockInfoDTO.getMerchantId() != null ) {
                channelSkuInfo.setMerchantId( drugPriceStockInfoDTO.getMerchantId() );
            }
            if ( drugPriceStockInfoDTO.getSkuId() != null ) {
                channelSkuInfo.setSkuId( drugPriceStockInfoDTO.getSkuId() );
            }
            if ( drugPriceStockInfoDTO.getMerchantName() != null ) {
                channelSkuInfo.setMerchantName( drugPriceStockInfoDTO.getMerchantName() );
            }
            if ( drugPriceStockInfoDTO.getStoreName() != null ) {
                channelSkuInfo.setStoreName( drugPriceStockInfoDTO.getStoreName() );
            }
            if ( drugPriceStockInfoDTO.getBackCategoryId() != null ) {
                // Long.parseLong needs plain decimal digits: "1203" becomes 1203L, while "" or
                // "12a" throws NumberFormatException and no ChannelSkuInfo is returned.
                channelSkuInfo.setBackCategoryId( Long.parseLong(drugPriceStockInfoDTO.getBackCategoryId()) );
            }
            if ( drugPriceStockInfoDTO.getPrice() != null ) {
                // Price goes through the same parseToIssueNum conversion used for drug quantity,
                // so its result type and rounding are whatever that method produces.
                channelSkuInfo.setPrice( parseToIssueNum( drugPriceStockInfoDTO.getPrice() ) );
            }
            if ( drugPriceStockInfoDTO.getThumbnailPic() != null ) {
                channelSkuInfo.setThumbnailPic( drugPriceStockInfoDTO.getThumbnailPic() );
            }

        }

        return channelSkuInfo;
    }

    @Override
    public List<ChannelSkuInfo> storeProductToChannelSkuInfos(List<DrugPriceStockInfoDTO> drugPriceStockInfoDTO) {
        // Same null-to-empty rule as the other list methods, so downstream code never sees a null
        // list from here.
        if ( drugPriceStockInfoDTO == null ) {
            return new ArrayList<>();
        }

        // One ChannelSkuInfo per input element in input order; a parse failure in any element
        // throws out of the loop and no partial list is returned.
        List<ChannelSkuInfo> list = new ArrayList<>( drugPriceStockInfoDTO.size() );
        for ( DrugPriceStockInfoDTO drugPriceStockInfoDTO1 : drugPriceStockInfoDTO ) {
            list.add( storeProductToChannelSkuInfo( drugPriceStockInfoDTO1 ) );
        }

        return list;
    }


    /**
     * Copies ChannelSkuInfo fields one-to-one into StoreDrugDTO with no type conversion, so stock
     * and price keep the types ChannelSkuInfo holds; it is called from skuInfoToStoreDrugDTO and,
     * being protected, can be overridden.
     */
    protected StoreDrugDTO channelSkuInfoToStoreDrugDTO(ChannelSkuInfo channelSkuInfo) {
        // Like the other mappers, a null ChannelSkuInfo yields an empty StoreDrugDTO rather than
        // null.
        StoreDrugDTO storeDrugDTO = new StoreDrugDTO();
        if ( channelSkuInfo != null ) {

            if ( channelSkuInfo.getGoodsName() != null ) {
                storeDrugDTO.setGoodsName( channelSkuInfo.getGoodsName() );
            }
            if ( channelSkuInfo.getCommonName() != null ) {
                storeDrugDTO.setCommonName( channelSkuInfo.getCommonName() );
            }
            if ( channelSkuInfo.getSkuId() != null ) {
                storeDrugDTO.setSkuId( channelSkuInfo.getSkuId() );
            }
            if ( channelSkuInfo.getBackCategoryId() != null ) {
                storeDrugDTO.setBackCategoryId( channelSkuInfo.getBackCategoryId() );
            }
            if ( channelSkuInfo.getBrandName() != null ) {
                storeDrugDTO.setBrandName( channelSkuInfo.getBrandName() );
            }
            // Stock arrives here as the string built by String.valueOf in
            // storeProductToChannelSkuInfo when the SKU came through that path.
            if ( channelSkuInfo.getStock() != null ) {
                storeDrugDTO.setStock( channelSkuInfo.getStock() );
            }
            if ( channelSkuInfo.getPrice() != null ) {
                storeDrugDTO.setPrice( channelSkuInfo.getPrice() );
            }
            if ( channelSkuInfo.getThumbnailPic() != null ) {
                storeDrugDTO.setThumbnailPic( channelSkuInfo.getThumbnailPic() );
            }
            if ( channelSkuInfo.getSaleStatus() != null ) {
                storeDrugDTO.setSaleStatus( channelSkuInfo.getSaleStatus() );
            }
            // channelSkuId carries what storeProductToChannelSkuInfo filled from
            // merchantProductId, so StoreDrugDTO exposes the merchant product id under this name.
            if ( channelSkuInfo.getChannelSkuId() != null ) {
                storeDrugDTO.setChannelSkuId( channelSkuInfo.getChannelSkuId() );
            }
            if ( channelSkuInfo.getChannelName() != null ) {
                storeDrugDTO.setChannelName( channelSkuInfo.getChannelName() );
            }

        }

        return storeDrugDTO;
    }

}
