/*
 * Declares a lifecycle for bus stop data: initialize with an agency tag and callback, read all
 * stops as a Result, then close.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.BusStopInformation;

public interface NextBusRepository {

    void initialize(String agencyTag, NextBusRepository.InitializationFinishedCallback callback);

    Result<BusStopInformation> getAllBusStopInformation();
    
    void close();
    
    interface InitializationFinishedCallback{
        void onFinished();
    }
    
}
