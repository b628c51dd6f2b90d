package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.CountDrugDataRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugInfoRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugStoreRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.PrescriptionRightSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.CountDrugDataDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.PrescriptionRightAndSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDrugQueryResponse;

import java.util.List;

/**
 * 处方中心聚合中心药品相关业务处理service接口
 */
public interface IDrugAggInfoService {

    /**
     * 查询聚合后的药品信息列表
     * @return  聚合后药品信息
     */
    Result<List<DrugInfoDTO>> queryAggregationDrugInfoList(DrugInfoRequest request);

    /**
     * 查询处方权限和签名图片
     * @param prescriptionRightSignRequest 请求参数
     */
    PrescriptionRightAndSignDTO queryPrescriptionRightAndSignImg(PrescriptionRightSignRequest prescriptionRightSignRequest);

    /**
     * 统计药品数据
     * @param request 请求参数
     */
    Result<CountDrugDataDTO> countDrugData(CountDrugDataRequest request);

    /**
     * 查询门店药品
     */
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<StoreDrugQueryResponse> queryStoreDrug(StoreDrugQueryRequest storeDrugQueryReq);

    /**
     * 查询门店药品信息列表
     */
    List<StoreDTO> queryStoreDrugInfoList(DrugStoreRequest drugStoreRequest);
}
