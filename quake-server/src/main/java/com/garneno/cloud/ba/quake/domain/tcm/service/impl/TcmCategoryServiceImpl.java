/*
 * Manages the top-level herb contraindication categories, offering create, edit and paged search
 * through the MyBatis-Plus base mapper. insert gets each new code from getCodeIncrement, which
 * keeps a counter in Redis seeded from the highest code already in the table. selectPage converts
 * every entity it finds with the shared MapStruct converter. fillCategoryName writes category
 * names onto the TaboosVo objects the caller passes in.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.application.tcm.assembler.MapStructFactory;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmCategoryDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmCategory;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmCategoryService;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditorVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;
import com.garneno.cloud.ba.quake.model.response.tcm.category.TcmListCategoryResponse;
import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 中草药禁忌大类标准库 服务实现类
 * </p>
 *
 */
@Service("tcmCategoryService")
public class TcmCategoryServiceImpl extends ServiceImpl<TcmCategoryDao, TcmCategory> implements TcmCategoryService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public Result insert(EditorVO vo) {
        TcmCategory tcmCategory = new TcmCategory();
        // The code is taken before save runs, so a save that fails still uses up a number.
        tcmCategory.setCategoryCode(getCodeIncrement());
        tcmCategory.setCategoryName(vo.getName());
        tcmCategory.setCreateBy(vo.getOperateName());
        tcmCategory.setCreateById(vo.getOperationId());
        tcmCategory.setCreateTime(new Date());
        tcmCategory.setUpdateTime(new Date());
        // The result wraps the boolean that save returns, not the new row.
        return Result.success(save(tcmCategory));
    }

    @Override
    public Result update(EditorVO vo) {
        if (vo.getId() == null) {
            return Result.failure("主键id 不能为空");
        }
        TcmCategory tcmCategory = baseMapper.selectById(vo.getId());
        if (tcmCategory == null) {
            return Result.failure("药中药大类不存在id" + vo.getId());
        }
        // The name is always replaced here, even when blank; the small-category update instead
        // keeps the old value for blank fields.
        tcmCategory.setCategoryName(vo.getName());
        tcmCategory.setUpdateTime(new Date());
        tcmCategory.setUpdateBy(vo.getOperateName());
        tcmCategory.setUpdateById(vo.getOperationId());
        // The result wraps the affected-row count from updateById.
        return Result.success(baseMapper.updateById(tcmCategory));
    }

    @Override
    public Result selectPage(SearchPageVO vo) {
        LambdaQueryWrapper<TcmCategory> queryWrapper = new LambdaQueryWrapper<>();
        // Each of these three conditions is added only when its string is non-blank, so an empty
        // request lists every row; the times are passed to the query as the strings given.
        queryWrapper.like(StringUtils.isNotBlank(vo.getName()), TcmCategory::getCategoryName, vo.getName());
        queryWrapper.ge(StringUtils.isNotBlank(vo.getStartTime()), TcmCategory::getUpdateTime, vo.getStartTime());
        queryWrapper.le(StringUtils.isNotBlank(vo.getEndTime()), TcmCategory::getUpdateTime, vo.getEndTime());
        Page<TcmCategory> page = new Page<>(vo.getPageCurrent().intValue(), vo.getPageSize().intValue());
        IPage<TcmCategory> data = baseMapper.selectPage(page, queryWrapper);
        TcmListCategoryResponse tcmListCategoryResponse = new TcmListCategoryResponse();
        tcmListCategoryResponse.setTotal(data.getTotal());
        tcmListCategoryResponse.setTcmSmallCategoryVoList(Lists.newArrayList());
        for (TcmCategory record : data.getRecords()) {
            tcmListCategoryResponse.getTcmSmallCategoryVoList().add(MapStructFactory.ruleMangerConvertor().copyCategory(record));
        }
        return Result.success(tcmListCategoryResponse);
    }

    public void fillCategoryName(List<TaboosVo> taboosVos, boolean isSmallCategory) {
        // Small-category lists are left untouched, and an empty list returns before any query
        // runs.
        if (isSmallCategory || taboosVos.isEmpty()) {
            return;
        }
        List<String> codes = taboosVos.stream().map(TaboosVo::getCategoryCode).collect(Collectors.toList());
        LambdaQueryWrapper<TcmCategory> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TcmCategory::getCategoryCode, codes);
        List<TcmCategory> list = list(wrapper);
        // Every TaboosVo whose code matches a loaded category gets its name, so entries that share
        // a code are all filled; entries with no match keep the name they had.
        list.stream().forEach(tcmCategory -> {
            for (TaboosVo taboosVo : taboosVos) {
                if (taboosVo.getCategoryCode().equals(tcmCategory.getCategoryCode())) {
                    taboosVo.setCategoryName(tcmCategory.getCategoryName());
                }
            }
        });
    }

    /**
     * 获取自增码
     */
    private String getCodeIncrement() {
        String key = "increment_code:tcm_category";
        // Seeds the counter only when the key is absent; the second check inside the lock means
        // only the first waiting thread in this bean does the seeding.
        if (!stringRedisTemplate.hasKey(key)) {
            synchronized (this) {
                if (!stringRedisTemplate.hasKey(key)) {
                    // Drops the two-letter prefix, so DL000042 becomes 000042 and parses to 42; a
                    // null or blank result starts the counter at 0.
                    String code = StringUtils.substring(baseMapper.getMaxCode(), 2);
                    if (StringUtils.isBlank(code)) {
                        code = "0";
                    }
                    // increment on a missing key creates the key with the given value, so it now
                    // holds the current maximum.
                    stringRedisTemplate.opsForValue().increment(key, Integer.valueOf(code));
                }
            }
        }
        String increment = stringRedisTemplate.opsForValue().increment(key, 1).toString();
        // The key expires 300 seconds after the last call, and the next call after that reseeds it
        // from the table.
        stringRedisTemplate.expire(key, 300, TimeUnit.SECONDS);
        // In the example, 42 is incremented to 43 and padded to 000043, which gives DL000043;
        // values with six or more digits are kept whole.
        while (increment.length() < 6) {
            increment = "0" + increment;
        }
        return "DL" + increment;
    }
}
