/*
 * Checks whether an application code and institution code pair exists by asking the injected
 * mapper for a count of matches and returning true when the count is above zero.
 */
package com.garneno.cloud.ba.institutionCenter.util;

import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoMapper;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 应用编码，机构编码组合校验
 */
@Component
public class CodeCheckoutUtil {
    private static final Logger log= LoggerFactory.getLogger(CodeCheckoutUtil.class);

    @Autowired
    private InstitutionInfoMapper institutionInfoMapper;

    /**
    * 应用编码，机构编码组合校验
    * @params applicationCode 应用编码
     * @params institutionCode 机构编码
    * @return true 编码组合存在
    */
    public Boolean applicationCodeAndInstitutionCodeCheckout(String applicationCode, String institutionCode){
         // A blank or null code returns false at once, so the mapper is never queried with it.
         if(StringUtils.isBlank(applicationCode) || StringUtils.isBlank(institutionCode)){
            return false;
        }else {
            Integer count=institutionInfoMapper.checkout(applicationCode,institutionCode);
             return count>0?true:false;
        }
    }
}
