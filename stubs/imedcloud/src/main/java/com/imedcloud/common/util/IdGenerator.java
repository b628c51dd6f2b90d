// Stand-in for the outside com.imedcloud common library: prefixed, time-ordered unique codes.
package com.imedcloud.common.util;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

    /** Milliseconds times 1000 plus a sequence: strictly increasing within this process. */
    private static final AtomicLong LAST = new AtomicLong();

    private IdGenerator() {
    }

    public static String getNewId(String prefix) {
        long next = LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000));
        return (prefix == null ? "" : prefix) + next;
    }
}
