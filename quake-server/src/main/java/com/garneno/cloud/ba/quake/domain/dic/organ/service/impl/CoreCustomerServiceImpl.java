package com.garneno.cloud.ba.quake.domain.dic.organ.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.dic.organ.dao.CoreCustomerMapper;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.CoreCustomer;
import com.garneno.cloud.ba.quake.domain.dic.organ.service.ICoreCustomerService;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商户表 服务实现类
 * </p>
 */
@Service
@DataSource("slave_psd")
public class CoreCustomerServiceImpl extends ServiceImpl<CoreCustomerMapper, CoreCustomer> implements ICoreCustomerService {

}
