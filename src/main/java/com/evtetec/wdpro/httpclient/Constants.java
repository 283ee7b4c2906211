package com.evtetec.wdpro.httpclient;

/**
 * Constants class which collects static constants
 */
public final class Constants {

   /**
    * These strings are used as keys for stored data. Changing a value leaves anything saved under
    * the old one unreachable.
    */
   public static final String DEFAULT_SSO_DISNEY_ACCOUNT_TYPE = "com.evtetec.account";

   public static final String DEFAULT_DISNEY_ACCOUNT_NAME = "Disney Experience";

   /**
    * The public auth token type for disney account.
    */
   public static final String PUBLIC_AUTH_TOKEN_TYPE = "com.evtetec.android.public";

   /**
    * The guest authorization token type for disney account.
    */
   public static final String GUEST_AUTH_TOKEN_TYPE = "com.evtetec.android.guest";

   /**
    * The guest authorization refresh token type for disney account.
    */
   public static final String GUEST_AUTH_REFRESH_TOKEN_TYPE = "com.evtetec.android.guest.refresh";

   /**
    * The key for user data.
    */
   public static final String USER = "com.evtetec.account.user";

   /**
    * The key for application data.
    */
   public static final String APPLICATIONS_DATA = "com.evtetec.account.applications_data";

   /**
    * The key for the user's swid.
    */
   public static final String USER_SWID = "com.evtetec.account.user_swid";

   /**
    * The key for the user's userHash.
    */
   public static final String USER_HASH = "com.evtetec.wdpro.account.user_hash";

   /**
    * The JWT token type for disney account.
    */
   public static final String JWT_TOKEN_TYPE = "com.evtetec.android.jwt";

   /**
    * The JWT param
    */
   public static final String JWT_PARAM = "generateJwt";

   /**
    * The standard jwt
    */
   public static final String JWT_STANDARD = "standard";

   /**
    * The JWT token with additional fields
    */
   public static final String JWT_ASYNC_MESSAGING = "async-messaging";

   /**
    * Token TTL suffix
    */
   public static final String AUTH_TOKEN_TTL_SUFFIX = ".ttl";

   /**
    * These nested classes are package-private, so their names are usable only inside this package.
    */
   class DisneyHeader {
      /**
       * The header name is the standard "accept", whatever the constant is called.
       */
      public static final String CUSTOM_CLIENT_PATH_HEADER = "accept";
      public static final String CUSTOM_API_KEY_HEADER = "x-authorization-gc";
   }

   class DisneyPath {
      /**
       * The trailing slash means a client identifier is appended directly.
       */
      public static final String PROFILE_SERVICE_CLIENTS_PATH = "profile-service/v4/clients/";
   }

   /**
    * Key for passing a SessionEvent value.
    */
   public static final String SESSION_EVENT = "sessionEvent";

   /**
    * If these values are stored or sent by name or ordinal, renaming or reordering them changes
    * what is read back.
    */
   public enum SessionEvent {
      GENERIC, CREATE, LOGIN, REAUTH, REFRESH;
   }

   /**
    * Constants only, so the class is never instantiated.
    */
   private Constants() {
   }

}
