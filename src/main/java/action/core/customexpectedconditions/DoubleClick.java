package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class moves to an element and performs a Double Click action for it
 */
public final class DoubleClick implements ExpectedCondition<Boolean> {

  private WebDriver driver;
  private By elementBy;

  public DoubleClick(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  public Boolean apply(WebDriver driver) {
    // The pointer rests on the element for 2000 ms before the double click. Either lookup throws
    // if the element is missing.
    new Actions(driver).moveToElement(driver.findElement(elementBy)).pause(2000)
        .doubleClick(driver.findElement(elementBy)).perform();
    return true;
  }
}
