// Stand-in for the outside com.imedcloud common library: sends a message.
package com.imedcloud.common.notify;

public interface MessageSender {

    void send(Message message);
}
