package medplatform.rocketmq;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Local RocketMQ for development and CI: starts the real name server (127.0.0.1:9876) and one broker
 * (127.0.0.1:10911, topics created on first use) in this JVM. The store lives in the folder given as the first
 * argument, else in a new temporary folder that is removed when the launcher stops (SIGTERM/Ctrl-C).
 */
public final class RocketMqLauncher {

    private static final Logger LOG = LoggerFactory.getLogger(RocketMqLauncher.class);
    static final int NAMESRV_PORT = 9876;
    static final int BROKER_PORT = 10911;
    private static volatile NamesrvController namesrv;
    private static volatile BrokerController broker;

    private RocketMqLauncher() {
    }

    public static void main(String[] args) throws Exception {
        // plain connections only: no TLS on loopback
        System.setProperty("tls.server.mode", "disabled");
        // as the broker's own start script does: requests carry the protocol version (else the name server reads
        // the broker's registration in the oldest form and routes no topic)
        System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));
        boolean temporary = args.length == 0;
        Path home = temporary ? Files.createTempDirectory("rocketmq-launcher") : Paths.get(args[0]).toAbsolutePath();
        Files.createDirectories(home);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            stop(broker == null ? null : broker::shutdown);
            stop(namesrv == null ? null : namesrv::shutdown);
            if (temporary) {
                deleteTree(home);
            }
        }, "rocketmq-launcher-stop"));
        try {
            start(home);
        } catch (Exception e) {
            LOG.error("RocketMQ did not start", e);
            System.exit(1);
        }
    }

    private static void start(Path home) throws Exception {
        NamesrvConfig namesrvConfig = new NamesrvConfig();
        namesrvConfig.setRocketmqHome(home.toString());
        namesrvConfig.setKvConfigPath(home.resolve("namesrv/kvConfig.json").toString());
        namesrvConfig.setConfigStorePath(home.resolve("namesrv/namesrv.properties").toString());
        NettyServerConfig namesrvNetty = new NettyServerConfig();
        namesrvNetty.setListenPort(NAMESRV_PORT);
        namesrv = new NamesrvController(namesrvConfig, namesrvNetty);
        if (!namesrv.initialize()) {
            throw new IllegalStateException("name server did not initialize");
        }
        namesrv.start();

        BrokerConfig brokerConfig = new BrokerConfig();
        brokerConfig.setRocketmqHome(home.toString());
        brokerConfig.setNamesrvAddr("127.0.0.1:" + NAMESRV_PORT);
        brokerConfig.setBrokerIP1("127.0.0.1");
        brokerConfig.setBrokerIP2("127.0.0.1");
        brokerConfig.setBrokerName("broker-local");
        brokerConfig.setAutoCreateTopicEnable(true);
        brokerConfig.setAutoCreateSubscriptionGroup(true);
        NettyServerConfig brokerNetty = new NettyServerConfig();
        brokerNetty.setListenPort(BROKER_PORT);
        MessageStoreConfig store = new MessageStoreConfig();
        store.setStorePathRootDir(home.resolve("store").toString());
        store.setStorePathCommitLog(home.resolve("store/commitlog").toString());
        store.setHaListenPort(BROKER_PORT + 1);
        // small files: this broker carries test and development traffic only
        store.setMappedFileSizeCommitLog(64 * 1024 * 1024);
        store.setMappedFileSizeConsumeQueue(30_000 * 20);
        store.setMaxHashSlotNum(50_000);
        store.setMaxIndexNum(200_000);
        store.setDiskMaxUsedSpaceRatio(95);
        BrokerController created = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), store);
        if (!created.initialize()) {
            throw new IllegalStateException("broker did not initialize");
        }
        broker = created;
        broker.start();
        LOG.info("RocketMQ name server 127.0.0.1:{}, broker 127.0.0.1:{}, store {}", NAMESRV_PORT, BROKER_PORT, home);
    }

    /** runs one step of the stop; a step that fails (e.g. of a half-started server) does not keep the others from running */
    private static void stop(Runnable step) {
        try {
            if (step != null) {
                step.run();
            }
        } catch (RuntimeException e) {
            LOG.warn("stop step failed", e);
        }
    }

    private static void deleteTree(Path root) {
        try (Stream<Path> paths = Files.walk(root)) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            LOG.warn("could not remove {}", root, e);
        }
    }
}
