/*
 * Wraps the baskets array of a response. getBaskets returns null when the JSON has no baskets key,
 * so callers must check before iterating.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.List;

public class OcapiBaskets
{
    @SerializedName("baskets")
    private List<OcapiBasket> baskets;

    @Nullable
    public List<OcapiBasket> getBaskets()
    {
        return baskets;
    }
}
