// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier.
package com.salesforce.marketingcloud.sfmcsdk.modules

enum class ModuleIdentifier { PUSH, CDP }
