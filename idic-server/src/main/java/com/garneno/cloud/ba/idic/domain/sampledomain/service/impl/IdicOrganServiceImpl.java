/*
 * Maintains organ records. Single inserts, updates by id and deletes by code go through the
 * injected mapper. The two sync methods run inside a Spring transaction and return false instead
 * of throwing on failure. When they fail, they mark the transaction rollback-only, so none of
 * their writes commit.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.application.assembler.IdicOrganAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.IdicOrganMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicOrganPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicOrganService;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

@Service
public class IdicOrganServiceImpl extends ServiceImpl<IdicOrganMapper, IdicOrganPo> implements IIdicOrganService {

    @Autowired
    private IdicOrganMapper idicOrganMapper;

    @Override
    public List<IdicOrganDTO> listDataByMap(Map<String, Object> params) {
        return idicOrganMapper.lisDataByMap(params);
    }

    @Override
    public IdicOrganDTO save(IdicOrganDTO dto) {
        IdicOrganPo idicOrganPo = IdicOrganAssembler.toPo(dto);
        int result = idicOrganMapper.insert(idicOrganPo);
        if (result > 0) {
            dto.setId(idicOrganPo.getId());
        }
        return dto;
    }

    @Override
    public int update(IdicOrganDTO dto) {
        IdicOrganPo idicOrganPo = IdicOrganAssembler.toPo(dto);
        return idicOrganMapper.updateById(idicOrganPo);
    }

    @Override
    public int deleteByCode(String code) {
        Map<String, Object> params = new HashMap<>(2);
        // deleteByMap turns each entry into an equality condition, so every row with this code is
        // removed. The result is the number of rows deleted.
        params.put("code",code);
        return idicOrganMapper.deleteByMap(params);
    }

    /**
     * 主动同步变更数据
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean syncChangeData(IdicOrganDTO dto) {
        boolean result = true;
        try {
            IdicOrganPo po = IdicOrganAssembler.toPo(dto);
            // Every existing row with the DTO's hospital id is matched. The one converted PO is
            // reused, with its id reassigned for each row, so each matching row is overwritten
            // with the DTO's values.
            List<IdicOrganPo> pos = idicOrganMapper.selectList((Wrapper<IdicOrganPo>) new QueryWrapper<IdicOrganPo>().eq("net_hospital_id", dto.getNetHospitalId()));
            // If no row has this hospital id, nothing is written and the method still returns
            // true; no new row is inserted.
            if (!CollectionUtils.isEmpty(pos)) {
                for (IdicOrganPo idicOrganPo : pos) {
                    po.setId(idicOrganPo.getId());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The update time is written as a formatted string in yyyy-MM-dd HH:mm:ss
                    // form. A new formatter is built on each pass.
                    po.setUpdateTime(df.format(new Date()));
                    idicOrganMapper.updateById(po);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            // The exception is caught here, so the transactional proxy never sees it and
            // rollbackFor does not apply. Marking the transaction rollback-only is what undoes the
            // writes already made.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        } finally {
            return result;
        }
    }

    /**
     * 同步增量数据
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean syncIncrementData(List<IdicOrganDTO> data) {
        List<IdicOrganPo> list = new ArrayList<>();
        boolean result = true;
        try {
            for (IdicOrganDTO dto : data) {
                IdicOrganPo po = IdicOrganAssembler.toPo(dto);
                list.add(po);
            }
            // saveBatch is inherited from ServiceImpl and inserts all converted POs through a
            // batch session inside the surrounding transaction. A conversion failure earlier in
            // the loop means nothing is inserted.
            this.saveBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        } finally {
            return result;
        }
    }
}
