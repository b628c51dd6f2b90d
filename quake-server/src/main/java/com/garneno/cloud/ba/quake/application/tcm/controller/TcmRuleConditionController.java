/*
 * Exposes plain create, read, update and delete endpoints over TcmRuleCondition rows under the
 * tcmRuleCondition path, calling the generic MyBatis-Plus service methods. Each endpoint wraps the
 * service return value in R through ApiController.success, so write endpoints report a boolean,
 * and query endpoints return a page or an entity.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.api.ApiController;
import com.baomidou.mybatisplus.extension.api.R;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleConditionService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 规则条件(TcmRuleCondition)表控制层
 */
@RestController
@RequestMapping("tcmRuleCondition")
public class TcmRuleConditionController extends ApiController {
    /**
     * 服务对象
     */
    @Resource
    private TcmRuleConditionService tcmRuleConditionService;

    /**
     * 分页查询所有数据
     *
     * @param page             分页对象
     * @param tcmRuleCondition 查询实体
     * @return 所有数据
     */
    @GetMapping
    public R selectAll(Page<TcmRuleCondition> page, TcmRuleCondition tcmRuleCondition) {
        // Page parameters bind from the query string. The entity passed to QueryWrapper turns each
        // of its non-null fields into an equality condition, so an empty entity pages through
        // every row.
        return success(this.tcmRuleConditionService.page(page, new QueryWrapper<>(tcmRuleCondition)));
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping("{id}")
    public R selectOne(@PathVariable Serializable id) {
        // A missing id still goes through success, with null as the data.
        return success(this.tcmRuleConditionService.getById(id));
    }

    /**
     * 新增数据
     *
     * @param tcmRuleCondition 实体对象
     * @return 新增结果
     */
    @PostMapping
    public R insert(@RequestBody TcmRuleCondition tcmRuleCondition) {
        // The boolean from save is the response data, so a failed save still produces a success
        // envelope containing false.
        return success(this.tcmRuleConditionService.save(tcmRuleCondition));
    }

    /**
     * 修改数据
     *
     * @param tcmRuleCondition 实体对象
     * @return 修改结果
     */
    @PutMapping
    public R update(@RequestBody TcmRuleCondition tcmRuleCondition) {
        // The row is chosen by the body's primary key. Under the default field strategy, only
        // non-null fields are written.
        return success(this.tcmRuleConditionService.updateById(tcmRuleCondition));
    }

    /**
     * 删除数据
     *
     * @param idList 主键集合
     * @return 删除结果
     */
    @DeleteMapping
    public R delete(@RequestParam("idList") List<Long> idList) {
        // idList binds from the request parameter, so ids can arrive repeated or comma-separated.
        // The data is the boolean from removeByIds.
        return success(this.tcmRuleConditionService.removeByIds(idList));
    }
}
