/*
 * Declares an empty class in the ticket package.
 */
package cc.beltetec.android.ticket;

public class TicketDynamicActivity {
}
