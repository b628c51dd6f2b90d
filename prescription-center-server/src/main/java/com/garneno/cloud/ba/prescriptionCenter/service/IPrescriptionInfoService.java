package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailListQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionSaveExtraDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.SavePrescriptionDataDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionImageVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;

import java.util.List;

/**
 * <p>
 * 处方信息数据表 服务类
 * </p>
 *
 */
public interface IPrescriptionInfoService extends IService<PrescriptionInfo> {
    /**
     * 根据处方号或者请求流水号 获取处方详情
     * @param prescriptionNo
     * @param jztClaimNo
     * @param createTime
     * @return
     */
    PrescriptionInfoVO getPrescription(String prescriptionNo, String jztClaimNo, String createTime);


    /**
     * Single-record detail lookup. getPrescription takes the prescription number, claim number and
     * create time as separate strings and returns a PrescriptionInfoVO. This method instead takes
     * every criterion in one PrescriptionDetailQueryDto and returns a PrescriptionInfoDetailDTO.
     * getPrescriptionInfoLists returns the same DTO type for each row it finds, so code consuming
     * the result can handle single and list lookups with one type.
     */
    PrescriptionInfoDetailDTO getPrescriptionInfo(PrescriptionDetailQueryDto prescriptionDetailQueryDto);

    /**
     * 根据签章流水号获取处方图片信息
     *
     * @param prescriptionImgVO 处方img vo
     * @return {@link List}<{@link PrescriptionInfoVO}>
     */
    List<PrescriptionInfoVO> getPrescriptionImgInfo(PrescriptionImageVO prescriptionImgVO);

    /**
     * 批量更新处方单信息
     * @param prescriptionVO
     * @return
     */
    Result updatePrescriptionList(PrescriptionListVO prescriptionVO);

    /**
     * 检验并保存处方单信息
     */
    Result checkAndSavePrescription(PrescriptionInfoVO prescriptionInfoVO);

    /**
     * 保存处方单信息
     */
    Result savePrescription(PrescriptionInfoVO prescriptionInfoVO, PrescriptionSaveExtraDto prescriptionSaveExtraDto);

    /**
     * 更新处方单信息
     * @param prescriptionVO
     * @return
     */
    Result updatePrescription(PrescriptionInfoVO prescriptionVO);

    /**
     * 验证处方单信息
     * @param prescriptionNo
     * @param jztClaimNo
     * @param createTime
     * @return
     */
    Result checkPrescription(String prescriptionNo, String jztClaimNo, String createTime);

    /**
     * 批量保存处方单信息
     * @param listVO
     * @return
     */
    Result savePrescriptionList(PrescriptionListVO listVO);

    /**
     * 启用分表后分页申请单列表
     * @param prescriptionVO
     * @return
     */
    Result <IPage<PrescriptionInfoDTO>> getPrescriptionList(PrescriptionVO prescriptionVO);

    /**
     * 手工执行，统计历史处方加密保存。
     * @return
     */
    Result encryptHistoryPrescriptionInfo();

    /**
     * 检验并保存 实时处方数据
     * @param saveData
     * @return
     */
    Result checkAndSave(SavePrescriptionDataDto saveData);

    /**
     * 检验处方单号是否插入过
     * @param prescriptionNo
     * @return
     */
    boolean checkePrescriptionNo(String prescriptionNo);

    /**
     * 获取处方的数量
     * @param vo
     * @return
     */
    int getPrescriptionCount(PrescriptionStatBaseVO vo);

    /**
     * 根据处方号+医院编码 获取 处方详情
     * @param prescriptionNo 处方号
     * @param hospitalCode 医院编码
     * @return 处方详情
     */
    String getPrescriptionInfoByPrescriptionNo(String prescriptionNo, String hospitalCode);

    /**
     * 根据 采购单ID + 时间区间 从 处方单分表中，取数据
     * @param detailListQueryDto
     * @return
     */
    List<PrescriptionInfoDetailDTO> getPrescriptionInfoLists(PrescriptionDetailListQueryDto detailListQueryDto);

    /**
     * 每日处方校验
     * @param page
     */
    void getDayPrescriptionValid(IPage page);

    /**
     * 按时间范围进行批量处方单状态更新
     */
    void updatePrescriptionByEffectiveTime();

    /**
     * 更新处方单核验状态
     *
     * @param jztClaimNo jzt流水号
     */
    void updatePrescriptionVaildByJztClaimNo(String jztClaimNo);

    /**
     * 从队列拉取处方单核验数据
     * @param key
     */
    void pullPrescriptionVaildQueue(String key);
}
