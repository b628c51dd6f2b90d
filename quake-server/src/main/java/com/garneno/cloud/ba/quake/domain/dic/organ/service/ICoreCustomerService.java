package com.garneno.cloud.ba.quake.domain.dic.organ.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.CoreCustomer;

/**
 * <p>
 * 商户表 服务类
 * </p>
 */
public interface ICoreCustomerService extends IService<CoreCustomer> {

}
