// Stand-in for the outside com.imedcloud common library: receives a message.
package com.imedcloud.common.notify;

public interface MessageReceiver {

    void receiver(Message message);
}
