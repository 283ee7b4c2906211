/*
 * Lists ticket sales deep link paths: bare ROOT_ entries and their ROOT-prefixed children, plus
 * entries built under the separate tickets root.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "ticketsales"
private const val ROOT_TICKETS = "tickets"

enum class DeepLinkTicketSales(
        override val link: String
) : DeepLink {
    /**
     * These two links are the bare root strings themselves.
     */
    TICKETS("tickets"),
    ROOT_TICKET_SALES("ticketsales"),
    ROOT_MY_TICKETS("passesrenew"),
    MY_TICKETS(child(ROOT, "passesrenew")),
    ROOT_CHOOSE_TICKETS("choosetickets"),
    CHOOSE_TICKETS(child(ROOT, "choosetickets")),
    THEME_PARK_TICKET(child(ROOT, "themeparkticket")),
    BUY(child(ROOT_TICKETS, "buy")),
    LINKING(child(ROOT_TICKETS, "linking")),
    OVERVIEW(child(ROOT_TICKETS, "overview")),
    VIEW(child(ROOT_TICKETS, "view"));

    companion object {
    }

}
