/*
 * Dictionary service whose inherited IService CRUD works on SysDictItem. The extra methods query
 * items by dict code and add, save, update or remove dictionaries and items.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDict;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;

import java.util.List;

public interface ISysDictService extends IService<SysDictItem> {
    /**
     * 通过dict_code 查询数据
     *
     * @param dictCode
     * @return
     */
    List<SysDictItem> queryDictItems(String dictCode);


    /**
     * Returns a boolean success flag, unlike the void variants below.
     */
    boolean addDict(SysDict sysDict);

    void saveIfExists(SysDictItem sysDictItem);

    void addDictIfExits(SysDict sysDict);

    void updateIfExits(SysDictItem sysDictItem);

    void removeIfExits(SysDictItem sysDictItem);
}
