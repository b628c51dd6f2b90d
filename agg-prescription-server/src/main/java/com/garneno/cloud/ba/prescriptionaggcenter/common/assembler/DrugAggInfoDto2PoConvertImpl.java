/*
 * Converts three kinds of upstream data into this service's request and response objects: store
 * product records, prescription-signing requests and institution drug records. Every converter
 * builds a fresh target and copies a source field only when it is non-null, so a null source gives
 * back an empty target rather than null. Some fields are renamed on the way, and numeric ids are
 * turned into text. The list converter runs the single-drug converter on each element and keeps
 * their order. No state is kept between calls, so any method can be called on its own at any time.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.PrescriptionRightSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugPriceStockInfoDTO;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightReq;

import java.util.ArrayList;
import java.util.List;

import ody.soa.product.backend.response.StoreProductResponse;

import org.springframework.stereotype.Component;

/**
* agg适用:: 数据转换器实现
*
**/
@Component
public class DrugAggInfoDto2PoConvertImpl implements DrugAggInfoDto2PoConvert {

    /**
     * 适用:: 门店商品数据转换为药品价格库存信息
     *
     * @param storeProductResponse 门店商品数据
     * @return 药品价格库存信息
     */
    @Override
    public DrugPriceStockInfoDTO toDrugPriceStockInfoDTO(StoreProductResponse storeProductResponse) {
        DrugPriceStockInfoDTO drugPriceStockInfoDTO = new DrugPriceStockInfoDTO();
        // A null response skips every copy and returns the empty DTO, so callers never receive
        // null from this method.
        if(storeProductResponse!=null){
            if (storeProductResponse.getId() != null) {
                // The numeric id is stored as its String.valueOf text, so an id of 42 becomes
                // "42".
                drugPriceStockInfoDTO.setStoreProductId(String.valueOf(storeProductResponse.getId()));
            }
            if (storeProductResponse.getCode() != null) {
                // The product code is what becomes the SKU id here; the product's own id goes into
                // the store product id field instead.
                drugPriceStockInfoDTO.setSkuId(storeProductResponse.getCode());
            }
            if (storeProductResponse.getStock() != null) {
                // The stock is narrowed with longValue(); if its type can hold a fraction, that
                // fraction is dropped, so 2.7 becomes 2.
                drugPriceStockInfoDTO.setStoreStock(storeProductResponse.getStock().longValue());
            }
            if (storeProductResponse.getStoreId() != null) {
                drugPriceStockInfoDTO.setStoreId(storeProductResponse.getStoreId());
            }
            if (storeProductResponse.getStoreName() != null) {
                drugPriceStockInfoDTO.setStoreName(storeProductResponse.getStoreName());
            }
            if (storeProductResponse.getPrice() != null) {
                drugPriceStockInfoDTO.setPrice(storeProductResponse.getPrice());
            }
            if (storeProductResponse.getCostPrice() != null) {
                drugPriceStockInfoDTO.setCostPrice(storeProductResponse.getCostPrice());
            }
            if (storeProductResponse.getMerchantId() != null) {
                // The merchant id, category id and merchant product id below are also turned into
                // text with String.valueOf.
                drugPriceStockInfoDTO.setMerchantId(String.valueOf(storeProductResponse.getMerchantId()));
            }
            if (storeProductResponse.getMerchantName() != null) {
                drugPriceStockInfoDTO.setMerchantName(storeProductResponse.getMerchantName());
            }
            if (storeProductResponse.getBackCategoryId() != null) {
                drugPriceStockInfoDTO.setBackCategoryId(String.valueOf(storeProductResponse.getBackCategoryId()));
            }
            if (storeProductResponse.getSkuName() != null) {
                drugPriceStockInfoDTO.setSkuName(storeProductResponse.getSkuName());
            }
            if (storeProductResponse.getMerchantProductId() != null) {
                drugPriceStockInfoDTO.setMerchantProductId(String.valueOf(storeProductResponse.getMerchantProductId()));
            }
            if (storeProductResponse.getCanSale() != null) {
                // The can-sale flag is stored as text through String.valueOf, so the target holds
                // a string, not the original value type.
                drugPriceStockInfoDTO.setCanSale(String.valueOf(storeProductResponse.getCanSale()));
            }
            if (storeProductResponse.getMedicalGeneralName() != null) {
                drugPriceStockInfoDTO.setMedicalGeneralName(storeProductResponse.getMedicalGeneralName());
            }
        }
        return drugPriceStockInfoDTO;
    }

    /**
     * 适用:: 处方签方入参转换为查询处方权限入参
     *
     * @param req 处方签方入参
     * @return 查询处方权限入参
     */
    @Override
    public QueryPrescriptionRightReq toPrescriptionRightReq(PrescriptionRightSignRequest req) {
        QueryPrescriptionRightReq queryPrescriptionRightReq = new QueryPrescriptionRightReq();
        // A null request gives an empty query object with no hospital code and no employee number.
        if (req != null) {
            if (req.getOrgCode() != null) {
                // The organisation code fills the online hospital code field of the query.
                queryPrescriptionRightReq.setOnlineHospitalCode(req.getOrgCode());
            }
            if (req.getEmployeeNo() != null) {
                queryPrescriptionRightReq.setEmployeeNo(req.getEmployeeNo());
            }
        }
        return queryPrescriptionRightReq;
    }

