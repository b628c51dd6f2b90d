/*
 * Checks that every drug on the prescription maps to exactly one product type at the merchant,
 * then records that type on the shared DTO. excutor builds one lookup per drug line, runs each as
 * a FindTypeOfCommodityTask on the shared pool, and waits for the results in order. Failed or null
 * lookups are dropped. It then records errors when nothing was found, when some drugs went
 * unmatched, or when the distinct type values are not exactly one non-empty value. The checks do
 * not return early, so several errors can be recorded in one run.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.task.FindTypeOfCommodityTask;
import com.garneno.cloud.ba.prescriptionaggcenter.util.CallBackUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.Exceptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 验证药品在商家的是否归属同一个商品类型
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ValidCommodityInfoHandle extends AbstractSaveInfoAndMedOdHandle {

    private static final Logger log = LoggerFactory.getLogger(ValidCommodityInfoHandle.class);

    @Override
    void excutor(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        //取出从处方中心中获取的PrescriptionDetailInfo中的DrugsDetails集合
        List<PrescriptionDetailInfoVO.DrugsDetailsVO> presDrugInfos = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().
                getPresciptionInfoVO().getPrescriptionDrugsList();

        // Each drug gets a query carrying its drug code, the prescription's mechanism code as
        // institution code and its channel id as application code.
        List<OrgDrugListVo> orgDrugListVos = new ArrayList<>();
        //组装批量查询商品信息的参数集合对象
        for (PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO : presDrugInfos) {
            OrgDrugListVo orgDrugListVo = new OrgDrugListVo();
            //组装参数
            orgDrugListVo.setCode(drugsDetailsVO.getDrugCode());
            orgDrugListVo.setInstitutionCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().
                    getPresciptionInfoVO().getMechanismCode());
            orgDrugListVo.setApplicationCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().
                    getPresciptionInfoVO().getBussinessChannelId());
            orgDrugListVos.add(orgDrugListVo);
        }
        //获取线程池，开启并发多线程
        ThreadPoolExecutor poolExecutor = BeanManualUtils.getThreadPoolExecutor();
        //定义收集药品商品信息任务的列表对象
        List<FutureTask<OrgDrugDTO>> getCommodityInfoTasks = Lists.newArrayList();
        //定义收集查到的商品置
        List<OrgDrugDTO> orgDrugDTOS = Lists.newArrayList();
        //通过商品编码来查询商品
        orgDrugListVos.stream().forEach(od -> {
            // Each task is submitted as soon as it is created, so all lookups run concurrently
            // before any result is awaited.
            FutureTask task = new FutureTask<>(new FindTypeOfCommodityTask(od));
            getCommodityInfoTasks.add(task);
            poolExecutor.execute(task);
        });

        //将并发查询任务返回结果取出组成列表 getCommodityInfoTasks
        getCommodityInfoTasks.stream().forEach(gt -> {
            try {
                orgDrugDTOS.add(gt.get());
            } catch (Exception e) {
                log.info("find_commodity_task_exception:{}",Exceptions.getCauseMsg(e));
            }
        });

        //1.当获取到的商品集合为空，查询不到药品的商品类型
        orgDrugDTOS.removeAll(Collections.singleton(null));

        // An empty list is flagged here and again at the type check below, because it yields no
        // distinct types.
        if (CollectionUtils.isEmpty(orgDrugDTOS)) {
            CallBackUtils.setCallBackErrorInfo(this,"所有药品均不能查询到商品类型!");
        }
        //当查询到的商品数与入参不相等，记录错误信息
        if (orgDrugDTOS.size() != orgDrugListVos.size()) {
            CallBackUtils.setCallBackErrorInfo(this,"存在不能匹配商品类型的商品!");
        }
        //判断归属同一类型的商品则对应打上
        List<String> comTypes = orgDrugDTOS.stream().map(OrgDrugDTO::getProductTypeValue).distinct().collect(Collectors.toList());


        // Types [A, A] become [A] and A is set; [A, B] or [] is an error; [null] or [""] fails the
        // empty check and is an error.
        if (comTypes.size() > 1 || comTypes.size() == 0) {
            CallBackUtils.setCallBackErrorInfo(this,"存在不能匹配商品类型的商品!");
        } else if (!StringUtils.isEmpty(comTypes.get(0))) {
            abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().setProduceType(comTypes.get(0));
        } else {
            CallBackUtils.setCallBackErrorInfo(this,"存在不能匹配商品类型的商品!");
        }
        log.info("3");
    }

}
