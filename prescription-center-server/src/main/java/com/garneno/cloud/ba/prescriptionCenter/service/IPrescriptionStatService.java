package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatDay;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;

import java.text.ParseException;
import java.util.List;

/**
 * <p>
 * 处方统计表 服务类
 * </p>
 *
 */
public interface IPrescriptionStatService extends IService<PrescriptionStatDay> {
    /**
     * 处方统计 每日同步服务
     * @param vo
     * @return
     */
    int sycnPrescriptionStat(PrescriptionStatVO vo);

    /**
     * 根据时间段 获取处方统计 总计值
     * @param vo
     * @return
     */
    List<PrescriptionStatDay> getStatNowForPrescriptionInfo(PrescriptionStatVO vo);

    /**
     * Returns PrescriptionStatDay rows selected by vo, the same criteria type that the sync and
     * total queries take.
     */
    List<PrescriptionStatDay> getPrescriptionStat(PrescriptionStatVO vo);

    /**
     * The minimum date is returned as a String, not a Date, so callers parse it themselves.
     */
    String getMinDateOfInt();

    /**
     * Takes the start date as text and declares ParseException, so a malformed startDate can reach
     * the caller as a checked exception.
     */
    void addHistoryPrecriptionTime(String startDate) throws ParseException;

    /**
     * 当日 按照渠道进行处方的统计
     *
     * @return {@link List}<{@link PrescriptionBizChannelStatDto}>
     */
    List<PrescriptionBizChannelStatDto> getTodayStatByBizChannel();

    /**
     * 累计处方单, 按照业务渠道的统计
     *
     * @return {@link List}<{@link PrescriptionBizChannelStatDto}>
     */
    List<PrescriptionBizChannelStatDto> getTotalStatByBizChannel();
}
