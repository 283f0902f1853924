/*
 * Plain holder read by AppRatingManager when it builds the dialog; the fields start at zero, so
 * until they are set there is no neutral button and the dialog cannot be cancelled.
 */
package rating;

/**
 * The texts of the rate dialog (string resource ids) and whether it has the neutral button and can be cancelled.
 */
public class RatingDialogText {
    public boolean showNeutralButton;
    public boolean cancelable;
    public int titleText;
    public int messageText;
    public int remindText;
    public int noText;
    public int rateText;
}
