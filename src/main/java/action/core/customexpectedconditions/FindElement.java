/*
 * Wait condition that reports whether the located element is enabled; visibility is not checked.
 */
package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class tells if the element is enabled or not
 */
public final class FindElement implements ExpectedCondition<Boolean> {

  private WebDriver driver;
  private By elementBy;

  public FindElement(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  @Override
  public Boolean apply(WebDriver driver) {
    // A present but disabled element gives false, so a wait keeps polling; a missing element
    // throws instead.
    return driver.findElement(elementBy).isEnabled();
  }

}
