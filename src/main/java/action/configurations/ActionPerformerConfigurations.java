/*
 * Stores two independent, mutable boolean switches, element highlighting and scrolling, which are
 * read and changed through plain getters and setters.
 */
package action.configurations;

public class ActionPerformerConfigurations {

    private boolean highlightElement;
    private boolean scroll;

    /**
     * Both switches default to true here, so turning either off needs a setter or the two-argument
     * constructor.
     */
    public ActionPerformerConfigurations() {
        this.highlightElement = true;
        this.scroll = true;
    }

    public ActionPerformerConfigurations(boolean highlightElement, boolean scroll) {
        this.highlightElement = highlightElement;
        this.scroll = scroll;
    }

    public boolean isHighlightElement() {
        return highlightElement;
    }

    public void setHighlightElement(boolean highlightElement) {
        this.highlightElement = highlightElement;
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

}
