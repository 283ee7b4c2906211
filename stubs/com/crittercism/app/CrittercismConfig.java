// Stand-in for the Crittercism SDK's com.crittercism.app.CrittercismConfig (start-up settings).
package com.crittercism.app;

public class CrittercismConfig {
}
