package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSymptom;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatTcmSymptomService extends IService<PlatTcmSymptom> {

    /**
     * 通过ID查询单条数据
     *
     * @param tcmSymptomId 主键
     * @return 实例对象
     */
    PlatTcmSymptom queryById(Long tcmSymptomId);

    /**
     * 新增数据
     *
     * @param platTcmSymptom 实例对象
     * @return 实例对象
     */
    PlatTcmSymptom insert(PlatTcmSymptom platTcmSymptom);

    /**
     * 修改数据
     *
     * @param platTcmSymptom 实例对象
     * @return 实例对象
     */
    PlatTcmSymptom update(PlatTcmSymptom platTcmSymptom);

    /**
     * 通过主键删除数据
     *
     * @param tcmSymptomId 主键
     * @return 是否成功
     */
    boolean deleteById(Long tcmSymptomId);

}
