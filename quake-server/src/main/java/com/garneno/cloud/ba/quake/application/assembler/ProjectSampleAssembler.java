package com.garneno.cloud.ba.quake.application.assembler;

/**
 * Static helpers only. Each call returns a new instance, never its argument.
 */
public class ProjectSampleAssembler {

    /**
     * BO转DTO
     * @param bo
     * @return
     */
    public static Object toDTO(Object bo) {
        Object dto = new Object();
        return dto;
    }

    /**
     * DTO转BO
     * @param dto
     * @return
     */
    public static Object toBO(Object dto) {
        Object bo = new Object();
        return bo;
    }
}
