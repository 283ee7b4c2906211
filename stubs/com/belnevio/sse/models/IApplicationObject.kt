// Stand-in for the device-intelligence SDK's IApplicationObject (com.belnevio; a device SDK Maven
// Central does not serve): the interface of the application objects a log payload carries.
package com.belnevio.sse.models

interface IApplicationObject
