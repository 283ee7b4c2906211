package com.evtetec.wdpro.facility.dto;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The module object returned from the customizable dscribe model.
 */
public class ModuleDTO<S extends ModuleDTO.Sections, C extends ModuleDTO.Configuration> {

    /**
     * A base class to attach the sections specific to the module.
     */
    public static class Sections {
    }

    /**
     * A base class to attach the configurations specific to the module.
     */
    public static class Configuration {
    }

    /**
     * The type parameters fix each module's concrete sections and configuration classes. Both stay
     * null when the payload omits them.
     */
    private String id;
    private S sections;
    private C configurations;
    /**
     * The media and deepLinks lists are returned by reference and may be null.
     */
    private List<DscribeMediaDTO> media;
    private List<DscribeDeeplinkDTO> deepLinks;

    public ModuleDTO() {
    }

    @Nullable
    public C getConfigurations() {
        return configurations;
    }

    @Nullable
    public List<DscribeDeeplinkDTO> getDeepLinks() {
        return deepLinks;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public List<DscribeMediaDTO> getMedia() {
        return media;
    }

    @Nullable
    public S getSections() {
        return sections;
    }
}
