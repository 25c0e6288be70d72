/*
 * Two constants that name a paged data flow and a page event flow.
 */
package unnamed;

public enum PageFlowType {
    PAGED_DATA_FLOW,
    PAGE_EVENT_FLOW
}
