package com.evtetec.wdpro.facility.feature.permissions.dto;

/**
 * Part of a FlowDTO document; FlowDTO hands it out as read, nothing reads its content yet.
 */
public class MultiDTO {
}
