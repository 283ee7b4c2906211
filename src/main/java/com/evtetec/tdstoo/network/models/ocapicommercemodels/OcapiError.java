package com.evtetec.tdstoo.network.models.ocapicommercemodels;

/**
 * {@link OcapiError} represents an OCAPI error and its fault.
 */
public class OcapiError
{
    /**
     * Has no SerializedName, so Gson matches the JSON key fault by the field's own name. The same
     * holds for message and type in OcapiFault.
     */
    private OcapiFault fault;


    public OcapiFault getFault()
    {
        return fault;
    }

    public class OcapiFault
    {
        private String message;
        private String type;


        public String getMessage()
        {
            return message;
        }


        public String getType()
        {
            return type;
        }
    }

}
