package com.evtetec.tdstoo.ui.activities.mybag

import app.basket.MoveProductResponse

/**
 * Acts as a callback that forwards the move-product response to the view model as its move result.
 */
class MoveProductHandler(private val viewModel: MyBagViewModel) :
    (MoveProductResponse) -> Unit {
    override fun invoke(moveProductResponse: MoveProductResponse) {
        viewModel.setMoveProductResult(moveProductResponse)
    }
}
