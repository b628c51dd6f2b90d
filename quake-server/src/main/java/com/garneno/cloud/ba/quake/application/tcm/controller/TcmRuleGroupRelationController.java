/*
 * Offers basic create, read, update and delete endpoints for TcmRuleGroupRelation rows under the
 * tcmRuleGroupRelation path. Each handler makes one call to the MyBatis-Plus service and passes
 * its return value to ApiController.success. A missing row or an unsuccessful write therefore
 * still gives a success envelope, with null or false as the data.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.api.ApiController;
import com.baomidou.mybatisplus.extension.api.R;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleGroupRelation;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleGroupRelationService;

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
 * 规则条件组（包含关键字ID，类别，配伍禁忌等）(TcmRuleGroupRelation)表控制层
 */
@RestController
@RequestMapping("tcmRuleGroupRelation")
public class TcmRuleGroupRelationController extends ApiController {
    /**
     * 服务对象
     */
    @Resource
    private TcmRuleGroupRelationService tcmRuleGroupRelationService;

    /**
     * 分页查询所有数据
     *
     * @param page                 分页对象
     * @param tcmRuleGroupRelation 查询实体
     * @return 所有数据
     */
    @GetMapping
    public R selectAll(Page<TcmRuleGroupRelation> page, TcmRuleGroupRelation tcmRuleGroupRelation) {
        // Non-null fields of the bound entity become equality conditions, so an empty entity
        // returns every row, split by the bound page parameters.
        return success(this.tcmRuleGroupRelationService.page(page, new QueryWrapper<>(tcmRuleGroupRelation)));
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping("{id}")
    public R selectOne(@PathVariable Serializable id) {
        // When no row has the id, the response is a success with null data.
        return success(this.tcmRuleGroupRelationService.getById(id));
    }

    /**
     * 新增数据
     *
     * @param tcmRuleGroupRelation 实体对象
     * @return 新增结果
     */
    @PostMapping
    public R insert(@RequestBody TcmRuleGroupRelation tcmRuleGroupRelation) {
        // Returns save's boolean result as the data, not the stored entity.
        return success(this.tcmRuleGroupRelationService.save(tcmRuleGroupRelation));
    }

    /**
     * 修改数据
     *
     * @param tcmRuleGroupRelation 实体对象
     * @return 修改结果
     */
    @PutMapping
    public R update(@RequestBody TcmRuleGroupRelation tcmRuleGroupRelation) {
        // Finds the row by the primary key in the body. Under MyBatis-Plus's default strategy,
        // only the non-null fields are updated.
        return success(this.tcmRuleGroupRelationService.updateById(tcmRuleGroupRelation));
    }

    /**
     * 删除数据
     *
     * @param idList 主键集合
     * @return 删除结果
     */
    @DeleteMapping
    public R delete(@RequestParam("idList") List<Long> idList) {
        // The ids bind from the idList request parameter and are removed in one call, which
        // returns a single boolean for the whole list.
        return success(this.tcmRuleGroupRelationService.removeByIds(idList));
    }
}
