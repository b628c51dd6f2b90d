/*
 * Service for a two-level dictionary: SysDict rows name a type, and SysDictItem rows hold the
 * values under it, linked by type and dictId. Item operations come from MyBatis-Plus ServiceImpl,
 * while headers go through sysDictMapper. The check-then-write methods report a missing or
 * duplicate entry as a BusinessException. CreateTableServiceImpl reads its "shardingjdbc" switch
 * through queryDictItems.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDict;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;
import com.garneno.cloud.ba.prescriptionCenter.mapper.SysDictItemMapper;
import com.garneno.cloud.ba.prescriptionCenter.mapper.SysDictMapper;
import com.garneno.cloud.ba.prescriptionCenter.service.ISysDictService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 字典表 服务实现类
 * </p>
 */
@Service
public class ISysDictServiceImpl extends ServiceImpl<SysDictItemMapper, SysDictItem> implements ISysDictService {

    @Autowired
    private SysDictMapper sysDictMapper;

    @Override
    public List<SysDictItem> queryDictItems(String type) {
        QueryWrapper<SysDictItem> query = new QueryWrapper<>();
        query.eq("type", type);
        return this.list(query);
    }

    @Override
    public boolean addDict(SysDict sysDict) {
        int insert = sysDictMapper.insert(sysDict);
        return insert>0;
    }

    @Override
    public void saveIfExists(SysDictItem entity) {
        SysDict sysDict = new SysDict();
        sysDict.setType(entity.getType());
        // 判断表和类型
        SysDict dict = getDictByType(sysDict);
        if (dict == null) {
            throw new BusinessException(String.format("字典[%s]不存在", entity.getType()));
        }
        // 字典
        QueryWrapper<SysDictItem> query = new QueryWrapper<>();
        query.eq("type",entity.getType()).eq("value",entity.getValue());
        // getOne with a wrapper throws when more than one row matches.
        SysDictItem one = this.getOne(query);
        if (one != null) {
            throw new BusinessException(String.format("字典[%s]已存在", entity.getValue()));
        }
        entity.setDictId(dict.getId());
        this.save(entity);
    }

    @Override
    public void addDictIfExits(SysDict sysDict) {
        // 判断字典表和类型
        SysDict one = getDictByType(sysDict);
        if(one != null) {
            throw new BusinessException(String.format("字典[%s]已存在", sysDict.getType()));
        }
        sysDictMapper.insert(sysDict);
    }

    /**
     * selectOne raises an error if several headers share the type, so types are expected to be
     * unique.
     */
    public SysDict getDictByType(SysDict sysDict) {
        QueryWrapper<SysDict> query = new QueryWrapper<>();
        query.eq("type",sysDict.getType());
        return sysDictMapper.selectOne(query);
    }

    @Override
    public void updateIfExits(SysDictItem sysDictItem) {
        QueryWrapper<SysDictItem> query = new QueryWrapper<>();
        query.eq("id",sysDictItem.getId());
        SysDictItem one = this.getOne(query);
        if(one == null) {
            throw new BusinessException(String.format("字典[%s]不存在", sysDictItem.getValue()));
        }
        sysDictItem.setId(one.getId());
        this.updateById(sysDictItem);
    }

    @Override
    public void removeIfExits(SysDictItem sysDictItem) {
        SysDictItem one = this.getById(sysDictItem);
        if(one == null) {
            throw new BusinessException(String.format("字典[%s]不存在", sysDictItem.getValue()));
        }
        sysDictItem.setId(one.getId());
        this.removeById(sysDictItem);
    }
}
