/*
 * Offers static toDTO and toBO methods typed as Object; neither reads its argument, so no data
 * passes between them.
 */
package com.garneno.cloud.ba.idic.application.assembler;

public class ProjectSampleAssembler {

    /**
     * 占位实现：忽略参数，返回新的空对象
     */
    public static Object toDTO(Object bo) {
        return new Object();
    }

    /**
     * 占位实现：忽略参数，返回新的空对象
     */
    public static Object toBO(Object dto) {
        return new Object();
    }

}
