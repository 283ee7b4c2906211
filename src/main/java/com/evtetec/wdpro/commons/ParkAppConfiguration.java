package com.evtetec.wdpro.commons;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Class to keep information about the application.
 *
 */
@VisibleForTesting
public class ParkAppConfiguration {

	/**
	 * The interface needed to get the database name for the app.
	 */
	public interface DatabaseNameProvider {

		/**
		 * Retrieve the private database name.
		 *
		 * @return the database for private data.
		 */
		String getPrivateDatabaseName();

		/**
		 * Retrieve the public database name.
		 *
		 * @return the database for public data.
		 */
		String getPublicDatabaseName();

		/**
		 * Retrieve the semi-private database name.
		 *
		 * @return the database for semi-private data.
		 */
		String getSemiPrivateDatabaseName();

	}
	/**
	 * Builder pattern to construct {@link ParkAppConfiguration} instances, it uses fluent design in order to set some
	 * of the configuration attributes.
	 */
	public static class Builder {

		/**
		 * Stays 0 unless set, and build() rejects anything not above 0.
		 */
		private int appVersionCode;

		/**
		 * A resource id. build() requires it to be positive, so 0 counts as unset.
		 */
		private int appNameResource;

		private String appId;

		private String appVersionName;

		private String destinationCode;

		/**
		 * Not checked by build(), so it may stay null in the built configuration.
		 */
		private String destinationId;

		private String appBuildInfo;

		/**
		 * Only returned by getDpepDatabaseName when no DatabaseNameProvider is set.
		 */
		private String dpepDatabaseName;

		private AppBuildConfig appBuildConfig;

		private ParkAppIdentifier appIdentifier;

        /**
         * Boxed so build() can tell an unset flag (null) from an explicit false.
         */
        private Boolean release;

        /**
         * Optional. When set, it takes priority over dpepDatabaseName.
         */
        private DatabaseNameProvider databaseNameProvider;

		public Builder() {
		}

		/**
		 * builds a configuration with the information
		 *
		 * @return an instance of {@link ParkAppConfiguration}
		 */
		public ParkAppConfiguration build() {
			// making sure that all required parameter are populated
			Preconditions.checkNotNull(appId, "An appId for the app should be provided");
			Preconditions.checkNotNull(appVersionName, "An appVersionName for the app should be provided");
			Preconditions.checkNotNull(destinationCode, "A destination code for the app should be provided");
            Preconditions.checkNotNull(appBuildInfo, "An appBuildInfo for the app should be provided");
            Preconditions.checkNotNull(release, "An isRelease value for the app should be provided");
			// Int fields default to 0, so a positive check is how an unset version code is caught.
			// Guava throws IllegalArgumentException here and NullPointerException for the null
			// checks above.
			Preconditions.checkArgument(appVersionCode > 0, "An appVersionCode for the app should be provided");
            Preconditions.checkArgument(appNameResource > 0, "An appNameResource for the app should be provided");
            Preconditions.checkNotNull(appBuildConfig, "An App build config for the app should be provided");
            Preconditions.checkNotNull(appIdentifier, "An App identifier to know which park app is should be provided");

			// destinationId, dpepDatabaseName and databaseNameProvider are not validated and may
			// be null.
			return new ParkAppConfiguration(this);
		}

		/**
		 * Provides {@link AppBuildConfig} for the application.
		 *
		 * @param appBuildConfig
		 * @return the {@link Builder} with the {@link AppBuildConfig} set.
		 */
		public Builder withAppBuildConfig(AppBuildConfig appBuildConfig) {
			// Setters only store the value, and validation happens once in build(). A repeated
			// call overwrites the earlier value.
			this.appBuildConfig = appBuildConfig;
			return this;
		}

		/**
		 * Provides the application build info for the application.
		 *
		 * @param appBuildInfo
		 * @return the {@link Builder} with the application build info set.
		 */
		public Builder withAppBuildInfo(String appBuildInfo) {
			this.appBuildInfo = appBuildInfo;
			return this;
		}

		/**
		 * Provides the application identifier for the application.
		 *
		 * @param appId
		 * @return
		 */
		public Builder withAppId(String appId) {
			this.appId = appId;
			return this;
		}

		/**
		 * Provides the {@link ParkAppIdentifier} to indicate the Park App.
		 *
		 * @param appIdentifier
		 * @return
		 */
		public Builder withAppIdentifier(ParkAppIdentifier appIdentifier) {
			this.appIdentifier = appIdentifier;
			return this;
		}

		/**
		 * Provides the application name resource ID for the application.
		 *
		 * @param appNameResource
		 * @return
		 */
		public Builder withAppNameResource(int appNameResource) {
			this.appNameResource = appNameResource;
			return this;
		}

		/**
		 * Provides the version code for the application.
		 *
		 * @param appVersionCode
		 * @return
		 */
		public Builder withAppVersionCode(int appVersionCode) {
			this.appVersionCode = appVersionCode;
			return this;
		}

		/**
		 * Provides the version name for the application.
		 *
		 * @param appVersionName
		 * @return
		 */
		public Builder withAppVersionName(String appVersionName) {
			this.appVersionName = appVersionName;
			return this;
		}

