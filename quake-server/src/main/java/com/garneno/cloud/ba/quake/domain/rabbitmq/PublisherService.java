/*
 * Declares one operation that sends a string payload and returns a string.
 */
package com.garneno.cloud.ba.quake.domain.rabbitmq;

public interface PublisherService {

    String sendMessage(String data);

}
