/*
 * Serves the TCM symptom table through its mapper with lookup, insert, update and delete by
 * primary key, next to the generic methods that ServiceImpl already provides.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSymptom;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatTcmSymptomMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatTcmSymptomService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (IPlatTcmSymptom)表服务实现类
 */

@Service("platTcmSymptomService")
public class PlatTcmSymptomServiceImpl extends ServiceImpl<PlatTcmSymptomMapper, PlatTcmSymptom>  implements IPlatTcmSymptomService {
    @Resource
    private PlatTcmSymptomMapper platTcmSymptomDao;

     /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public PlatTcmSymptom queryById(Long id) {
        return this.platTcmSymptomDao.selectById(id);
    }

    /**
     * 新增数据
     *
     * @param platTcmSymptom 实例对象
     * @return 实例对象
     */
    @Override
    public PlatTcmSymptom insert(PlatTcmSymptom platTcmSymptom) {
        this.platTcmSymptomDao.insert(platTcmSymptom);
        // Returns the caller's own object rather than a fresh database read.
        return platTcmSymptom;
    }

    /**
     * 修改数据
     *
     * @param platTcmSymptom 实例对象
     * @return 实例对象
     */
    @Override
    public PlatTcmSymptom update(PlatTcmSymptom platTcmSymptom) {
        this.platTcmSymptomDao.updateById(platTcmSymptom);
        // The follow-up query makes the result reflect what is stored after the update; it is null
        // if the id matches no row.
        return this.queryById(platTcmSymptom.getId());
    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 是否成功
     */
    @Override
    public boolean deleteById(Long id) {
        // Converts the affected-row count to a flag: zero rows, as for an unknown id, yields
        // false.
        return this.platTcmSymptomDao.deleteById(id) > 0;
    }
}
