// Stand-in for the Adobe Target extension's com.adobe.marketing.mobile.target.TargetParameters: mbox,
// profile, order and product parameters of a request.
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

public class TargetParameters {
    private final Map<String, String> parameters;
    private final Map<String, String> profileParameters;
    private final TargetProduct product;
    private final TargetOrder order;

    private TargetParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.profileParameters = builder.profileParameters;
        this.product = builder.product;
        this.order = builder.order;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getProfileParameters() {
        return profileParameters;
    }

    public TargetProduct getProduct() {
        return product;
    }

    public TargetOrder getOrder() {
        return order;
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();
        private Map<String, String> profileParameters = new HashMap<>();
        private TargetProduct product;
        private TargetOrder order;

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters == null ? new HashMap<>() : new HashMap<>(parameters);
            return this;
        }

        public Builder profileParameters(Map<String, String> profileParameters) {
            this.profileParameters = profileParameters == null ? new HashMap<>() : new HashMap<>(profileParameters);
            return this;
        }

        public Builder product(TargetProduct product) {
            this.product = product;
            return this;
        }

        public Builder order(TargetOrder order) {
            this.order = order;
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