    /**
     * 适用:: 机构药品数据转换为药品信息
     *
     * @param orgDrugDTO 药品数据
     * @return 药品信息
     */
    @Override
    public DrugInfoDTO orgDrugDTOToDrugInfoDTO(OrgDrugDTO orgDrugDTO) {
        DrugInfoDTO drugInfoDTO = new DrugInfoDTO();
        // A null drug gives an empty DrugInfoDTO; the list converter relies on this for null
        // elements.
        if (orgDrugDTO != null) {
            if (orgDrugDTO.getName() != null) {
                drugInfoDTO.setDrugName(orgDrugDTO.getName());
            }
            if (orgDrugDTO.getDrugPrimaryId() != null) {
                // The drug primary id becomes the SKU id, and the enterprise name, the split-sale
                // flag and the price are renamed below to manufacturer, sellByPiece and orgPrice.
                drugInfoDTO.setSkuId(orgDrugDTO.getDrugPrimaryId());
            }
            if (orgDrugDTO.getCode() != null) {
                drugInfoDTO.setDrugCode(orgDrugDTO.getCode());
            }
            if (orgDrugDTO.getEnterpriseCnName() != null) {
                drugInfoDTO.setManufacturer(orgDrugDTO.getEnterpriseCnName());
            }
            if (orgDrugDTO.getDrugSpecifications() != null) {
                drugInfoDTO.setSpecifications(orgDrugDTO.getDrugSpecifications());
            }
            if (orgDrugDTO.getDrugSourceName() != null) {
                drugInfoDTO.setDrugSource(orgDrugDTO.getDrugSourceName());
            }
            if (orgDrugDTO.getIsApart() != null) {
                drugInfoDTO.setSellByPiece(orgDrugDTO.getIsApart());
            }
            if (orgDrugDTO.getPrice() != null) {
                drugInfoDTO.setOrgPrice(orgDrugDTO.getPrice());
            }
            if (orgDrugDTO.getRecommendFrequencyCode() != null) {
                drugInfoDTO.setRecommendFrequencyCode(orgDrugDTO.getRecommendFrequencyCode());
            }
            if (orgDrugDTO.getRecommendFrequency() != null) {
                drugInfoDTO.setRecommendFrequency(orgDrugDTO.getRecommendFrequency());
            }
            if (orgDrugDTO.getRecommendRouteCode() != null) {
                drugInfoDTO.setRecommendRouteCode(orgDrugDTO.getRecommendRouteCode());
            }
            if (orgDrugDTO.getRecommendRoute() != null) {
                drugInfoDTO.setRecommendRoute(orgDrugDTO.getRecommendRoute());
            }
            if (orgDrugDTO.getRecommendSingleDose() != null) {
                drugInfoDTO.setRecommendSingleDose(orgDrugDTO.getRecommendSingleDose());
            }
            if (orgDrugDTO.getRecommendSingleDoseUnit() != null) {
                drugInfoDTO.setRecommendSingleDoseUnit(orgDrugDTO.getRecommendSingleDoseUnit());
            }
            if (orgDrugDTO.getRecommendSingleDoseUnitCode() != null) {
                drugInfoDTO.setRecommendSingleDoseUnitCode(orgDrugDTO.getRecommendSingleDoseUnitCode());
            }
            if (orgDrugDTO.getDoseUnit() != null) {
                drugInfoDTO.setDoseUnit(orgDrugDTO.getDoseUnit());
            }
            if (orgDrugDTO.getMinUnit() != null) {
                drugInfoDTO.setMinUnit(orgDrugDTO.getMinUnit());
            }
            if (orgDrugDTO.getPackageUnit() != null) {
                drugInfoDTO.setPackageUnit(orgDrugDTO.getPackageUnit());
            }
        }
        return drugInfoDTO;
    }

    /**
     * 适用:: 机构药品数据列表转换为药品信息列表
     *
     * @param orgDrugDTOList 机构药品数据列表
     * @return 药品信息列表
     */
    @Override
    public List<DrugInfoDTO> toDrugInfoDTOList(List<OrgDrugDTO> orgDrugDTOList) {
        // A null list gives a new empty list instead of null.
        if (orgDrugDTOList == null) {
            return new ArrayList<>();
        }
        // The list is pre-sized to the input size and gets one entry per input element, so 3 drugs
        // give 3 entries, each in its original position. A null element becomes an empty
        // DrugInfoDTO.
        List<DrugInfoDTO> list = new ArrayList<>(orgDrugDTOList.size());
        for (OrgDrugDTO orgDrugDTO : orgDrugDTOList) {
            list.add(orgDrugDTOToDrugInfoDTO(orgDrugDTO));
        }
        return list;
    }


}
