/*
 * Empty abstract base that gives subclasses no members.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment;

public abstract class PaymentOptionBase {
}
