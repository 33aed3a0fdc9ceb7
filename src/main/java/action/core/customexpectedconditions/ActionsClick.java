/*
 * Wait condition that moves the mouse to the located element, pauses 2000 ms and clicks it in one
 * Actions chain.
 */
package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class moves to an element and performs a Click action for it
 */
public final class ActionsClick implements ExpectedCondition<Boolean> {

  private WebDriver driver;
  private By elementBy;

  public ActionsClick(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  public Boolean apply(WebDriver driver) {
    // The element is found twice, once for the move and once for the click; a failed lookup throws
    // rather than returning false.
    new Actions(driver).moveToElement(driver.findElement(elementBy)).pause(2000)
        .click(driver.findElement(elementBy)).perform();
    return true;
  }
}
