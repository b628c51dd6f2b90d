/*
 * Runs a RocketMQ name server and one broker inside the test JVM and returns the name server
 * address. `start` does the work once per JVM. It is synchronized and caches the address, so every
 * later call gets the same address. The broker's topics are written into its configuration before
 * it starts. `start` then polls the name server until every topic has a route, so consumers built
 * afterwards find their queues.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.GeneratePrescriptionNoticePreducer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.TopicConfig;
import org.apache.rocketmq.common.constant.PermName;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.common.protocol.route.TopicRouteData;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;

/**
 * Test helper: the real RocketMQ name server and one broker in the test JVM, on ports apart from
 * the development launcher, with the service's topics (and the OCR result topic) created up front
 * so consumers have their routes when the context starts.
 */
final class LocalRocketMq {

    /**
     * The broker also takes the next port, 20912, for its HA listener.
     */
    static final int NAMESRV_PORT = 19876;
    static final int BROKER_PORT = 20911;
    /**
     * `MqJobsTest` subscribes its own consumer to this topic to read the OCR results.
     */
    static final String OCR_RESULT_TOPIC = "center-agg-prescription-ocr-result";

    /**
     * This stays null until a start has finished, so a failed start leaves it unset.
     */
    private static String address;

    private LocalRocketMq() {
    }

    static synchronized String start() {
        if (address != null) {
            return address;
        }
        try {
            // Both properties are set before either controller is built.
            System.setProperty("tls.server.mode", "disabled");
            // the broker's registration must carry the current protocol version, or the name server drops its topics
            System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));
            // A fresh temporary directory serves as the RocketMQ home, holding the name server
            // files and the message store. No state carries over between JVMs.
            Path home = Files.createTempDirectory("agg-rocketmq");
            NamesrvConfig namesrvConfig = new NamesrvConfig();
            namesrvConfig.setRocketmqHome(home.toString());
            namesrvConfig.setKvConfigPath(home.resolve("namesrv/kvConfig.json").toString());
            namesrvConfig.setConfigStorePath(home.resolve("namesrv/namesrv.properties").toString());
            NettyServerConfig namesrvNetty = new NettyServerConfig();
            namesrvNetty.setListenPort(NAMESRV_PORT);
            NamesrvController namesrv = new NamesrvController(namesrvConfig, namesrvNetty);
            // `initialize` must run before `start`.
            namesrv.initialize();
            namesrv.start();

            BrokerConfig brokerConfig = new BrokerConfig();
            brokerConfig.setRocketmqHome(home.toString());
            brokerConfig.setNamesrvAddr("127.0.0.1:" + NAMESRV_PORT);
            // Both broker addresses are loopback, so the routes it publishes point clients at this
            // machine.
            brokerConfig.setBrokerIP1("127.0.0.1");
            brokerConfig.setBrokerIP2("127.0.0.1");
            brokerConfig.setBrokerName("agg-test-broker");
            // Topics and consumer groups that are not declared, such as the tests' own groups, are
            // created on first use.
            brokerConfig.setAutoCreateTopicEnable(true);
            brokerConfig.setAutoCreateSubscriptionGroup(true);
            NettyServerConfig brokerNetty = new NettyServerConfig();
            brokerNetty.setListenPort(BROKER_PORT);
            MessageStoreConfig store = new MessageStoreConfig();
            store.setStorePathRootDir(home.resolve("store").toString());
            store.setStorePathCommitLog(home.resolve("store/commitlog").toString());
            store.setHaListenPort(BROKER_PORT + 1);
            // 16 MiB commit log files keep the temporary store small. The consume queue file holds
            // 30,000 entries of 20 bytes each.
            store.setMappedFileSizeCommitLog(16 * 1024 * 1024);
            store.setMappedFileSizeConsumeQueue(30_000 * 20);
            store.setMaxHashSlotNum(10_000);
            store.setMaxIndexNum(40_000);
            BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), store);
            // Topics are added after `initialize` and before `start`, so the broker's first
            // registration with the name server already carries them.
            broker.initialize();
            List<String> topics = new ArrayList<>();
            // The topics are every `TopicEnums` value, the OCR result topic and both producer
            // topics of `GeneratePrescriptionNoticePreducer`.
            for (TopicEnums topic : TopicEnums.values()) {
                topics.add(topic.topic);
            }
            topics.add(OCR_RESULT_TOPIC);
            topics.add(GeneratePrescriptionNoticePreducer.topic);
            topics.add(GeneratePrescriptionNoticePreducer.topicZY);
            for (String topic : topics) {
                // Each topic gets 4 read and 4 write queues, with read and write permission.
                broker.getTopicConfigManager().updateTopicConfig(new TopicConfig(topic, 4, 4, PermName.PERM_READ | PermName.PERM_WRITE));
            }
            broker.start();
            // the service's producers and consumers look the routes up at start: wait until the name server has them
            for (int i = 0; !topics.stream().allMatch(t -> hasRoute(namesrv, t)); i++) {
                if (i == 300) {
                    throw new IllegalStateException("topics not registered with the name server");
                }
                Thread.sleep(100);
            }
            // The address is stored only after every route is seen.
            address = "127.0.0.1:" + NAMESRV_PORT;
            return address;
        } catch (Exception e) {
            // Checked failures, such as the temporary directory or an interrupted sleep, surface
            // as `IllegalStateException`. This also fails the static initializer of
            // `AggServiceTestBase` that calls `start`.
            throw new IllegalStateException("local RocketMQ did not start", e);
        }
    }

    /**
     * Reads the route table of the in-JVM name server directly. It is true only once the topic has
     * at least one queue entry.
     */
    private static boolean hasRoute(NamesrvController namesrv, String topic) {
        TopicRouteData route = namesrv.getRouteInfoManager().pickupTopicRouteData(topic);
        return route != null && route.getQueueDatas() != null && !route.getQueueDatas().isEmpty();
    }
}
