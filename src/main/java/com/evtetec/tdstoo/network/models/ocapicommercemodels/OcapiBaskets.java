package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import annotations.Nullable2;

import java.util.List;

public class OcapiBaskets
{
    @SerializedName("baskets")
    private List<OcapiBasket> baskets;

    /**
     * Null when the response has no "baskets" key, so check before iterating.
     */
    @Nullable2
    public List<OcapiBasket> getBaskets()
    {
        return baskets;
    }
}
