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
        return new Object();
    }

    /**
     * DTO转BO
     * @param dto
     * @return
     */
    public static Object toBO(Object dto) {
        return new Object();
    }
}
