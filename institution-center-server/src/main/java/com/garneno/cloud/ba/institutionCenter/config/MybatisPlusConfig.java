/*
 * Registers one MyBatis-Plus interceptor bean and adds the pagination plugin to it, so mapper
 * queries given a Page argument are paged.
 */
package com.garneno.cloud.ba.institutionCenter.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus 分页：Page 参数的查询按页取数并回填总数
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // DbType.MARIADB picks the SQL dialect the plugin uses when it adds the page limit and
        // builds the count query; without this plugin a Page argument is not applied.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
