package com.garneno.cloud.ba.quake.domain.rabbitmq.constants;

/**
 * Provide the constants we will use on both the publisher and consumer sides
 */
public class MessageQueueConstants {
    /**
     * Names shared by publisher and consumer; both sides must use identical values or messages
     * will not route.
     */
    public static final String DEFAULT_DIRECT_EXCHANGE_NAME = "default.direct.exchange";
    public static final String DEFAULT_DEAD_LETTER_QUEUE_NAME = "default.dead.letter.queue";
    public static final String DEFAULT_REPEAT_TRADE_QUEUE_NAME = "default.repeat.trade.queue";
    public static final String QUEUE_NAME_OVERTIMECHECK = "hdy.queue.overtimecheck";
}
