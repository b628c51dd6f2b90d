/*
 * Builds one message-center event from a request and sends it through the message event client
 * proxy. senMsg stamps the business id from config, asks the subclass for the template values and
 * the request to use, and adds in-site and SMS entries for each requested send way. It then takes
 * the node code from the subclass and sends the event. Subclasses supply the three hooks and read
 * the two injected config beans.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain;

import cn.hutool.core.util.NumberUtil;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.MsgTemplateEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.config.MsgConfig;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.ClientProxyFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SendWayEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.MsgRequestBase;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventInner;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventSms;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

/**
 * 消息中心 消息发送处理基类
 *
 */
public abstract class AbstractSmsSend {

    /**
     * Scene node codes; subclasses pick their node code from here.
     */
    @Resource
    protected MsgConfig.MsgSceneNode msgSceneNode;
    /**
     * Supplies the event's business id and the user type of in-site entries.
     */
    @Resource
    protected MsgConfig.MsgBaseConfig msgBaseConfig;


    /**
     * 发消息入口
     * @param msgRequestBase
     */
    public void senMsg(MsgRequestBase msgRequestBase){
        //先处理事件
        EventBean event = new EventBean();
        event.setBusinessId(msgBaseConfig.getBussinessId());
        // Java evaluates arguments left to right, so getMsgInfoMap runs before getRequest.
        fillEventMsg(event, getMsgInfoMap(),getRequest(msgRequestBase));
        sendEvent(event);
    }

    /**
     * 发送处理事件
     * @param event
     */
    private void sendEvent(EventBean event) {
        // Set only here, after the lists are filled, right before the event leaves.
        event.setNodeCode(getNodeCode());
        ClientProxyFactory.msgEventClientProxy().sendMsg(event);
    }
    /**
     * 填充消息事件是站内信或短信
     */
    private void fillEventMsg(EventBean event,Map<String,String> msgInfoMap,MsgRequestBase request){
        List<EventInner> innerList = Lists.newArrayList();
        List<EventSms> smsList = Lists.newArrayList();
        // The lists are attached before filling, so a request whose send ways match neither code
        // still sends an event with two empty lists.
        event.setInnerList(innerList);
        event.setSmsList(smsList);
        // Each code is checked on its own. For example, [INNER_MSG, SMS] gives one entry in each
        // list, and a repeated code gives repeated entries.
        for (Integer sendWay : request.getSendWays()) {
            //判断是否站内信
            if(Objects.equals(sendWay, SendWayEnum.INNER_MSG.code)){
                EventInner e = new EventInner();
                e.setGroupId(NumberUtil.parseLong(msgInfoMap.get(MsgTemplateEnum.INSTITUTION_CODE.propertyName)));
                // The same map instance serves as params for every entry of both kinds.
                e.setParams(msgInfoMap);
                e.setUserId(NumberUtil.parseLong(msgInfoMap.get(MsgTemplateEnum.USER_ID.propertyName)));
                e.setUserType(msgBaseConfig.getUserType());
                innerList.add(e);

            }
            //判断是否短信
            if(Objects.equals(sendWay, SendWayEnum.SMS.code)){
                EventSms e = new EventSms();
                e.setParams(msgInfoMap);
                // The SMS target is read from the template values, not from the request.
                e.setMobile(msgInfoMap.get(MsgTemplateEnum.MOBILE.propertyName));
                smsList.add(e);
            }
        }
    }


    /**
     * 封装request 为了满足有些业务场景特别需要
     * @param msgRequestBase
     * @return
     */
    protected abstract MsgRequestBase getRequest(MsgRequestBase msgRequestBase);

    /**
     * 获取消息模板需要填充的值
     * @return
     */
    protected abstract Map<String,String> getMsgInfoMap();

    /**
     * 获取场景code
     * @return
     */
    protected abstract String getNodeCode();


}
