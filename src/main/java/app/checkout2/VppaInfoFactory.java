/*
 * Dagger factory for GetVppaHashedProductId. get() asks the provider for the VPPA information
 * dependency on each call and passes it to newInstance, so every call builds a new
 * GetVppaHashedProductId over whatever instance the provider supplies.
 */
package app.checkout2;

import com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VppaInfoFactory implements Factory<GetVppaHashedProductId> {
    private final Provider<ShopDisneyVPPAInformation> provider;

    public VppaInfoFactory(Provider<ShopDisneyVPPAInformation> provider) {
        this.provider = provider;
    }

    public static VppaInfoFactory create(Provider<ShopDisneyVPPAInformation> provider) {
        return new VppaInfoFactory(provider);
    }

    /**
     * Static path that builds the object directly when the dependency is already at hand, without
     * going through a provider.
     */
    public static GetVppaHashedProductId newInstance(ShopDisneyVPPAInformation shopDisneyVPPAInformation) {
        return new GetVppaHashedProductId(shopDisneyVPPAInformation);
    }

    @Override
    public GetVppaHashedProductId get() {
        return newInstance(this.provider.get());
    }
}
