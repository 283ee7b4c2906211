/*
 * Turns the recommendations carried by a validated address into a list of recommended-address
 * entries. Each entry's street, city, state, country and zip come from one recommendation. Its
 * name and phone come from the validated address, and its position is the one-based list index.
 * The apply entry point casts its argument and delegates to mapRecommendations.
 */
package app.address.mapper;

import app.args.RecommendedAddress;
import app.functional.CategoryMapper;

import com.evtetec.tdstoo.domain.model.IAddress;
import com.evtetec.tdstoo.network.models.dtssmodels.AddressRecommendation;
import com.evtetec.tdstoo.network.models.request.Address;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressRecommendationMapper implements CategoryMapper {

    /**
     * The sixth address field is always the empty string, and name and phone become null when
     * parent is null.
     */
    private IAddress buildAddress(IAddress.Validated parent,
                                  AddressRecommendation recommendation) {
        return new Address(
                parent != null ? parent.getFirstName() : null,
                parent != null ? parent.getLastName() : null,
                parent != null ? parent.getPhone1() : null,
                recommendation.getAddress1(),
                recommendation.getAddress2(),
                "",
                recommendation.getCity(),
                recommendation.getState(),
                recommendation.getCountry(),
                recommendation.getZipCode()
        );
    }

    // positions shown to the user start at 1
    private int toPosition(int index) {
        return index + 1;
    }

    public List<RecommendedAddress> mapRecommendations(IAddress.Validated validated) {
        List<AddressRecommendation> recs = validated != null ? validated.getRecommendations() : null;
        if (recs != null) {
            // Example: three recommendations yield positions 1, 2 and 3; each entry has null as
            // its first argument and both flags false.
            return CollectionsKt.mapIndexed(recs,
                    (index, recommendation) -> new RecommendedAddress(null,
                            buildAddress(validated, recs.get(index)),
                            false,
                            false,
                            toPosition(index)));
        }
        // A null validated address or a null recommendation list yields null, not an empty list.
        return null;
    }

    @Override
    public Object apply(Object o) {
        // Throws ClassCastException if o is not an IAddress.Validated; a null o is passed on and
        // maps to null.
        return mapRecommendations((IAddress.Validated) o);
    }

}