		/**
		 * Provides a {@link DatabaseNameProvider} to help retrieve the database name.
		 *
		 * @param databaseNameProvider
		 * 			 	  The {@link DatabaseNameProvider} to set.
		 * @return the {@link Builder} with the {@link DatabaseNameProvider} set.
		 */
		public Builder withDatabaseNameProvider(DatabaseNameProvider databaseNameProvider) {
			this.databaseNameProvider = databaseNameProvider;
			return this;
		}

		/**
		 * Provides the destination code for the application.
		 *
		 * @param destinationCode
		 * @return
		 */
		public Builder withDestinationCode(String destinationCode) {
			this.destinationCode = destinationCode;
			return this;
		}

		/**
		 * Provides the destination id for the application.
		 *
		 * @param destinationId
		 * @return
		 */
		public Builder withDestinationId(String destinationId) {
			this.destinationId = destinationId;
			return this;
		}

		/**
		 * Provides the dpepDatabaseName for the application.
		 *
		 * @param dpepDatabaseName
		 * @return
		 * @deprecated in favor of {@link #withDatabaseNameProvider}
		 */
		@Deprecated
		public Builder withDpepDatabaseName(String dpepDatabaseName) {
			this.dpepDatabaseName = dpepDatabaseName;
			return this;
		}

        /**
         * Specifies if the app is to be considered a release or not.
         *
         * @param release
         * @return the {@link Builder} with the isRelease set.
         */
        public Builder withIsRelease(Boolean release) {
            this.release = release;
            return this;
        }

	}

	private DatabaseNameProvider databaseNameProvider;

	private String appVersionName;

	private int appVersionCode;

	private String appId;

	private int appNameResource;

	private String destinationCode;

	private String destinationId;

	private String appBuildInfo;

    private String dpepDatabaseName;

	private AppBuildConfig appBuildConfig;

	private ParkAppIdentifier appIdentifier;

    private boolean release;

	/**
	 * Default constructor, it can't be called from outside, it need to have some initializaction parameters set so it
	 * needs to be called from the {@link Builder}.
	 *
	 * @param builder
	 */
	private ParkAppConfiguration(Builder builder) {
		super();
		this.appVersionCode = builder.appVersionCode;
		this.appNameResource = builder.appNameResource;
        // Unboxing relies on build() having rejected a null release. A null here would throw
        // NullPointerException.
        this.release = builder.release;
		this.appId = builder.appId;
		this.appVersionName = builder.appVersionName;
		this.appBuildInfo = builder.appBuildInfo;
		this.destinationCode = builder.destinationCode;
		this.destinationId = builder.destinationId;
		this.appBuildConfig = builder.appBuildConfig;
		this.appIdentifier = builder.appIdentifier;
		this.dpepDatabaseName = builder.dpepDatabaseName;
		this.databaseNameProvider = builder.databaseNameProvider;
	}

    @Nonnull public AppBuildConfig getAppBuildConfig() {
        return appBuildConfig;
    }

	/**
	 * Retrieves the application build info.
	 *
	 * @return the application build info.
	 */
	public String getAppBuildInfo() {
		return appBuildInfo;
	}

	public String getAppId() {
		return appId;
	}

    public ParkAppIdentifier getAppIdentifier() {
        return appIdentifier;
    }

	/**
	 * Retrieve the resource id for the application name.
	 *
	 * @return the application name resource id.
	 */
	public int getAppNameResource() {
		return appNameResource;
	}

	/**
	 * Retrieves the version code for the application.
	 *
	 * @return the version code.
	 */
	public int getAppVersionCode() {
		return appVersionCode;
	}

	/**
	 * Retrievs the version name for the application.
	 *
	 * @return the version name.
	 */
	public String getAppVersionName() {
		return appVersionName;
	}

	/**
	 * Retrieve the {@link DatabaseNameProvider} for this configuration.
	 *
	 * @return the {@link DatabaseNameProvider}.
	 */
	public DatabaseNameProvider getDatabaseProvider() {
		// Returns null when no provider was given to the Builder.
		return databaseNameProvider;
	}

	/**
	 * Retrieves the destination code for the application.
	 *
	 * @return the destination code.
	 */
	public String getDestinationCode() {
		return destinationCode;
	}

	/**
	 * Retrieves the destination ID for the application.
	 *
	 * @return the destination ID.
	 */
	public String getDestinationId() {
		// May be null because build() does not require a destination id.
		return destinationId;
	}

	/**
	 * Retrieve the database to use for DPEP.
	 *
	 * @return
	 * @deprecated in favor of {@link #getDatabaseProvider()}
	 */
	@Deprecated
	public String getDpepDatabaseName() {
	  // A provider takes priority: its public database name is returned even if dpepDatabaseName
	  // was also set.
	  if (databaseNameProvider != null) {
		return databaseNameProvider.getPublicDatabaseName();
	  } else {
	    // Null when neither a provider nor a name was given.
	    return dpepDatabaseName;
	  }
	}

	/**
	 * Flag to be used to determinate if the app should be treated as a release.
	 *
	 * @return true if the app is consider release, false otherwise.
	 */
	public boolean isRelease() {
		return release;
	}

}
