/*
 * Writes an Address into the bound address TextView as one formatted string, choosing the full or
 * short format from the address itself.
 */
package com.evtetec.tdstoo.ui.behavior.address;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.utils.ListUtils;

import behaviors.AddressBehavior;

public class AddressValidationBehavior implements AddressBehavior {

    @BindView(com.evtetec.tdstoo.R.id.address)
    TextView address;

    public AddressValidationBehavior(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void showAddress(Address address) {
        // Full addresses add city, state and zip code to the three street lines; the address
        // argument must be non-null.
        if (address.isFullAddress()) {
            this.address.setText(ListUtils.formatFullAddress(address.getAddress1(), address.getAddress2(), address.getAddress3(), address.getCity(), address.getState(), address.getZipCode()));
        } else {
            this.address.setText(ListUtils.formatShortAddress(address.getAddress1(), address.getAddress2(), address.getAddress3()));
        }
    }
}
