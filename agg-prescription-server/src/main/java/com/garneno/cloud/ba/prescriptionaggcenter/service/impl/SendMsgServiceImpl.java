/*
 * Builds and sends message-center events for three doctor reminders. Each send method gathers
 * template values into a String map keyed by MsgTemplateEnum property names and picks a node code
 * from MsgConfig. It then calls fillEventMsg, which turns the request's send ways into in-app and
 * SMS entries on one EventBean before msgEventClientProxy sends it. getUserForMsg resolves an
 * employee number to a user id and mobile and writes both into the map, so it must run before
 * fillEventMsg. Problems that stop or thin a send are not thrown: they set needSendToRobot on the
 * MsgContext from MsgContext.get() and append a reason to its message.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.MsgSceneNodeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.MsgTemplateEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.MsgContext;
import com.garneno.cloud.ba.prescriptionaggcenter.config.MsgConfig;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.msg.InnerMsgQuery;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.ClientProxyFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.dto.SimpleUserDto;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SendWayEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.MsgRequestBase;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IMsgStatusService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISendMsgService;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventInner;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventSms;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SendMsgServiceImpl implements ISendMsgService {

    private static final Logger log = LoggerFactory.getLogger(SendMsgServiceImpl.class);


    @Resource
    private IMsgStatusService msgStatusService;
    public static final int delay = 10000;
    public static final int maxAttempts = 3;
    public static final int multiplier = 0;

    @Resource
    private MsgConfig.MsgSceneNode msgSceneNode;
    @Resource
    private MsgConfig.MsgBaseConfig msgBaseConfig;

    private static final String tag = "";

    @Override
    public void doctorInquiryMsgSend(DoctorInquiryMsgRequest request) {
        log.info("【聚合接口请求】req={},-示例平台医生待接诊短信、站内信提醒,入参={}", MsgContext.get().getReqId(),
            JSON.toJSONString(request));

        // The base map comes from the inquiry order service, keyed by the inquiry number. The
        // employee number is read from this map below rather than taken from the request.
        Map<String, String> msgInfoMap = ClientProxyFactory.inquiryOrderServiceProxy()
            .getInquirySimpleInfo(request.getInquiryNo());

        // An empty map stops the send before any event is built, and the reason is left on the
        // context instead of being returned.
        if(msgInfoMap==null||msgInfoMap.isEmpty()){
            log.info("从【问诊中心】获取从业人员id 为空,消息发送终止");
            MsgContext.get()
                .setNeedSendToRobot(true)
                .getMsg()
                .append("从问诊中心获取从业人员id 为空");
            return;
        }
        //填概附加信息
        msgInfoMap.put(MsgTemplateEnum.ORDER_NO.propertyName, request.getOrderNo());
        String employeeNo = msgInfoMap.get(MsgTemplateEnum.EMPLOYING_ID.propertyName);

        // The returned user is ignored; only the USER_ID and MOBILE entries this call writes into
        // msgInfoMap matter. If no user is found, the call writes neither, and fillEventMsg later
        // skips each way that needs them.
        getUserForMsg(msgInfoMap, employeeNo);

        EventBean event = new EventBean();
        //发送逻辑
        event.setBusinessId(msgBaseConfig.getBussinessId());
        // Resolving the node code can throw for an unknown scene. For OUT_INQUIRY it also marks
        // earlier messages read. Both happen before anything is sent.
        event.setNodeCode(getNodeCode(request));
        fillEventMsg(event, msgInfoMap, request);
        ClientProxyFactory.msgEventClientProxy().sendMsg(event);

    }



    /**
     * Maps the request scene to a configured node code. Only three scenes are accepted, and any
     * other raises BusinessException, which aborts the whole send.
     */
    private String getNodeCode(DoctorInquiryMsgRequest request) {
        switch (MsgSceneNodeEnum.getByCode(request.getScene())) {
            case WAITING_INQUIRY:
                return msgSceneNode.getInquiryWaitingSceneNode();
            case DOING_INQUIRY:
                return msgSceneNode.getInquiryDoingNode();
            //如果是结束问诊则完成全部消息具体的完成见下
            case OUT_INQUIRY:
                // 1. 获取其他 入该用户的消息 并全标记为阅读
                msgStatusService.msgSetReadStatus(
                    new InnerMsgQuery(request.getPerformanceNo(), MsgSceneNodeEnum.WAITING_INQUIRY.code));
                // Together with the call above, both earlier scenes are marked read for the same
                // performance number, so leaving the inquiry clears waiting and in-progress
                // notices. These calls run even if the later send fails.
                msgStatusService.msgSetReadStatus(
                    new InnerMsgQuery(request.getPerformanceNo(), MsgSceneNodeEnum.DOING_INQUIRY.code));
                return msgSceneNode.getInquiryOutNode();
            default:
                throw new BusinessException("不支持的场景类型");
        }
    }

    @Override
    public SimpleUserDto getUserForMsg(Map<String, String> msgInfoMap, String employeeNo) {
        SimpleUserDto simpleUserDto = ClientProxyFactory.employeeClientProxy().getUserId(employeeNo);
        if (simpleUserDto == null || (StrUtil.isEmpty(simpleUserDto.getUserId()) && StrUtil
            .isEmpty(simpleUserDto.getMobile()))) {
            log.info("从业人员用户信息为空，短信消息发送终止");
            MsgContext.get()
                .setNeedSendToRobot(true)
                .getMsg()
                .append("从从业人员中心获取userId,手机号码 ，都为空");
            return null;
        }

        // A user id counts only when it is non-empty and not the text null or undefined.
        // Long.valueOf below also requires it to be numeric, or a NumberFormatException
        // propagates.
        if (StrUtil.isNotEmpty(simpleUserDto.getUserId()) && !StrUtil
            .isNullOrUndefined(simpleUserDto.getUserId())) {
            msgInfoMap.put(MsgTemplateEnum.USER_ID.propertyName, simpleUserDto.getUserId());
            String userMobile = ClientProxyFactory.userServiceProxy()
                .getUserMobile(Long.valueOf(simpleUserDto.getUserId()));
            // The account mobile wins over the employee record's. With user id 42 and an empty
            // account mobile, MOBILE falls back to the employee mobile, which may itself be empty.
            if (StrUtil.isEmpty(userMobile)) {
                msgInfoMap.put(MsgTemplateEnum.MOBILE.propertyName, simpleUserDto.getMobile());
            } else {
                msgInfoMap.put(MsgTemplateEnum.MOBILE.propertyName, userMobile);
            }
            simpleUserDto.setMobileForMsg(msgInfoMap.get(MsgTemplateEnum.MOBILE.propertyName));
        } else {
            msgInfoMap.put(MsgTemplateEnum.MOBILE.propertyName, simpleUserDto.getMobile());
            simpleUserDto.setMobileForMsg(simpleUserDto.getMobile());
        }

        return simpleUserDto;
    }

    @Override
    public void inquirySessionTimeOutMsgSend(InquirySessionTimeOutMsgSendRequest request) {
        log.info("【聚合接口请求】req={},-示例平台医生未读消息短信提醒 入参={}", MsgContext.get().getReqId(), JSON.toJSONString(request));

        // Long.valueOf throws for a missing or non-numeric doctor user id, so that case ends in an
        // exception rather than the robot flag.
        String userMobile = ClientProxyFactory.userServiceProxy()
            .getUserMobile(Long.valueOf(request.getDocotorUserID()));

        if (StrUtil.isEmpty(userMobile)) {
            MsgContext.get().setNeedSendToRobot(true).getMsg().append("账户中心获取手机号码 为空");
            return;
        }
        //填概附加信息
        Map<String, String> msgInfoMap = MsgTemplateEnum.genAllProMap();
        msgInfoMap.put(MsgTemplateEnum.MOBILE.propertyName, userMobile);
        msgInfoMap.put(MsgTemplateEnum.DOCTOR_NAME.propertyName, request.getDoctorName());
        msgInfoMap.put(MsgTemplateEnum.PATIENT_NAME.propertyName, request.getPatientName());
        msgInfoMap.put(MsgTemplateEnum.GROUP_CHAT_ID.propertyName, request.getGroupChattingNo());

        EventBean event = new EventBean();
        //发送逻辑
        event.setBusinessId(msgBaseConfig.getBussinessId());
        event.setNodeCode(msgSceneNode.getNotReadNode());
        fillEventMsg(event, msgInfoMap, request);
        ClientProxyFactory.msgEventClientProxy().sendMsg(event);
    }

    @Override
    public void prescriptionDoubtMsgSend(PrescriptionDoubtMsgSendRequest request) {
        log.info("【聚合接口请求】req={},-示例平台医生处方被质疑提醒,入参={}", MsgContext.get().getReqId(), JSON.toJSONString(request));

        Map<String, String> msgInfoMap = MsgTemplateEnum.genAllProMap();
        //根据employeeno 获取 userid
        SimpleUserDto userForMsg = getUserForMsg(msgInfoMap, request.getDoctorEmployeeID());

        msgInfoMap.put(MsgTemplateEnum.EMPLOYING_ID.propertyName, request.getDoctorEmployeeID());
        // This overwrites the MOBILE that getUserForMsg wrote, either with the same chosen number
        // or with an empty string when no user was found. With the empty string, fillEventMsg then
        // skips SMS.
        msgInfoMap.put(MsgTemplateEnum.MOBILE.propertyName, userForMsg == null ? "" : userForMsg.getMobileForMsg());
        msgInfoMap.put(MsgTemplateEnum.DOCTOR_NAME.propertyName, request.getDoctorName());
        msgInfoMap.put(MsgTemplateEnum.PRESCRIPTION_NO.propertyName, request.getJztClaimNo());
        msgInfoMap.put(MsgTemplateEnum.ORIGIN_PRESCRIPTION_NO.propertyName, request.getPrescriptionNo());
        msgInfoMap.put(MsgTemplateEnum.PATIENT_NAME.propertyName, request.getPatientName());
        //投入参数
        msgInfoMap.put(MsgTemplateEnum.INSTITUTION_CODE.propertyName, request.getInstitutionCode());

        EventBean event = new EventBean();
        //发送逻辑
        event.setBusinessId(msgBaseConfig.getBussinessId());
        event.setNodeCode(msgSceneNode.getPrescriptionDoubtNode());
        fillEventMsg(event, msgInfoMap, request);
        ClientProxyFactory.msgEventClientProxy().sendMsg(event);

    }


    /**
     * Fresh, empty inner and SMS lists are always installed on the event first. So an event with
     * no recipients still carries non-null lists and is still sent by the caller.
     */
    private void fillEventMsg(EventBean event, Map<String, String> msgInfoMap, MsgRequestBase request) {
        List<EventInner> innerList = Lists.newArrayList();
        List<EventSms> smsList = Lists.newArrayList();
        event.setInnerList(innerList);
        event.setSmsList(smsList);
        //为空证明不需要发送消息
        if (CollUtil.isEmpty(request.getSendWays())) {
            return;
        }
        //填充空的默认值
        MsgTemplateEnum.fillNullToEmptyStrProMap(msgInfoMap);

        // Each send way is handled on its own. A skipped way logs, appends a reason and flags the
        // robot, then the loop continues with the rest. A code listed twice adds two entries, and
        // a code matching neither INNER_MSG nor SMS adds nothing.
        for (Integer sendWay : request.getSendWays()) {
            if (Objects.equals(sendWay, SendWayEnum.INNER_MSG.code)) {
                EventInner e = new EventInner();
                e.setParams(msgInfoMap);
                //业务标识
                e.setBusinessTag(request.getBusinessTag());
                //接收人ID
                String userId = msgInfoMap.get(MsgTemplateEnum.USER_ID.propertyName);
                if (StrUtil.isEmpty(userId)) {
                    log.info("请求reqId={},request={},用户id为空不发送站内信", MsgContext.get().getReqId(),
                        JSON.toJSONString(request));
                    MsgContext.get().getMsg().append("用户id为空不发送站内信");
                    MsgContext.get().setNeedSendToRobot(true);
                    continue;
                }
                e.setUserId(NumberUtil.parseLong(userId));
                e.setUserType(msgBaseConfig.getUserType());
                innerList.add(e);
            }
            if (Objects.equals(sendWay, SendWayEnum.SMS.code)) {
                String mobile = msgInfoMap.get(MsgTemplateEnum.MOBILE.propertyName);
                if (StrUtil.isEmpty(mobile)) {
                    log.info("请求reqId={},request={},手机号为空不发送短信", MsgContext.get().getReqId(),
                        JSON.toJSONString(request));
                    MsgContext.get().getMsg().append("手机号为空不发送短信");
                    MsgContext.get().setNeedSendToRobot(true);
                    continue;
                }
                // SMS is also gated by the enableSendSms configuration switch. It is checked after
                // the mobile, so a blank mobile is reported rather than the closed switch.
                if (!msgBaseConfig.isEnableSendSms()) {
                    log.info("发送短信开关已经关闭,请求reqId={},request={}", MsgContext.get().getReqId(),
                        JSON.toJSONString(request));
                    MsgContext.get().getMsg().append("发送短信开关已经关闭");
                    MsgContext.get().setNeedSendToRobot(true);
                    continue;
                }
                EventSms e = new EventSms();
                e.setParams(msgInfoMap);
                e.setChannelCode("");
                e.setMobile(mobile);
                smsList.add(e);
            }
        }
    }

}
