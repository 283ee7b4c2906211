/*
 * Dagger factory for `PermissionsUtil`: `create()` hands back one shared factory from a lazily
 * initialised holder class, while `get()` and `newInstance()` build a new `PermissionsUtil` on
 * every call.
 */
package com.evtetec.wdpro.support.permissions;

import dagger.internal.Factory;

public final class PermissionsUtil_Factory implements Factory {

  @Override
  public PermissionsUtil get() {
    return newInstance();
  }

  public static PermissionsUtil_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PermissionsUtil newInstance() {
    return new PermissionsUtil();
  }

  private static final class InstanceHolder {
    private static final PermissionsUtil_Factory INSTANCE = new PermissionsUtil_Factory();

    static PermissionsUtil_Factory getInstance() {
      return INSTANCE;
    }
  }

}
