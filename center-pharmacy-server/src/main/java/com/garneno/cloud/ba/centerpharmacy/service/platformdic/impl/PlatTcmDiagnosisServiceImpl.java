/*
 * Serves the traditional Chinese medicine diagnosis table through its mapper with single-row
 * lookup, insert, update and delete by primary key, alongside the generic methods inherited from
 * ServiceImpl.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmDiagnosis;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatTcmDiagnosisMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatTcmDiagnosisService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 中医诊断(突出表现的症候)(IPlatTcmDiagnosis)表服务实现类
 */

@Service("platTcmDiagnosisService")
public class PlatTcmDiagnosisServiceImpl extends ServiceImpl<PlatTcmDiagnosisMapper, PlatTcmDiagnosis> implements IPlatTcmDiagnosisService {
    @Resource
    private PlatTcmDiagnosisMapper platTcmDiagnosisDao;

     /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public PlatTcmDiagnosis queryById(Long id) {
        return this.platTcmDiagnosisDao.selectById(id);
    }

    /**
     * 新增数据
     *
     * @param platTcmDiagnosis 实例对象
     * @return 实例对象
     */
    @Override
    public PlatTcmDiagnosis insert(PlatTcmDiagnosis platTcmDiagnosis) {
        this.platTcmDiagnosisDao.insert(platTcmDiagnosis);
        // Hands back the argument object itself, not a row read again from the database.
        return platTcmDiagnosis;
    }

    /**
     * 修改数据
     *
     * @param platTcmDiagnosis 实例对象
     * @return 实例对象
     */
    @Override
    public PlatTcmDiagnosis update(PlatTcmDiagnosis platTcmDiagnosis) {
        this.platTcmDiagnosisDao.updateById(platTcmDiagnosis);
        // Reads the row again after the update, so the result shows the stored state, and it is
        // null when no row has that id.
        return this.queryById(platTcmDiagnosis.getId());
    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 是否成功
     */
    @Override
    public boolean deleteById(Long id) {
        // True only when the delete affected at least one row, so an unknown id gives false.
        return this.platTcmDiagnosisDao.deleteById(id) > 0;
    }
}
