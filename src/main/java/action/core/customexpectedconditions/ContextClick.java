package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class moves to an element and performs a Context Click action for it
 */
public final class ContextClick implements ExpectedCondition<Boolean> {
  private WebDriver driver;
  private By elementBy;

  public ContextClick(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  public Boolean apply(WebDriver driver) {
    // Moves to the element and right-clicks it with no pause in between. The element is looked up
    // once for each step.
    new Actions(driver).moveToElement(driver.findElement(elementBy))
        .contextClick(driver.findElement(elementBy)).perform();
    return true;
  }

}
