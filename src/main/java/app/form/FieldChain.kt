/*
 * Declares one operation that receives all of a form's input fields together, as a list.
 */
package app.form

import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText

interface FieldChain {
    fun linkAll(fields: List<ShopDisneyFloatingInputEditText>)
}
