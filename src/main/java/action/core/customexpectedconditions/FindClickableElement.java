package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class checks for the element to be displayed (physically visible on screen) and to be
 * enabled (can accept a click/input action)
 */
public final class FindClickableElement implements ExpectedCondition<Boolean> {

  private WebDriver driver;
  private By elementBy;

  public FindClickableElement(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  @Override
  public Boolean apply(WebDriver driver) {
    // Both checks must pass, and each does its own lookup. A missing element throws rather than
    // yielding false, leaving the outcome to the enclosing wait.
    if (driver.findElement(elementBy).isDisplayed() && driver.findElement(elementBy).isEnabled()) {
      return true;
    } else {
      return false;
    }

  }

}
