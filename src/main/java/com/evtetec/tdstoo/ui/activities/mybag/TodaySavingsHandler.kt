/*
 * Acts as a callback that forwards the loaded today-savings model to the view model, which emits
 * it as a savings result.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.ui.models.bag.TodaySavingsModel

class TodaySavingsHandler(
    private val viewModel: MyBagViewModel
) : (TodaySavingsModel) -> Unit {
    override fun invoke(todaySavings: TodaySavingsModel) {
        viewModel.emitTodaySavingsResult(todaySavings)
    }
}
