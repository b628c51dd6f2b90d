/*
 * Spring configuration that binds properties under "msg" into a MsgBaseConfig bean and properties
 * under "msg.scenenode" into a MsgSceneNode bean. Lombok @Data supplies the setters that the
 * property binding fills and the getters that consumers read.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MsgConfig {

    @Bean
    @ConfigurationProperties(prefix = "msg")
    public MsgBaseConfig msgBaseConfig() {
        return new MsgBaseConfig();
    }

    /**
     * Reads the same key that MsgBaseConfig binds as an Integer. Because there is no default,
     * startup fails if msg.bussinessId is absent.
     */
    @Value("${msg.bussinessId}")
    private String bussinessId;

    @Data
    public static class MsgBaseConfig {

        private Integer bussinessId;


        private Integer userType;

        /**
         * 启用发短信
         */
        private boolean enableSendSms;

        private String mqDomain;
    }


    /**
     * Binds the scene-node codes under msg.scenenode, for example msg.scenenode.inquiryOutNode,
     * into the fields below.
     */
    @Bean
    @ConfigurationProperties(prefix = "msg.scenenode")
    public MsgSceneNode msgSceneNode() {
        return new MsgSceneNode();
    }

    @Data
    public static class MsgSceneNode {

        /**
         * 问诊排队场景节点
         */
        private String inquiryWaitingSceneNode;

        /**
         * 问诊进行中场景节点
         */
        private String inquiryDoingNode;

        /**
         * 问诊结束场景节点
         */
        private String inquiryOutNode;

        /**
         * 处方质疑场景节点
         */
        private String prescriptionDoubtNode;

        /**
         * 科室有一条未读消息
         */
        private String notReadNode;
    }
}
