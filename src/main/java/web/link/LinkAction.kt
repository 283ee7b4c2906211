package web.link

/**
 * One action chosen by LinkCommandFactory for a url the guest support web page navigates to.
 */
interface LinkAction {
    fun run()
}
