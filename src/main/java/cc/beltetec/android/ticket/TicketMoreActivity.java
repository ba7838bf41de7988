/*
 * Empty class; its class object is the fourth tab's Intent target.
 */
package cc.beltetec.android.ticket;

public class TicketMoreActivity {
}
