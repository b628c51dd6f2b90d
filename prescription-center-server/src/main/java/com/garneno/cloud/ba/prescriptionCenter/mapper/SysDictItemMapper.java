/*
 * Plain MyBatis-Plus mapper for dictionary item rows, with only BaseMapper's methods.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysDictItemMapper extends BaseMapper<SysDictItem> {
}
