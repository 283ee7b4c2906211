/*
 * Lets implementing models, such as PhoneInfo, carry a mutable selected state.
 */
package com.evtetec.tdstoo.network.models.request

interface Selectable {
    var isSelected: Boolean
}
