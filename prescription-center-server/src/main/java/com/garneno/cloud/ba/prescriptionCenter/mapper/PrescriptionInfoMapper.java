/*
 * Mapper for prescription records with extra queries: a paged list, a batch update from VOs, an
 * encrypted-record lookup by parameter map, per-channel counts for a given time, and a lookup by
 * prescription number within a named table and channel.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PrescriptionInfoMapper extends BaseMapper<PrescriptionInfo> {

    IPage<PrescriptionInfoDTO> getPrescriptionlist(@Param("pageRst") Page pageRst, @Param("prescriptionVO") PrescriptionVO prescriptionVO);

    boolean updatePrescriptionList(List<PrescriptionInfoVO> prescriptionInfos);

    List<PrescriptionInfo> getEncryptPrescriptionList(@Param("paramMap") Map<String, Object> paramMap);

    List<PrescriptionBizChannelStatDto> countTodayStatByBizChannel(@Param("dateTime") DateTime dateTime);

    /**
     * Returns a single String rather than an entity; tableName lets the caller choose which table
     * is searched.
     */
    String getPrescriptionInfoByPrescriptionNo(@Param("prescriptionNo") String prescriptionNo, 
                                               @Param("tableName") String tableName, 
                                               @Param("bussinessChannelId") String bussinessChannelId);
}
