package com.garneno.cloud.ba.quake.domain.dic.organ.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.dic.organ.dao.IdicOrganMapper;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.IdicOrgan;
import com.garneno.cloud.ba.quake.domain.dic.organ.service.IIdicOrganService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构表 服务实现类
 * </p>
 *
 *
 */
@Service
public class IdicOrganServiceImpl extends ServiceImpl<IdicOrganMapper, IdicOrgan> implements IIdicOrganService {

}
