/*
 * Subclass of OcapiProfile that passes empty strings as both parent constructor arguments.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.profile;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile;

public class EmptyProfile extends OcapiProfile {
    public EmptyProfile() {
        super("", "");
    }
}
