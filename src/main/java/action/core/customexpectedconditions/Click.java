/*
 * Wait condition that finds the element and clicks it, returning true once both succeed.
 */
package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class performs a Click action for an element
 */
public final class Click implements ExpectedCondition<Boolean> {

  private WebDriver driver;
  private By elementBy;

  public Click(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  public Boolean apply(WebDriver driver) {
    // A failed lookup or click throws out of apply; this method never returns false.
    driver.findElement(elementBy).click();
    return true;
  }
}
