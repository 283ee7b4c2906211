package com.evtetec.wdpro.support.widget.video

enum class RepeatMode(val id: Int) {
    ONE(0),
    LOOP(1);

    companion object {
        /**
         * If associated Repeat mode ID is not found throw
         */
        fun getRepeatModeById(id: Int): RepeatMode {
            // An unknown id throws NullPointerException through !!.
            return values().reversed().find { it.id == id }!!
        }
    }
}
