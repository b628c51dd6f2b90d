/*
 * nextId builds each id from the time elapsed since EPOCH, the two fixed ids and a counter within
 * the millisecond. The synchronized method and lastTimestamp keep ids from one instance strictly
 * increasing.
 */
package com.garneno.cloud.ba.quake.config.snowflake;

/**
 * Twitter-style 64-bit id generator: 41 bits of milliseconds since the epoch below, 5 bits of
 * data centre, 5 bits of worker and a 12-bit sequence within the millisecond.
 */
public class SnowflakeIdWorker {

    /**
     * Changing this epoch would break ordering against ids already issued.
     */
    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_BITS = 5L;
    private static final long DATA_CENTER_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * ~(-1 << 5) is 31, so both ids must lie in 0..31; the same pattern gives a sequence mask of
     * 4095.
     */
    private static final long MAX_WORKER = ~(-1L << WORKER_BITS);
    private static final long MAX_DATA_CENTER = ~(-1L << DATA_CENTER_BITS);
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private final long workerId;
    private final long dataCenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIdWorker(long workerId, long dataCenterId) {
        if (workerId > MAX_WORKER || workerId < 0 || dataCenterId > MAX_DATA_CENTER || dataCenterId < 0) {
            throw new IllegalArgumentException("worker or data centre id out of range");
        }
        this.workerId = workerId;
        this.dataCenterId = dataCenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // A clock that steps back fails the call rather than risk repeating ids.
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("clock moved backwards");
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // The sequence wrapped from 4095 to 0, so all 4096 ids of this millisecond are used;
            // spin until the clock reaches the next one.
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Time is shifted by 22, data centre by 17 and worker by 12. For worker 1, data centre 1
        // and sequence 0, that adds 131072 + 4096 = 135168 to the time part.
        return ((timestamp - EPOCH) << (WORKER_BITS + DATA_CENTER_BITS + SEQUENCE_BITS))
                | (dataCenterId << (WORKER_BITS + SEQUENCE_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
