/*
 * Mapper for daily prescription statistics rows. It reads aggregates for a query VO, batch-saves
 * day rows, reads the earliest date_of_int and a total, and increments a single counter.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatDay;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * updateCount adds 1 to count_number in the row matching the channel id, hospital code and
 * date_of_int. It returns the number of rows changed, which is 0 when no row matches, because it
 * never inserts a row. getMinDateOfInt returns null when the table is empty.
 */
@Mapper
public interface PrescriptionStatMapper extends BaseMapper<PrescriptionStatDay> {
    /**
     * @description: 查询处方统计
     * @param vo
     * @return: prescriptionStatDays  List<PrescriptionStatDay>
     */
    List<PrescriptionStatDay> getStatForPrescriptionInfo(@Param("vo") PrescriptionStatVO vo);

    /**
     * @description: 批量插入
     * @param prescriptionStatDays
     * @return: int
     */
    int batchSave(@Param("prescriptionStatDays") List<PrescriptionStatDay> prescriptionStatDays);

    /**
     * @description: 查询处方统计最小的dateOfInt
     * @return: java.lang.String
     */
    @Select(" select min(date_of_int) from prescription_stat_day ")
    String getMinDateOfInt();

    /**
     * @description: 查询处方总量
     * @param vo
     * @return: java.lang.Integer
     */
    Integer getPrescriptionTotal(@Param("vo") PrescriptionStatBaseVO vo);

    /**
     * @description: 处方数量加一
     * @param prescriptionStatDay
     * @return: int
     */
    @Update("update prescription_stat_day set count_number=count_number+1 where bussiness_channel_id=#{prescriptionStatDay.bussinessChannelId} and hos_code=#{prescriptionStatDay.hosCode} and date_of_int=#{prescriptionStatDay.dateOfInt} ")
    int updateCount(@Param("prescriptionStatDay") PrescriptionStatDay prescriptionStatDay);
}
