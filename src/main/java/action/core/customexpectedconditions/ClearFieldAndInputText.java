package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class clears the text box field and inputs the specified value in it.
 */
public final class ClearFieldAndInputText implements ExpectedCondition<Boolean> {
  private WebDriver driver;
  private By elementBy;
  private CharSequence textToEnter;

  /**
   * Custom {@link ExpectedCondition} used to clear the text box field and inputs the specified
   * value in it.
   * 
   * @param driver
   * @param elementBy
   * @param textToEnter
   */
  public ClearFieldAndInputText(WebDriver driver, By elementBy, CharSequence textToEnter) {
    this.driver = driver;
    this.elementBy = elementBy;
    this.textToEnter = textToEnter;
  }

  @Override
  public Boolean apply(WebDriver driver) {
    driver.findElement(elementBy).clear();
    try {
      // Waits 500 ms between clearing and typing. Any exception from the sleep is ignored, and
      // typing still follows.
      Thread.sleep(500);
    } catch (Exception e) {
    }
    // A fresh lookup is made for typing. textToEnter must not be null, since toString() is called
    // on it.
    driver.findElement(elementBy).sendKeys(textToEnter.toString());
    return true;
  }

}
