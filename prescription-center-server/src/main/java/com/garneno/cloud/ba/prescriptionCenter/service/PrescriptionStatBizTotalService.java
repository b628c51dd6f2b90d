package com.garneno.cloud.ba.prescriptionCenter.service;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatBizTotal;

import java.util.List;

/**
 * (PrescriptionStatBizTotal)表服务接口
 *
 */
public interface PrescriptionStatBizTotalService extends IService<PrescriptionStatBizTotal> {
    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    PrescriptionStatBizTotal queryById(Integer id);

    /**
     * 分页查询
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<PrescriptionStatBizTotal> queryAllByLimit(int offset, int limit);

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 是否成功
     */
    boolean deleteById(Integer id);


    /**
     * startTime and endTime are Hutool DateTime values, a subclass of java.util.Date. The override
     * flag has no default and must be passed on every call.
     */
    void syncBizStatData(DateTime startTime, DateTime endTime, boolean override);
}
