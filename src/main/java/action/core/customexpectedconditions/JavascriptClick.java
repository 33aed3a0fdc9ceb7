package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class performs a Click action for an element through Java script click.<br>
 * This can be used in cases when regular driver.findElement(By element).click() methods do not
 * work.<br>
 * <b>IMPORTANT NOTE:</b> Only use when the other methods do not work. Else, tests cannot capture
 * the regular web behavior.
 */
public final class JavascriptClick implements ExpectedCondition<Boolean> {

  private WebDriver driver;
  private By elementBy;

  public JavascriptClick(WebDriver driver, By elementBy) {
    this.driver = driver;
    this.elementBy = elementBy;
  }

  public Boolean apply(WebDriver driver) {
    ((JavascriptExecutor) driver).executeScript("arguments[0].click();",
        driver.findElement(elementBy));
    return true;
  }
}
