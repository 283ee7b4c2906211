package com.evtetec.wdpro.httpclient;

/**
 * Checks a decoded model; a model that fails throws.
 */
public interface ModelValidator<T> {
    void validate(T model);
}
