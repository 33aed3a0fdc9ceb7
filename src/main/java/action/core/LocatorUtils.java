/*
 * Turns a locator string of the form "strategy=value" into a Selenium By. getBy checks that the
 * string is not blank and holds an "=". It then splits at the first "=", upper-cases the strategy
 * and calls the matching By factory. Any failed check or unknown strategy throws
 * IllegalArgumentException.
 */
package action.core;

import java.text.MessageFormat;

import org.apache.commons.lang3.StringUtils;
import org.openqa.selenium.By;

public class LocatorUtils {
  /**
   * {0} in both messages is filled by MessageFormat with the rejected expression.
   */
  private static final String EMPTY_LOCATOR_MESSAGE = "locatorExpression - {0} is either null or empty";
  private static final String INCORRECT_LOCATOR_FORMAT =
      "locatorExpression - {0} must start with a valid locator strategy - ID, LINKTEXT, XPATH, CLASSNAME";

  /**
   * Only the static getBy is offered, so no instances are needed.
   */
  private LocatorUtils() {
  }

  /**
   * Returns the By object based on the locatorExpression specified.
   * 
   * @param locatorExpression - String of the form <i>locatorStrategy = locatorValue</i>
   * @return - {@link org.openqa.selenium.By} object
   */
  public static By getBy(String locatorExpression) {
    String locatorStrategy;
    String locatorValue;
    By by = null;

    // Whitespace-only input is rejected too; String.valueOf prints a null input as "null" in the
    // message.
    if (StringUtils.isBlank(locatorExpression)) {
      throw new IllegalArgumentException(MessageFormat.format(EMPTY_LOCATOR_MESSAGE, String.valueOf(locatorExpression)));
    }
    if (!locatorExpression.contains("=")) {
      throw new IllegalArgumentException(MessageFormat.format(INCORRECT_LOCATOR_FORMAT, locatorExpression));
    }
    // Upper-casing makes the strategy case-insensitive, so "xpath=//div" maps to XPATH; it is not
    // trimmed, so "ID =a" gives "ID " and falls to default.
    locatorStrategy = locatorExpression.split("=", 2)[0].toUpperCase();
    // A limit of 2 keeps later "=" signs in the value, e.g. "XPATH=//a[@id='b']" gives
    // "//a[@id='b']".
    locatorValue = locatorExpression.split("=", 2)[1];

    switch (locatorStrategy) {
      case "ID":
        by = By.id(locatorValue);
        break;
      case "LINKTEXT":
        by = By.linkText(locatorValue);
        break;
      case "PARTIAL_LINKTEXT":
        by = By.partialLinkText(locatorValue);
        break;
      case "XPATH":
        by = By.xpath(locatorValue);
        break;
      case "CLASSNAME":
        by = By.className(locatorValue);
        break;
      case "NAME":
        by = By.name(locatorValue);
        break;
      case "TAGNAME":
        by = By.tagName(locatorValue);
        break;
      // Any strategy not listed above, such as "CSS=.a", ends here.
      default:
        throw new IllegalArgumentException(
            MessageFormat.format(INCORRECT_LOCATOR_FORMAT, String.valueOf(locatorExpression)));
    }

    return by;
  }
}
